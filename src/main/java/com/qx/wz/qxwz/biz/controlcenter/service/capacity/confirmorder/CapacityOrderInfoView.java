/*
 * Shows one ordered item of a capacity settlement. init inflates the layout into this LinearLayout
 * and caches its text views and containers. refreshViews fills the name, config, count and
 * duration lines from an OrderGoodsInfoListBean, then adds one inflated row per PriceBean to the
 * pay-info container. mIsShowTopDivider is the only state kept between calls, and it makes the top
 * divider appear from the second refresh of the same instance onward.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CapacitySettlementBean;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.List;

/**
 * 订单Item详情
 * <p>
 */
public class CapacityOrderInfoView extends LinearLayout {

    private View.OnClickListener onClickListener;
    private Context mContext;
    private View mView;
    private TextView mTvProductName, mTvProductConfig, mTvProductCount, mTvProductTime;
    private CapacitySettlementBean.OrderGoodsInfoListBean mOrderGoodsInfoListBean;
    private LinearLayout mLlPayInfoList;
    private View mTopDividerLine;//item上方的横线

    /**
     * Turns true at the end of the first refreshViews that gets past its guards, so the divider
     * above the item stays hidden on that first call only.
     */
    private boolean mIsShowTopDivider = false; //首次刷新不显示横线，之后显示


    public CapacityOrderInfoView(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public CapacityOrderInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public CapacityOrderInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        // With this view as root, inflate attaches the layout here and returns this view, so the
        // lookups below search this item's own children.
        mView = inflate(context, R.layout.frag_capacity_orderinfo, this);
        mTvProductName = (TextView) mView.findViewById(R.id.productName); //产品名称
        mTvProductConfig = (TextView) mView.findViewById(R.id.productConfig);  //产品配置
        mTvProductCount = (TextView) mView.findViewById(R.id.productCount);  //产品数量
        mTvProductTime = (TextView) mView.findViewById(R.id.productTime);  //产品时长
        mLlPayInfoList = (LinearLayout) mView.findViewById(R.id.order_more_info);  //需要展示 订单金额等信息
        mTopDividerLine = mView.findViewById(R.id.pre_background);

    }

    public void refreshViews(CapacitySettlementBean.OrderGoodsInfoListBean listBean) {

        // A null bean or null context leaves every view unchanged.
        if (ObjectUtil.isNull(listBean) || ObjectUtil.isNull(mContext))
            return;
        mOrderGoodsInfoListBean = listBean;
        String tvProductTime;
        // A positive month count wins over days. For example, monthNum 3 gives "3" followed by the
        // one and month strings, while monthNum 0 with dayNum 15 gives "15" followed by the day
        // string.
        if (mOrderGoodsInfoListBean.getMonthNum() > 0) { //月份
            tvProductTime = listBean.getMonthNum() + mContext.getString(R.string.one) + mContext.getString(R.string.month);
        } else {
            tvProductTime = listBean.getDayNum() + mContext.getString(R.string.day);  //日
        }

        mTvProductName.setText(mContext.getString(R.string.productName) + mOrderGoodsInfoListBean.getProductName());
        mTvProductConfig.setText(mContext.getString(R.string.productConfig) + mOrderGoodsInfoListBean.getConfig());
        mTvProductCount.setText(mContext.getString(R.string.productCount) + mOrderGoodsInfoListBean.getTotalQuotaNum() + mContext.getString(R.string.number));
        mTvProductTime.setText(mContext.getString(R.string.productTime) + tvProductTime);

        List<PriceBean> list = listBean.getOrderPayInfoList();
        if (!CollectionUtil.isEmpty(list)) {   //逐条添加支付信息
            int foot = 0;
            for (PriceBean bean : list) {
                // A null entry ends the whole method, not just the loop. Later entries get no
                // rows, and the divider step at the end is skipped.
                if (ObjectUtil.isNull(bean))
                    return;
                // Each row is inflated without a parent and then added to mLlPayInfoList at the
                // end of the loop body.
                View vOrderMoreInfo = Static.INFLATER.inflate(R.layout.frag_capacity_orderinfo_des, null);
                TextView tvMoreDesc = (TextView) vOrderMoreInfo.findViewById(R.id.more_desc);
                TextView tvMorePrice = (TextView) vOrderMoreInfo.findViewById(R.id.more_price);
                View v = vOrderMoreInfo.findViewById(R.id.order_info_view);
                // foot counts rows already built, so only the last entry's order_info_view is made
                // visible. With 3 entries, rows 0 and 1 keep the layout's own visibility and row 2
                // is shown.
                if (foot == list.size() - 1) {
                    v.setVisibility(VISIBLE);
                }
                foot++;
                tvMoreDesc.setText(bean.getDesc());

                // A blank sign adds no prefix; otherwise the sign, currency and amount are joined
                // with no spaces. For example, "-", "X" and "5" give "-X5".
                String pirceStr = (StringUtil.isBlank(bean.getPlusMinus())? "" : bean.getPlusMinus()) + bean.getCurrency() + bean.getAmount();

                tvMorePrice.setText(pirceStr);
                mLlPayInfoList.addView(vOrderMoreInfo);
            }
        }

        // The check runs before the flag is set, so on the first refresh the divider keeps its
        // layout visibility.
        if (mIsShowTopDivider)
            mTopDividerLine.setVisibility(View.VISIBLE);
        mIsShowTopDivider = true;

    }


}
