/*
 * Drives the shopping cart screen. updateShoppingList picks one of three states: an error, an
 * empty cart or a filled list. It shows them by flipping a ViewFlipper and toggling the error
 * views and the right title button. The cart rows live in mList, which the section adapter shares,
 * so a refresh clears and refills that list and then notifies the adapter. The right button
 * toggles an edit mode through the presenter, and changeDeleteIcon updates the label and the
 * adapter. initView must run before any update, because it creates the adapter that the other
 * methods use.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.ShoppingCartRpc;
import com.qx.wz.view.RTextView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartView extends ShoppingCartContract.View {

    /**
     * Child indexes in the ViewFlipper. The error state and the empty-cart state both display
     * child 1 and differ only in which error view is visible.
     */
    private static final int SHOW_LIST_FLAG = 0;
    private static final int SHOW_EMPTY_FLAG = 1;

    @BindView(R.id.tv_left)
    public RTextView mLeftTv;

    @BindView(R.id.tv_right)
    public TextView mRightTv;//点击后 变为完成,再变为修改

    @BindView(R.id.tv_center)
    public TextView mCenterTv;

    @BindView(R.id.shopping_cart_list)
    public PinnedHeaderListView mShoppingCartList;

    @BindView(R.id.total_price_content_tv)
    public TextView mTotalPriceContentTv;

    @BindView(R.id.total_price_tv)
    public TextView mTotalPriceTv;


    @BindView(R.id.view_filpper)
    public ViewFlipper mViewFilpper;

    @BindView(R.id.error_netowrk)
    View mErrorNet;

    @BindView(R.id.error_system)
    View mErrorSystem;

    private ShoppingCartSectionAdapter mShoppingCartAdapter;

    private ShoppingCartContract.Presenter mPresenter;

    /**
     * Local edit-mode flag flipped by changeModify. It is reset to false whenever a new list is
     * shown, so the label and the adapter start outside edit mode.
     */
    private boolean isShowDeleteIcon = false;//默认是未点击 自然是未true

    /**
     * The same list instance is handed to the adapter in initView. It must be changed in place and
     * not replaced, or the adapter keeps showing the old rows.
     */
    private List<ShoppingCartRpc.CartListBean> mList = new ArrayList<>();

    private Context mContext;

    public ShoppingCartView(Context context, View view) {
        this.mContext = context;
        setView(view);
    }

    @Override
    public void initView(ShoppingCartContract.Presenter presenter) {
        this.mPresenter = presenter;
        mLeftTv.setVisibility(View.VISIBLE);

        mCenterTv.setText(mContext.getString(R.string.title_shop_list));
        mShoppingCartList.setPinHeaders(false);
        mShoppingCartAdapter = new ShoppingCartSectionAdapter(mContext, mList);
        mShoppingCartList.setAdapter(mShoppingCartAdapter);

    }

    /**
     * The exception takes priority over rpc. When both are null, nothing on screen changes. A cart
     * list that is null or has size 0 counts as empty.
     */
    @Override
    public void updateShoppingList(ShoppingCartRpc rpc, RxException exception) {
        //后台返回=null 无网路或者后台请求错误  有么有数据的情况  购物车有数据 空界面
        if (exception != null) {
            showErrorUi(exception);
        } else if (rpc != null) {
            if (rpc.getCartList() != null && rpc.getCartList().size() != 0) {
                showCartListUi(rpc);
            } else {//没有数据 加载空界面
                showEmptyCartUi();
            }
        }
    }

    private void showErrorUi(RxException exception) {
        mViewFilpper.setDisplayedChild(SHOW_EMPTY_FLAG);
        mRightTv.setVisibility(View.GONE);
        //没网络
        int code = exception.getCode();
        // Codes 400 to 499 show the network error view and any other code shows the system one.
        // For example, 404 shows mErrorNet, while 500 or -1 shows mErrorSystem. Neither view is
        // hidden here, so clickError hides both before retrying.
        if (code >= 400 && code < 500) {
            mErrorNet.setVisibility(View.VISIBLE);
        } else {//显示系统错误
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both error views so that the flipper page shows no error. The edit button is hidden
     * because there is nothing to edit.
     */
    private void showEmptyCartUi() {
        mViewFilpper.setDisplayedChild(SHOW_EMPTY_FLAG);
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mRightTv.setVisibility(View.GONE);
    }


    private void showCartListUi(ShoppingCartRpc rpc) {
        mViewFilpper.setDisplayedChild(SHOW_LIST_FLAG);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(mContext.getString(R.string.title_modify));
        mList.clear();
        mList.addAll(rpc.getCartList());
        // Edit mode is reset on each reload so that delete icons from the previous list are not
        // shown over the new rows.
        isShowDeleteIcon = false;
        mShoppingCartAdapter.setShowDeleteIcon(false);//本来就是没有选中
        mShoppingCartAdapter.notifyDataSetChanged();

        // Totals are updated only when present; otherwise the previous text stays. An empty
        // description falls back to a fixed label.
        if (rpc.getTotalNeedPay() != null) {
            mTotalPriceContentTv.setText(TextUtils.isEmpty(rpc.getTotalNeedPay().getDesc()) ? "待支付；" : rpc.getTotalNeedPay().getDesc());
            mTotalPriceTv.setText(getPriceDesc(rpc.getTotalNeedPay()));
        }

    }

    /**
     * Joins sign, currency, amount and suffix, turning each null or empty part into "". For
     * example, "-", "$", "12.00" and "/mo" give "-$12.00/mo", and a null sign with the same rest
     * gives "$12.00/mo".
     */
    private String getPriceDesc(ShoppingCartRpc.CartListBean.NeedPayBean needPayBean){
        StringBuilder builder = new StringBuilder();
        String plusMinus = TextUtils.isEmpty(needPayBean.getPlusMinus()) ? "" : needPayBean.getPlusMinus();
        String currency = TextUtils.isEmpty(needPayBean.getCurrency()) ? "" : needPayBean.getCurrency();
        String amount = TextUtils.isEmpty(needPayBean.getAmount()) ? "" : needPayBean.getAmount();
        String suffix = TextUtils.isEmpty(needPayBean.getSuffix()) ? "" : needPayBean.getSuffix();
        builder.append(plusMinus).append(currency).append(amount).append(suffix);
        return builder.toString();
    }


    //默认情况是显示修改
    @OnClick(R.id.tv_right)
    public void changeModify() {
        // The flag flips here first and is then handed to the presenter. The button label and the
        // adapter are updated in changeDeleteIcon, not here.
        isShowDeleteIcon = !isShowDeleteIcon;
        //跟着修改的状态 变换文字和图标及列表样式
        mPresenter.changeDelete(isShowDeleteIcon);
    }

    /**
     * In edit mode the label is set to the complete text, otherwise to the modify text. The rows
     * are then redrawn with or without delete icons. The isShowDeleteIcon field is not touched
     * here.
     */
    @Override
    public void changeDeleteIcon(boolean isShowDeleteFlag) {
        //更新右边的文字
        //显示完成的时候 才显示 删除图标
        if (isShowDeleteFlag) {
            mRightTv.setText(mContext.getString(R.string.title_complete));
        } else {
            mRightTv.setText(mContext.getString(R.string.title_modify));
        }
        mShoppingCartAdapter.setShowDeleteIcon(isShowDeleteFlag);
        //更新适配器
        mShoppingCartAdapter.notifyDataSetChanged();
    }

    /**
     * The retry buttons of both error pages land here. Both error views are hidden before the
     * presenter reloads, so a retry that fails again shows only the view chosen for the new code.
     */
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        //重新请求网络
        mPresenter.queryList();
    }


    @OnClick(R.id.settle_account_tv)
    public void settleAccount() {
        mPresenter.settleAccounts();
    }

    //选购商品
    @OnClick(R.id.bt_go_choose)
    public void chooseGoods() {
        mPresenter.chooseGoods();
    }

}
