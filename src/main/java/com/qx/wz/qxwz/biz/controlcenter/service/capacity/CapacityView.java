/*
 * Fills the capacity-expansion purchase screen and passes user actions to a
 * CapacityContract.Presenter. The constructor fills the service fields from the launching Intent.
 * initView stores the presenter and hooks up the quantity widget. The presenter later pushes
 * product, promotion, price and contact data through the update methods. Quantity changes go back
 * to the presenter for repricing, and the order button hands the presenter's current values to
 * CapacityConfirmOrderActivity, or sends a guest to log in first.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CapacityProductBean;
import com.qx.wz.qxwz.bean.PromotionModel;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.biz.common.view.AmountView;
import com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder.CapacityConfirmOrderActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;

import java.util.List;

public class CapacityView  extends CapacityContract.View implements AmountView.OnAmountChangeListener,View.OnClickListener{


    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.tv_serviceid)
    TextView mTvServiceid;

    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;

    @BindView(R.id.tv_service_des)
    TextView mTvServiceDes;

    @BindView(R.id.tv_chipdiff_number)
    TextView mTvChipDiffNumber;

    @BindView(R.id.promotion)
    LinearLayout mPromotionLL;

    @BindView(R.id.price_info)
    TextView mPriceInfoTv;

    @BindView(R.id.price_time)
    TextView mPriceTimeTv;

    @BindView(R.id.product_amount)
    AmountView mAmountView;

    @BindView(R.id.wait_pay)
    TextView mWaitPayTv;

    @BindView(R.id.price)
    TextView mPriceTv;

    @BindView(R.id.pay)
    TextView mPayTv;

    @BindView(R.id.contact)
    TextView mContactTv;

    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;

    /**
     * Set in initView and read by the pay, time and amount callbacks.
     */
    private CapacityContract.Presenter mPresenter;
    private ServiceListRpc.ServiceListBean mServiceListBean;
    private BadgeViewNew badgeView;

    /**
     * Starting value passed to setGoods_storage in initView; updateView replaces it with the
     * product's getNumMax().
     */
    private int mNumMax  = 50;


    public CapacityView(Context context,View v, Intent intent) {
        this.mContext = context;
        // setView(v) runs first, because the intent handling below writes to the view fields.
        setView(v);

        if (ObjectUtil.nonNull(intent)) {
            String dsks = intent.getStringExtra("SERVICE_DSK");
            String serviceInstance = intent.getStringExtra("SERVICE_INSTANCE");
            if (StringUtil.isNotBlank(dsks)) {
                // The DSK count is the number of comma-separated entries: "a,b,c" gives 3, and
                // since String.split drops trailing empty strings, "a,b," gives 2.
                String[] dskArray = dsks.split(",");
                mTvChipDiffNumber.setText(dskArray.length+"");
            }

            if (StringUtil.isNotBlank(serviceInstance)) {
              // SERVICE_INSTANCE holds the service as JSON, which fastjson maps onto
              // ServiceListBean. The bean is kept in mServiceListBean, and its fields are shown
              // only when parsing returns a non-null bean.
              mServiceListBean = JSON.parseObject(serviceInstance, ServiceListRpc.ServiceListBean.class);
              if(ObjectUtil.nonNull(mServiceListBean)){
                  mTvServiceid.setText(mServiceListBean.getSiId()+"");
                  mTvServiceName.setText(mServiceListBean.getName());
                  mTvServiceDes.setText(mServiceListBean.getRemark());
              }
            }
        }
    }
    /**
     * Sets the fixed texts, then gives the quantity widget its starting value of mNumMax. It also
     * registers this view as the widget's change listener, so later amount changes reach
     * onAmountChange.
     */
    @Override
    public void initView(CapacityContract.Presenter presenter) {
        badgeView = BadgeFactory.createDot(mContext);
        mTvTitle.setText(mContext.getString(R.string.service_expand_capacity));
        mPayTv.setText(mContext.getString(R.string.order_now));
        mPresenter = presenter;
        mAmountView.setGoods_storage(mNumMax);
        mAmountView.setOnAmountChangeListener(this);
    }


    @Override
    public void updateView(CapacityProductBean product) {
        // Replaces the starting value of 50 with the product's own getNumMax() before showing its
        // id, name, description and quantity.
        mAmountView.setGoods_storage(product.getNumMax());
        mTvServiceid.setText(product.getSiId());
        mTvServiceName.setText(product.getSiName());
        mTvServiceDes.setText(product.getSiDesc());
        mTvChipDiffNumber.setText(product.getNum()+"");
    }

    @Override
    public void updatePromotion(List<PromotionModel> promotionModels) {
        // A null or empty list leaves the current rows in place. Otherwise all old rows are
        // removed and one inflated row per PromotionModel is added, in list order.
        if(CollectionUtil.notEmpty(promotionModels)){
            mPromotionLL.removeAllViews();
            View view;
            TextView label;
            TextView promotion_info;
            for(PromotionModel bean : promotionModels){
                view = Static.INFLATER.inflate(R.layout.act_shop_promotion,null);
                label = view.findViewById(R.id.label);
                promotion_info = view.findViewById(R.id.promotion_info);
                label.setText(bean.getLabel());
                promotion_info.setText(bean.getDesc());
                // The model is stored as the row's tag, so the shared onClick can tell which row
                // was tapped.
                view.setTag(bean);
                view.setOnClickListener(this);
                mPromotionLL.addView(view);
            }
        }
    }

    @Override
    public String getBuyNum() {
        return mAmountView.getNum();
    }

    @Override
    public void updatePriceInfo(String info) {
        mPriceInfoTv.setText(info);
    }

    @Override
    public void updateTime(String time) { mPriceTimeTv.setText(time); }

    @Override
    public void updateWaitPayPrice(String price) { mWaitPayTv.setText(price); }

    @Override
    public void updateWaitPayAmount(String amount) { mPriceTv.setText(amount); }

    @Override
    public void updateContact(String phone) { mContactTv.setText(phone); }

    @Override
    public void showMainView(boolean isShow){
        if(isShow){
            mFlLayout.setVisibility(View.VISIBLE);
        }else{
            mFlLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // updatePromotion registers this listener on each promotion row together with its
        // PromotionModel tag. The tapped row's detail text is shown in a dialog.
        PromotionModel model = (PromotionModel)v.getTag();
        DialogUtil.commonDialog(model.getDetail(),mContext,false);
    }

    @OnClick(R.id.pay)
    void onPayClick() {
        // Guests are sent to the login flow instead. When logged in, the presenter's current siId,
        // num, buy type and total quantity travel as Bundle extras to the confirm-order screen.
        if(ConfigUtil.isLogin()){
            Intent intent = new Intent();
            intent.setClass(mContext,CapacityConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("EXPAND_SIID",mPresenter.getSiId());
            bundle.putString("EXPAND_NUM",mPresenter.getNum());
            bundle.putString("EXPAND_BUYTYPE",mPresenter.getType());
            bundle.putString("EXPAND_BUYTOTALQUANTITY",mPresenter.getBuyTotalQuantity());
            intent.putExtras(bundle);
            IntentUtil.startActivity(mContext,intent);
        }else{
            ConfigUtil.goLogin(mContext);
        }
    }

    @OnClick(R.id.price_time)
    public void onTimeClick(){
        mPresenter.onTimeClick();
    }

    @OnClick(R.id.ll_service_info)
    public void goBack(){
        // The screen is finished only when the context is a CapacityActivity; in any other context
        // the tap does nothing.
        if(mContext instanceof  CapacityActivity){
           ((CapacityActivity)mContext).finish();
        }
    }

    @Override
    public void onAmountChange(View view, int amount) {
        // The new quantity goes to the presenter as a string for repricing, so 3 becomes "3".
        mPresenter.changePrice(amount+"");
    }

}
