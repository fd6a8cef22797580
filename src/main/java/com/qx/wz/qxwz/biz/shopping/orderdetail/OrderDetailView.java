/*
 * Fills an order-detail screen from data the presenter pushes in. Each update method fills one
 * section of the layout: order header, product groups, price breakdown, installment payments,
 * shipment tracking, consignee and bank remittance. Row layouts are inflated through
 * Static.INFLATER. The constructor uses bound fields right after setView, so they must be bound by
 * then. The presenter arrives later through initView, and every user action is forwarded only once
 * it is set. Most sections start with removeAllViews, so a repeated update replaces that section's
 * rows instead of appending to them.
 */
package com.qx.wz.qxwz.biz.shopping.orderdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ConsigneeBeen;
import com.qx.wz.qxwz.bean.DetailRpc;
import com.qx.wz.qxwz.bean.OrderPriceBeen;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.biz.shopping.DialogCommonUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.List;

public class OrderDetailView extends OrderDetailContract.View implements View.OnClickListener {

    /**
     * Used for string and color resource lookups and as the dialog context.
     */
    private Context mContext;
    @BindView(R.id.order_no)
    TextView mOrderNoTv;
    @BindView(R.id.pay_status)
    TextView mPayStatusTv;
    @BindView(R.id.order_time)
    TextView mOrderTimeTv;
    @BindView(R.id.pay_time_ll)
    LinearLayout mPayTimeLL;
    @BindView(R.id.pay_time)
    TextView mPayTimeTv;
    @BindView(R.id.pay_valid_time)
    TextView mPayValidTimeTv;
    @BindView(R.id.order_pay)
    TextView mPayTv;
    @BindView(R.id.order_list)
    LinearLayout mOrderListLL;
    @BindView(R.id.price_list)
    LinearLayout mPriceListLL;
    @BindView(R.id.batch_list)
    LinearLayout mBatchListLL;
    @BindView(R.id.express_info_ll)
    LinearLayout mExpressInfoLL;
    @BindView(R.id.consignee_info_ll)
    LinearLayout mConsigneeInfoLL;
    @BindView(R.id.bank_info)
    LinearLayout mBankInfoLL;
    @BindView(R.id.tv_right)
    TextView mTvCancel;

    /**
     * Caps how many tracking rows each shipment shows, whatever the length of its trace list.
     */
    private static final int MAX_SHOW_TRACE_NUM = 2;
    /**
     * Stays null until initView runs. Every click path checks it, so taps before then are ignored.
     */
    private OrderDetailContract.Presenter mPresenter;

    public OrderDetailView(Context context, View view) {
        mContext = context;
        setView(view);

        // Both listeners route through onClick below, which tells them apart by view id.
        mPayTv.setOnClickListener(this);
        mBankInfoLL.setOnClickListener(this);
    }

    @Override
    public void initView(OrderDetailContract.Presenter controller) {
        mPresenter = controller;
    }

    @Override
    public void updateOrderNo(String orderNo) {
        mOrderNoTv.setText(orderNo);
    }

    @Override
    public void updateBatchPayInfo(DetailRpc.BatchPayInfo batchPayInfo) {
        if (batchPayInfo == null) {
            return;
        }
        // Without a cumulative-pay bean the method returns before touching mBatchListLL, so an
        // earlier batch section stays as it was.
        DetailRpc.NeedPayBean payAmountBean = batchPayInfo.getCumulativePay();
        if (payAmountBean == null) {
            return;
        }

        // The container is cleared after the null checks pass, so each call leaves exactly one
        // batch block.
        mBatchListLL.setVisibility(View.VISIBLE);
        mBatchListLL.removeAllViews();
        View parentView = Static.INFLATER.inflate(R.layout.batch_info, mBatchListLL, false);
        TextView descTv = (TextView) parentView.findViewById(R.id.batch_info_desc);
        TextView totalValueTv = (TextView) parentView.findViewById(R.id.batch_info_total);

        descTv.setText(payAmountBean.getDesc());
        // Builds sign, currency and amount in that order. Only the sign is blank-checked. Example:
        // "+", "¥", "300" gives "+¥300", and a blank sign gives "¥300".
        totalValueTv.setText((StringUtil.isBlank(payAmountBean.getPlusMinus()) ? "" : payAmountBean.getPlusMinus()) + payAmountBean.getCurrency() + payAmountBean.getAmount());

        List<DetailRpc.BatchPayInfo.PayRecordInfo> payRecordInfoList = batchPayInfo.getPayRecordInfoList();

        // A non-null but empty list still shows the pre-background and an empty record container.
        // Only null skips both.
        if (payRecordInfoList != null) {
            View preBackgroundView = parentView.findViewById(R.id.pre_background);
            preBackgroundView.setVisibility(View.VISIBLE);

            LinearLayout recordParentView = (LinearLayout) parentView.findViewById(R.id.batch_record_list);
            recordParentView.setVisibility(View.VISIBLE);
            recordParentView.removeAllViews();

            for (int i = 0; i < payRecordInfoList.size(); i++) {
                View childView = Static.INFLATER.inflate(R.layout.orderinfo_price_item, recordParentView, false);
                TextView descItemView = (TextView) childView.findViewById(R.id.orderinfo_price_item_desc);
                TextView priceItemView = (TextView) childView.findViewById(R.id.orderinfo_price_item_price);
                DetailRpc.BatchPayInfo.PayRecordInfo bean = payRecordInfoList.get(i);
                // Each row's description is "payTime | payType", built by catBatchDateAndType. The
                // amount text comes from getPay unchanged.
                descItemView.setText(catBatchDateAndType(bean));
                priceItemView.setText(bean.getPay());
                recordParentView.addView(childView);
            }
        }

        mBatchListLL.addView(parentView);
    }

    /**
     * Returns null for a null record, so setText then receives null.
     */
    private String catBatchDateAndType(DetailRpc.BatchPayInfo.PayRecordInfo payRecordInfo) {
        if (payRecordInfo == null) {
            return null;
        }
        return payRecordInfo.getPayTime() + " | " + payRecordInfo.getPayType();
    }

    @Override
    public void updatePayWay(String payWay) {
        mPayStatusTv.setText(payWay);
    }

    @Override
    public void updateOrderTime(String orderTime) {
        mOrderTimeTv.setText(orderTime);
    }

    @Override
    public void showPayTimeLL() {
        mPayTimeLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayTimeLL() {
        // INVISIBLE keeps the row's space in the layout. GONE would collapse it.
        mPayTimeLL.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updatePayValidTime(String validTime) {
        mPayValidTimeTv.setText(validTime);
    }

    @Override
    public void updatePayTime(String payTime, int color) {
        mPayTimeTv.setText(payTime);
        mPayTimeTv.setTextColor(color);
    }

    @Override
    public void updateOrders(List<DetailRpc.OrderGoodsInfoListBean> orderGoodsInfoListBeanList) {
        // The list is cleared before the empty check, so a null or empty input leaves the section
        // blank instead of stale.
        mOrderListLL.removeAllViews();
        if (orderGoodsInfoListBeanList == null || orderGoodsInfoListBeanList.isEmpty()) {
            return;
        }
        // Adds a separator only between groups. The first group never shows its pre_background,
        // and each later group does. With 3 groups, the 2nd and 3rd show it.
        boolean showPreBackground = false;
        for (DetailRpc.OrderGoodsInfoListBean bean : orderGoodsInfoListBeanList) {
            // Each group is inflated without a parent and added to mOrderListLL once it is fully
            // built.
            final LinearLayout parentLL = (LinearLayout) Static.INFLATER.inflate(R.layout.order_detail_info, null);
            //order main information
            final LinearLayout mainInfoContainerLL = (LinearLayout) parentLL.findViewById(R.id.order_main_info_container_ll);
            mainInfoContainerLL.removeAllViews();
            List<DetailRpc.ExpressGoodsInfo> goodsInfoList = bean.getOrderGoodsInfoList();
            if (goodsInfoList != null) {
                for (DetailRpc.ExpressGoodsInfo expressGoodsInfo : goodsInfoList) {
                    View mainInfoLL = Static.INFLATER.inflate(R.layout.order_main_info, mainInfoContainerLL, false);
                    TextView nameTv = (TextView) mainInfoLL.findViewById(R.id.productName);
                    ImageView pictureIv = (ImageView) mainInfoLL.findViewById(R.id.order_info_pic_iv);
                    TextView productConfigTv = (TextView) mainInfoLL.findViewById(R.id.productConfig);
                    // An empty or null URL shows the placeholder directly, with no image load.
                    if(!TextUtils.isEmpty(expressGoodsInfo.getGoodsUrl())) {
                        PicassoUtil.loadImg(expressGoodsInfo.getGoodsUrl(), R.mipmap.default_holder_img, R.mipmap.default_error_img, pictureIv);
                    } else {
                        pictureIv.setImageResource(R.mipmap.default_holder_img);
                    }
                    nameTv.setText(expressGoodsInfo.getName());
                    productConfigTv.setText(expressGoodsInfo.getConfig());
                    mainInfoContainerLL.addView(mainInfoLL);
                }
            }
            View preBackgroud = parentLL.findViewById(R.id.pre_background);
            //order more information
            List<DetailRpc.OrderGoodsInfoListBean.OrderPayInfoListBeanX> list = bean.getOrderPayInfoList();
            if (list != null) {
                // The counter marks the last row: with 3 pay rows, only index 2 makes
                // order_info_view visible.
                int i = 0;
                for (DetailRpc.OrderGoodsInfoListBean.OrderPayInfoListBeanX infoListBean : list) {
                    View order_more_info = Static.INFLATER.inflate(R.layout.order_more_info, null);
                    TextView more_desc = (TextView) order_more_info.findViewById(R.id.more_desc);
                    TextView more_price = (TextView) order_more_info.findViewById(R.id.more_price);
                    View orderInfoView = order_more_info.findViewById(R.id.order_info_view);
                    if (i == list.size() - 1) {
                        orderInfoView.setVisibility(View.VISIBLE);
                    }
                    i++;
                    more_desc.setText(infoListBean.getDesc());
                    // Each part is dropped when empty. Example: plusMinus "-", currency "¥",
                    // amount "5", empty suffix gives "-¥5".
                    StringBuffer pricetemp = new StringBuffer();
                    pricetemp.append(TextUtils.isEmpty(infoListBean.getPlusMinus()) ? "" : infoListBean.getPlusMinus());
                    pricetemp.append(TextUtils.isEmpty(infoListBean.getCurrency()) ? "" : infoListBean.getCurrency());
                    pricetemp.append(TextUtils.isEmpty(infoListBean.getAmount()) ? "" : infoListBean.getAmount());
                    pricetemp.append(TextUtils.isEmpty(infoListBean.getSuffix()) ? "" : infoListBean.getSuffix());
                    more_price.setText(pricetemp.toString());
                    // More-info rows go straight into parentLL, after the main info container, not
                    // into the container itself.
                    parentLL.addView(order_more_info);
                }
            }

            // The group keeps its product URL as its tag; a tap on it opens that page.
            parentLL.setTag(bean.getProductUrl());
            // The tag is read when the click happens, so a null product URL reaches productClick
            // as null.
            parentLL.setOnClickListener(v -> { if (mPresenter != null) mPresenter.productClick((String) v.getTag()); });
            if (showPreBackground) {
                preBackgroud.setVisibility(View.VISIBLE);
            }
            mOrderListLL.addView(parentLL);
            showPreBackground = true;
        }
    }

    @Override
    public void updatePrice(OrderPriceBeen priceBeen) {
        mPriceListLL.removeAllViews();
        if (priceBeen == null) {
            return;
        }
        List<PriceBean> payInfoListBeanList = priceBeen.getPayInfoListBeanList();
        // Both a non-empty pay list and a need-pay bean are required. Otherwise the section stays
        // empty, since it was cleared above, even if freight data exists.
        if (payInfoListBeanList == null || payInfoListBeanList.isEmpty()) {
            return;
        }
        PriceBean needPayBean = priceBeen.getNeedPayBean();
        if (needPayBean == null) {
            return;
        }

        // The freight row comes first, and only when the bean exists and isShowFreight is true.
        PriceBean freightPayBean = priceBeen.getFreightPayAmount();
        if (freightPayBean != null && priceBeen.isShowFreight()) {
            View freightPayView = Static.INFLATER.inflate(R.layout.orderinfo_price_item, mPriceListLL, false);
            TextView descTv = (TextView) freightPayView.findViewById(R.id.orderinfo_price_item_desc);
            TextView priceTv = (TextView) freightPayView.findViewById(R.id.orderinfo_price_item_price);

            descTv.setText(priceBeen.getFreightPayAmount().getDesc());
            priceTv.setText((StringUtil.isBlank(freightPayBean.getPlusMinus()) ? "" : freightPayBean.getPlusMinus()) + freightPayBean.getCurrency() + freightPayBean.getAmount());
            mPriceListLL.addView(freightPayView);
        }

        // Detail rows follow the freight row in list order, each price built from up to four parts
        // as in updateOrders.
        for (int i = 0; i < payInfoListBeanList.size(); i++) {
            View view = Static.INFLATER.inflate(R.layout.orderinfo_price_item, mPriceListLL, false);
            TextView descTv = (TextView) view.findViewById(R.id.orderinfo_price_item_desc);
            TextView priceTv = (TextView) view.findViewById(R.id.orderinfo_price_item_price);
            PriceBean bean = payInfoListBeanList.get(i);
            descTv.setText(bean.getDesc());
            StringBuffer pricetemp = new StringBuffer();
            pricetemp.append(TextUtils.isEmpty(bean.getPlusMinus()) ? "" : bean.getPlusMinus());
            pricetemp.append(TextUtils.isEmpty(bean.getCurrency()) ? "" : bean.getCurrency());
            pricetemp.append(TextUtils.isEmpty(bean.getAmount()) ? "" : bean.getAmount());
            pricetemp.append(TextUtils.isEmpty(bean.getSuffix()) ? "" : bean.getSuffix());
            priceTv.setText(pricetemp.toString());
            mPriceListLL.addView(view);
        }

        // The total row is always added last, below every detail row.
        View view = Static.INFLATER.inflate(R.layout.orderinfo_price_total_item, mPriceListLL, false);
        TextView descAllTv = (TextView) view.findViewById(R.id.orderinfo_price_desc);
        TextView priceAllTv = (TextView) view.findViewById(R.id.orderinfo_price_all);

        descAllTv.setText(needPayBean.getDesc());
        // Only the sign is blank-checked here. Currency and amount are concatenated as returned,
        // unlike in the detail rows.
        priceAllTv.setText((StringUtil.isBlank(needPayBean.getPlusMinus()) ? "" : needPayBean.getPlusMinus()) + needPayBean.getCurrency() + needPayBean.getAmount());
        mPriceListLL.addView(view);
    }

    @Override
    public void updateExpressInfo(List<DetailRpc.ExpressInfo> expressInfoList) {
        mExpressInfoLL.removeAllViews();
        if (expressInfoList == null || expressInfoList.isEmpty()) {
            // An empty or null list shows a single placeholder row instead of shipment blocks.
            View noExpressView = Static.INFLATER.inflate(R.layout.order_express_no_traces, mExpressInfoLL, false);
            mExpressInfoLL.addView(noExpressView);
        } else {
            for (final DetailRpc.ExpressInfo expressInfo : expressInfoList) {
                View expressLL = Static.INFLATER.inflate(R.layout.order_express_info, mExpressInfoLL, false);
                TextView companyTv = (TextView) expressLL.findViewById(R.id.express_company);
                TextView noTv = (TextView) expressLL.findViewById(R.id.express_no);

                companyTv.setText(mContext.getString(R.string.logistics_company, expressInfo.getCompany()));
                noTv.setText(mContext.getString(R.string.logistics_number, expressInfo.getExpressNo()));

                List<DetailRpc.ExpressInfo.TracesInfo> expressTraceInfoList = expressInfo.getTracesList();
                LinearLayout expressInfoLL = (LinearLayout) expressLL.findViewById(R.id.express_more_info_ll);
                // The loop variable is final, so each block's click reports its own shipment
                // number.
                expressLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mPresenter != null) {
                            mPresenter.expressClick(expressInfo.getExpressNo());
                        }
                    }
                });

                expressInfoLL.removeAllViews();
                if (expressTraceInfoList != null && !expressTraceInfoList.isEmpty()) {
                    int userTraceNum = expressTraceInfoList.size();
                    // Example: 5 traces draw only the first 2, with the first in orange. A single
                    // trace falls to the else branch and draws in color_333333.
                    if (userTraceNum >= MAX_SHOW_TRACE_NUM) {
                        for (int i = 0; i < MAX_SHOW_TRACE_NUM; i++) {
                            View expressTraceLL = Static.INFLATER.inflate(R.layout.order_express_traces, expressInfoLL, false);
                            TextView traceTv = (TextView) expressTraceLL.findViewById(R.id.express_trace_tv);
                            if (i == 0) {
                                traceTv.setTextColor(mContext.getResources().getColor(R.color.orange_F06E00));
                            } else {
                                traceTv.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
                            }
                            traceTv.setText(expressTraceInfoList.get(i).getContext());
                            expressInfoLL.addView(expressTraceLL);
                        }
                    } else {
                        for (int i = 0; i < userTraceNum; i++) {
                            View expressTraceLL = Static.INFLATER.inflate(R.layout.order_express_traces, expressInfoLL, false);
                            TextView traceTv = (TextView) expressTraceLL.findViewById(R.id.express_trace_tv);
                            if (i == 0) {
                                traceTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            } else {
                                traceTv.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
                            }
                            traceTv.setText(expressTraceInfoList.get(i).getContext());
                            expressInfoLL.addView(expressTraceLL);
                        }
                    }
                } else {
                    // A shipment with no traces gets one row with the express_no_traces text, in
                    // the layout's default color.
                    View expressTraceLL = Static.INFLATER.inflate(R.layout.order_express_traces, expressInfoLL, false);
                    TextView traceTv = (TextView) expressTraceLL.findViewById(R.id.express_trace_tv);
                    traceTv.setText(mContext.getString(R.string.express_no_traces));
                    expressInfoLL.addView(expressTraceLL);
                }
                mExpressInfoLL.addView(expressLL);
            }
        }

    }

    @Override
    public void updateConsigneeInfo(ConsigneeBeen consigneeBeen) {
        // Null input returns early, so the section keeps its previous visibility and text.
        if (consigneeBeen == null) {
            return;
        }
        mConsigneeInfoLL.setVisibility(View.VISIBLE);
        TextView consigneeTv = (TextView) mConsigneeInfoLL.findViewById(R.id.consignee_name);
        String consignee = consigneeBeen.getConsignee();
        // Each null field keeps whatever text the view already held. Only non-null values
        // overwrite it.
        if (consignee != null) {
            consigneeTv.setText(consignee);
        }

        TextView mobileTv = (TextView) mConsigneeInfoLL.findViewById(R.id.consignee_mobile);
        String mobile = consigneeBeen.getConsigneeMobile();
        if (mobile != null) {
            mobileTv.setText(consigneeBeen.getConsigneeMobile());
        }

        TextView addressTv = (TextView) mConsigneeInfoLL.findViewById(R.id.address);
        String address = consigneeBeen.getAddress();
        if (address != null) {
            addressTv.setText(address);
        }
    }

    @Override
    public void updateBankInfo(DetailRpc.BankPayInfo bankPayInfo) {
        // Null leaves the bank block unchanged. Otherwise it is shown, cleared and refilled with a
        // single row.
        if (bankPayInfo == null) {
            return;
        }
        mBankInfoLL.setVisibility(View.VISIBLE);
        mBankInfoLL.removeAllViews();
        View view = Static.INFLATER.inflate(R.layout.order_bank_info, mBankInfoLL, false);
        TextView remittanceWayTv = (TextView) view.findViewById(R.id.bank_remittance_desc);
        remittanceWayTv.setText(bankPayInfo.getRemittance());

        TextView remittanceBankTv = (TextView) view.findViewById(R.id.bank_name_desc);
        remittanceBankTv.setText(bankPayInfo.getBank());

        TextView remittanceNameTv = (TextView) view.findViewById(R.id.bank_company_desc);
        remittanceNameTv.setText(bankPayInfo.getCompany());

        TextView remittanceAccountTv = (TextView) view.findViewById(R.id.bank_account_desc);
        remittanceAccountTv.setText(bankPayInfo.getAccount());
        mBankInfoLL.addView(view);
    }

    @Override
    public void showPayButton(DetailRpc detailRpc) {
        mPayTv.setVisibility(View.VISIBLE);
        if (detailRpc.isPaymentBatch()) {
            mPayTv.setText(mContext.getString(R.string.continue_pay));
        } else {
            if ((detailRpc.getBankPayInfo() != null) && !TextUtils.isEmpty(detailRpc.getBankPayInfo().getRemittance())) {
                mPayTv.setText(mContext.getString(R.string.other_pay_way));
            } else {
                mPayTv.setText(mContext.getString(R.string.pay_order));
            }
        }
    }

    @Override
    public void unShowPayButton() {
        // GONE removes the button from the layout, unlike showRight(false), which uses INVISIBLE.
        mPayTv.setVisibility(View.GONE);
    }

    @Override
    public void showRight(boolean show) {
        if (show) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called through the binding's debouncing listener. The presenter's cancel runs only from the
     * dialog's afterDilog callback, that is, after the user confirms.
     */
    @OnClick(R.id.tv_right)
    void rightClick(View view) {
        DialogCommonUtil.dialog("您确定要取消订单吗", mContext, new DialogListener() {
            @Override
            public void afterDilog() {
                if (mPresenter != null) {
                    mPresenter.cancel();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the pay and bank ids are handled. Any other view passed here does nothing.
        switch (v.getId()) {
            case R.id.order_pay:
                if (mPresenter != null) {
                    mPresenter.payClick();
                }
                break;
            case R.id.bank_info:
                gotoPaymentExample();
                break;
        }
    }

    /**
     * Sends a fixed example-page address to the presenter's bankInfoClick.
     */
    private void gotoPaymentExample() {
        if (mPresenter != null) {
            mPresenter.bankInfoClick("https://m.shop.example/bank-example.html");
        }
    }
}
