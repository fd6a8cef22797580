/*
 * Draws the cart. For each cart item it inflates a row, fills in the name, description, unit
 * price, quantity, term and both price blocks, and adds the row to the pay_view container; with no
 * items it switches the flipper to the empty-cart page instead. The right button in the title bar
 * toggles edit mode, and mIsNormal and mImagesList together control whether every row's delete
 * icon is shown. Tapping a row opens the product page; tapping a delete icon asks for confirmation
 * before the presenter deletes that cart id.
 */
package com.qx.wz.qxwz.biz.shopping.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ListRpc;
import com.qx.wz.qxwz.biz.shopping.DialogCommonUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.Static;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表view界面
 */

public class ShopListView extends ShopListContract.View implements View.OnClickListener{

    @BindView(R.id.tv_right)
    TextView mTvRight;

    private ShopListContract.Presenter mPresenter;

    @BindView(R.id.pay_view)
    LinearLayout mOrderLL;

    @BindView(R.id.wait_pay)
    TextView mDescTv;

    @BindView(R.id.price)
    TextView mPriceTv;

    @BindView(R.id.pay)
    TextView mPayTv;

    @BindView(R.id.tv_message)
    TextView mNoTv;

    @BindView(R.id.flipper)
    ViewFlipper mFlipper;

    @BindView(R.id.iv_show_icon)
    ImageView mNoIv;

    /**
     * Child indexes in mFlipper: 0 shows the item list, 1 shows the empty-cart message set up in
     * initView.
     */
    private final int ORDERVIEW = 0;
    private final int SHOPVIEW = 1;

    private Context mContext;

    /**
     * True while browsing and false while editing; the button text and the delete-icon visibility
     * both follow it.
     */
    private boolean mIsNormal = true;

    /**
     * Holds the delete icons of the rows now shown so the edit toggle can reach them; it is
     * rebuilt on every updateOrder.
     */
    private List<ImageView> mImagesList;

    public ShopListView(Context context, View view) {
        mContext = context;
        setView(view);
        mImagesList = new ArrayList<>(3);
    }

    @Override
    public void initView(ShopListContract.Presenter presenter) {
        mTvRight.setVisibility(View.VISIBLE);
        // Starts in browsing mode; mImagesList is still empty at this point, so only the button
        // text changes.
        showOrderAction();
        mPresenter = presenter;
        mPayTv.setText(mContext.getString(R.string.order));
        mNoIv.setImageResource(R.mipmap.shopicon);
        mNoTv.setText(mContext.getString(R.string.shop_empty));
    }

    @Override
    public void updateOrder(List<ListRpc.CartListBean> cartList, boolean isCreate) {
        // Inverted, so isNormal is true while editing; new rows then show their delete icon to
        // match the current mode.
        boolean isNormal = !mIsNormal;
        // Old rows and their icon references are cleared first, so a reload never duplicates rows
        // or leaves stale icons in the toggle list.
        mOrderLL.removeAllViews();
        mImagesList.clear();
        if(cartList != null && !cartList.isEmpty()) {
            // False only for the first row: the first row keeps pre_background as inflated, and
            // every later row makes it visible.
            boolean isShowPreBackground = false;
            mFlipper.setDisplayedChild(ORDERVIEW);
            for (ListRpc.CartListBean item : cartList) {
                // Inflated with no parent; the addView call below attaches it to the container.
                View view = Static.INFLATER.inflate(R.layout.act_shop_list_view, null);
                View backgroundV = view.findViewById(R.id.pre_background);
                TextView productNameTv = (TextView) view.findViewById(R.id.productName);
                TextView productInfoTv = (TextView) view.findViewById(R.id.productInfo);
                TextView priceInfo = (TextView) view.findViewById(R.id.order_price_info);
                TextView productMount = (TextView) view.findViewById(R.id.shop_product_mount);
                TextView productTime = (TextView) view.findViewById(R.id.shop_product_time);
                TextView orderDesc = (TextView) view.findViewById(R.id.order_price_desc);
                TextView orderPriceTv = (TextView) view.findViewById(R.id.order_price);
                TextView payDesc = (TextView) view.findViewById(R.id.pay_price_desc);
                TextView payPriceTv = (TextView) view.findViewById(R.id.pay_price);
                productNameTv.setText(item.getGoodsName());
                productInfoTv.setText(item.getProductInstruction());
                ListRpc.CartListBean.DimUnitPriceBean dimUnitPriceBean = item.getDimUnitPrice();
                if(dimUnitPriceBean != null) {
                    priceInfo.setText(dimUnitPriceBean.getCurrency() + dimUnitPriceBean.getAmount() + dimUnitPriceBean.getSuffix());
                }
                productMount.setText(String.valueOf(item.getNum()) + mContext.getString(R.string.one));
                String dayStr = mContext.getString(R.string.day);
                String monthStr = mContext.getString(R.string.one) + mContext.getString(R.string.month);;
                // A positive day count wins: day 7 gives "7" plus the day string, while day 0 with
                // month 3 gives "3" plus the one and month strings.
                String productTimeStr = item.getDay() > 0 ? item.getDay()+dayStr : item.getMonth() + monthStr;
                productTime.setText(productTimeStr);
                ListRpc.CartListBean.TotalPayBean totalPayBean = item.getTotalPay();
                if(totalPayBean != null) {
                    orderDesc.setText(totalPayBean.getDesc());
                    orderPriceTv.setText(totalPayBean.getCurrency() + totalPayBean.getAmount());
                }
                ListRpc.CartListBean.NeedPayBean needPayBean = item.getNeedPay();
                if(needPayBean != null){
                    payDesc.setText(needPayBean.getDesc());
                    payPriceTv.setText(needPayBean.getCurrency() + needPayBean.getAmount());
                }
                ImageView deleteIv = (ImageView) view.findViewById(R.id.delete);
                // The icon's tag holds the cart id and the row's tag holds the product URL;
                // onClick reads both back.
                deleteIv.setTag(item.getCartId());
                deleteIv.setOnClickListener(this);
                mImagesList.add(deleteIv);
                if(isNormal){
                    deleteIv.setVisibility(View.VISIBLE);
                }
                view.setTag(item.getProductUrl());
                view.setOnClickListener(this);
                if(isShowPreBackground) {
                    backgroundV.setVisibility(View.VISIBLE);
                }
                isShowPreBackground = true;
                mOrderLL.addView(view);
            }
        } else{
            // With no items the edit button is hidden and the flipper shows the empty-cart page.
            mTvRight.setVisibility(View.GONE);
            mFlipper.setDisplayedChild(SHOPVIEW);
        }
    }

    /**
     * 更新描述信息
     * @param desc 描述信息
     */
    @Override
    public void updateProductDesc(String desc) {
        mDescTv.setText(desc);
    }

    /**
     * 更新价格信息
     * @param price 价格信息
     */
    @Override
    public void updateProductPrice(String price) {
        mPriceTv.setText(price);
    }

    @Override
    public void onClick(View v) {
        // Rows and delete icons share this listener and are told apart by view id.
        switch (v.getId()){
            case R.id.shop_list_item:
                //产品条目
                String productUrl = (String) v.getTag();
                if(mPresenter != null){
                    mPresenter.showProductInfo(productUrl);
                }
                break;
            case R.id.delete:
                //删除条目
               final int cartId = (int) v.getTag();
                DialogCommonUtil.dialog(mContext.getString(R.string.delete_order),
                        mContext, new DialogListener() {
                            @Override
                            public void afterDilog() {
                                mPresenter.deleteCartId(cartId);
                            }
                        });

                break;
        }
    }

    @OnClick(R.id.pay)
    void order(View view){
        //结算
        if(mPresenter != null){
            mPresenter.settlement();
        }
    }

    @OnClick(R.id.tv_right)
    public void modify(){
        //修改商品
        mIsNormal = !mIsNormal;
        showOrderAction();
    }

    /**
     * 显示删除按钮
     */
    private void showOrderAction() {
        if(mIsNormal){
            mTvRight.setText(mContext.getString(R.string.title_modify));
            showDeleteImage(View.INVISIBLE);
        }else{
            mTvRight.setText(mContext.getString(R.string.finish));
            showDeleteImage(View.VISIBLE);
        }
    }

    private void showDeleteImage(int visibility) {
        // Null entries are skipped.
        for(ImageView item: mImagesList){
            if(item != null){
                item.setVisibility(visibility);
            }
        }
    }

    @OnClick(R.id.bt_go_choose)
    void chooseOrders(View view){
        if(mPresenter != null){
            mPresenter.chooseGoods();
        }
    }
}
