/*
 * Renders the service renewal screen and forwards user actions to the presenter. The constructor
 * reads a service instance JSON and a comma-separated device list from the launching Intent to
 * fill the header and the initial amount. initView must then supply the presenter, because the
 * click and amount handlers call it. The presenter pushes results back through the update methods.
 * Promotion rows built in updatePromotion open a dialog with their detail when tapped.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.renewal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PromotionModel;
import com.qx.wz.qxwz.bean.RenewalProductBean;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.biz.common.view.AmountView;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;

import java.util.List;

public class RenewalView extends RenewalContract.View implements AmountView.OnAmountChangeListener,View.OnClickListener{
    private BadgeViewNew badgeView;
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
    @BindView(R.id.product_amount)
    TextView mAmountView;
    @BindView(R.id.price_time)
    TextView mPriceTimeTv;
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

    private RenewalContract.Presenter mPresenter;


    private ServiceListRpc.ServiceListBean mServiceListBean;
    private int mNumMax = 50;

    public RenewalView(Context mContext, View view, Intent intent) {
        this.mContext = mContext;
        setView(view);
        // The bound TextViews are written right after setView, so the field binding has to be in
        // place by then.
        if (ObjectUtil.nonNull(intent)){
            String dsks = intent.getStringExtra("SERVICE_DSK");
            String serviceInstance = intent.getStringExtra("SERVICE_INSTANCE");
            if (StringUtil.isNotBlank(dsks)){
                // Both fields show the number of comma-separated device entries. String.split
                // drops trailing empty pieces, so "a,b," counts 2.
                String[] dskArray = dsks.split(",");
                mTvChipDiffNumber.setText(dskArray.length + "");
                mAmountView.setText(dskArray.length + "");
            }
            if (StringUtil.isNotBlank(serviceInstance)){
                // fastjson maps the JSON onto ServiceListBean; a non-null result fills the id,
                // name and remark.
                mServiceListBean = JSON.parseObject(serviceInstance, ServiceListRpc.ServiceListBean.class);
                if (ObjectUtil.nonNull(mServiceListBean)){
                    mTvServiceid.setText(mServiceListBean.getSiId() +"");
                    mTvServiceName.setText(mServiceListBean.getName());
                    mTvServiceDes.setText(mServiceListBean.getRemark());
                }
            }
        }
    }

    @Override
    public void initView(RenewalContract.Presenter presenter) {
        this.badgeView = BadgeFactory.createDot(mContext);
        mTvTitle.setText(mContext.getString(R.string.service_renewal));
        mPayTv.setText(mContext.getString(R.string.order_now));
        mPresenter = presenter;
    }

    @OnClick(R.id.pay)
    void onPayClick(){
        // If the user is not logged in, they are sent to login instead of placing the order.
        if (ConfigUtil.isLogin()){
            mPresenter.onPayClick();
        }else {
            ConfigUtil.goLogin(mContext);
        }
    }

    @OnClick(R.id.price_time)
    public void onTimeClick(){
        mPresenter.onTimeClick();
    }

    @Override
    public void updateView(RenewalProductBean productBean) {
        // A null product leaves the header text derived from the Intent in place.
        if (ObjectUtil.isNull(productBean)) return;
        mTvServiceid.setText(productBean.getSiId());
        mTvServiceName.setText(productBean.getSiName());
        mTvServiceDes.setText(productBean.getSiDesc());
    }

    @Override
    public void updatePromotion(List<PromotionModel> list) {
        // Rows are rebuilt only when the list has entries, so a null or empty list leaves any
        // earlier rows showing.
        if (CollectionUtil.notEmpty(list)) {
            mPromotionLL.removeAllViews();
            for (PromotionModel bean : list) {
                View v = Static.INFLATER.inflate(R.layout.act_shop_promotion, null);
                TextView tv_label = (TextView) v.findViewById(R.id.label);
                TextView tv_promotion_info = (TextView) v.findViewById(R.id.promotion_info);
                tv_label.setText(bean.getLabel());
                tv_promotion_info.setText(bean.getDesc());
                // The tag carries the model so onClick can read its detail, and this view is the
                // click listener for every row.
                v.setTag(bean);
                v.setOnClickListener(this);
                mPromotionLL.addView(v);
            }
        }
    }

    @Override
    public String getBuyNum() {
        // Falls back to "0" when the field or its text is missing, so callers always get a string.
        return (ObjectUtil.isNull(mAmountView) || ObjectUtil.isNull(mAmountView.getText())) ? "0" : mAmountView.getText().toString();
    }

    @Override
    public void updatePriceInfo(String info) {
        mPriceInfoTv.setText(info);
    }

    @Override
    public void updateTime(String msg) {
        mPriceTimeTv.setText(msg);
    }

    @Override
    public void updateWaitPayPrice(String msg) {
        mWaitPayTv.setText(msg);
    }

    @Override
    public void updateWaitPayAmount(String msg) {
        mPriceTv.setText(msg);
    }

    @Override
    public void updateContact(String msg) {
        mContactTv.setText(msg);
    }

    @Override
    public void showMainView(boolean show) {
        if (show) {
            mFlLayout.setVisibility(View.VISIBLE);
        } else {
            mFlLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Only promotion rows register this listener here, each tagged with its PromotionModel, so
        // the cast matches.
        PromotionModel bean = (PromotionModel) view.getTag();
        DialogUtil.commonDialog(bean.getDetail(), mContext, false);
    }

    @Override
    public void onAmountChange(View view, int amount) {
        // The amount goes to the presenter's one-argument changePrice, which is separate from the
        // two-argument form RenewalUtil uses for time changes.
        mPresenter.changePrice(amount + "");
    }

    @OnClick(R.id.ll_service_info)
    public void goBack(){
        // Finishes only when the context is a RenewalActivity; with any other context the tap does
        // nothing.
        if (mContext instanceof RenewalActivity){
            ((RenewalActivity)mContext).finish();
        }
    }
}
