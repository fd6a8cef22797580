/*
 * Renders an order-confirmation screen and forwards the user's choices to an OrderInfoContract
 * presenter. The presenter pushes data in through the update methods: goods rows, price rows,
 * coupons, the description, tips and the total. Clicks on pay, the agreement checkboxes, the
 * coupon card and the coupon count are handed back to the presenter. The inner PromotionCal keeps
 * the pre-coupon total and the current coupon, rewrites the discount and payable text views, and
 * reports the chosen coupon number (or null) to the presenter. updatePriceList must run before
 * updatePromotionList, since it builds PromotionCal and sets the currency used on the coupon card.
 */
package com.qx.wz.qxwz.biz.shopping.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;
import com.qx.wz.qxwz.biz.shopping.choosePayWay.PayWayActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is also the checked-change listener for both agreement checkboxes, so either box
 * reports through the same presenter call.
 */
public class OrderInfoView extends OrderInfoContract.View implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.order_list)
    LinearLayout mOrderListLL;
    @BindView(R.id.pay)
    TextView mPayTv;
    @BindView(R.id.checkbox_agreement)
    CheckBox mCheckBox;
    @BindView(R.id.agreement_all)
    LinearLayout mAgreeLL;
    @BindView(R.id.wait_pay)
    TextView mDescTv;
    @BindView(R.id.price)
    TextView mPriceTv;
    @BindView(R.id.price_list)
    LinearLayout mPriceListLL;
    @BindView(R.id.checkbox_agreement1)
    CheckBox mCheckBox1;
    /**
     * Second agreement block; the layout listener in initView shows exactly one of mAgreeLL and
     * mAgreeLL1 depending on the order list's height.
     */
    @BindView(R.id.agreement_all1)
    LinearLayout mAgreeLL1;
    @BindView(R.id.promotion_detail)
    RelativeLayout mPromotionDetailRL;
    @BindView(R.id.promotion_count)
    TextView mPromotionCountTv;
    @BindView(R.id.promotion_other)
    TextView mPromotionOtherTv;
    /**
     * Coupon card; its R.id.tag_first tag holds a Boolean that tracks whether the coupon is
     * currently applied, and promotionClick toggles it.
     */
    @BindView(R.id.promotion_ll)
    LinearLayout mPromotionAllLL;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private OrderInfoContract.Presenter mPresenter;
    private Context mContext;
    /**
     * Currency of the payable amount, set by updatePriceList and prefixed to the coupon face value
     * on each card.
     */
    private String mCurrency;
    /**
     * Created anew on each non-empty updatePriceList; stays null until then, so coupon changes
     * made earlier do not recalculate prices.
     */
    private PromotionCal mPromotionCal;
    /**
     * Dialog and adapter exist only while the coupon picker is open; both are nulled when it
     * closes.
     */
    private AlertDialog mDialog;
    private MyAdapter mAdapter;

    /**
     * Copy of the latest coupon list, read directly by MyAdapter and indexed by mSelectPromotion.
     */
    private List<CouponsApplyInfo> mCoupons = new ArrayList<>();
    /**
     * Index into mCoupons of the chosen coupon; -1 until a non-empty coupon list arrives, then 0
     * by default.
     */
    private int mSelectPromotion = -1;

    public OrderInfoView(Context context, View view) {
        mContext = context;
        setView(view);
    }

    @Override
    public void initView(OrderInfoContract.Presenter presenter) {
        mPresenter = presenter;
        mPayTv.setText(mContext.getString(R.string.order_sure));
        mCheckBox.setOnCheckedChangeListener(this);
        mCheckBox1.setOnCheckedChangeListener(this);
        // The listener is never removed, so the agreement placement is recomputed on every layout
        // pass, including after updateInfoList refills the list. Example: with a screen height of
        // 1920, a list 900 high keeps the agreement inline (mAgreeLL); a list 1000 high moves it
        // to mAgreeLL1.
        mOrderListLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mOrderListLL.getWidth();
                int height = mOrderListLL.getHeight();
                if (width == 0 || height == 0) {//测量尚未完成
                    return;
                } else {
                    int screenHeight = SharedUtil.getScreenHeight();
                    if (height <= screenHeight / 2) {
                        mAgreeLL.setVisibility(View.VISIBLE);
                        mAgreeLL1.setVisibility(View.GONE);
                    } else {
                        mAgreeLL.setVisibility(View.GONE);
                        mAgreeLL1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Coupon UI starts hidden and marked as applied; updatePromotionList reveals it once
        // coupons exist.
        mPromotionDetailRL.setVisibility(View.GONE);
        mPromotionAllLL.setVisibility(View.GONE);
        mPromotionAllLL.setTag(R.id.tag_first, true);
    }

    @Override
    public void updateInfoList(List<SettlementRpc.OrderGoodsInfoListBean> goodsInfoListBeanList) {
        // Old rows are cleared first, so a null or empty list leaves the section empty.
        mOrderListLL.removeAllViews();
        if (goodsInfoListBeanList == null || goodsInfoListBeanList.isEmpty()) {
            return;
        }
        // False only while the first goods row is built; every later row shows its pre_background
        // separator.
        boolean firstSubLayout = false;
        for (SettlementRpc.OrderGoodsInfoListBean orderGoodsInfoListBean : goodsInfoListBeanList) {
            LinearLayout linearLayout = (LinearLayout) Static.INFLATER.inflate(R.layout.orderinfo, null);
            View preBackground = linearLayout.findViewById(R.id.pre_background);
            TextView productName = (TextView) linearLayout.findViewById(R.id.productName);
            TextView productConfig = (TextView) linearLayout.findViewById(R.id.productConfig);
            TextView productCount = (TextView) linearLayout.findViewById(R.id.productCount);
            TextView productTime = (TextView) linearLayout.findViewById(R.id.productTime);
            productName.setText(new StringBuilder().append(mContext.getString(R.string.productName)).append(orderGoodsInfoListBean.getProductName()).toString());
            productConfig.setText(new StringBuilder().append(mContext.getString(R.string.productConfig)).append(orderGoodsInfoListBean.getProfile()).toString());
            productCount.setText(new StringBuilder().append(mContext.getString(R.string.productCount)).append(orderGoodsInfoListBean.getTotalQuotaNum()).append(mContext.getString(R.string.number)).toString());

            String time;
            int monthNum = orderGoodsInfoListBean.getMonthNum();
            // A positive month count wins; otherwise the duration is shown in days, even when the
            // day count is zero.
            if (monthNum > 0) { // 按月
                time = new StringBuilder().append(monthNum).append(mContext.getString(R.string.one)).append(mContext.getString(R.string.month)).toString();
            } else {
                int dayNum = orderGoodsInfoListBean.getDayNum();
                time = new StringBuilder().append(dayNum).append(mContext.getString(R.string.day)).toString();
            }

            productTime.setText(new StringBuilder().append(mContext.getString(R.string.productTime)).append(time).toString());

            List<PriceBean> orderPayInfoListBeanList = orderGoodsInfoListBean.getOrderPayInfoList();
            if (orderPayInfoListBeanList != null) {
                int i = 0;
                for (PriceBean payInfoListBean : orderPayInfoListBeanList) {
                    View header = Static.INFLATER.inflate(R.layout.order_more_info, null);
                    TextView more_descTv = (TextView) header.findViewById(R.id.more_desc);
                    TextView more_priceTv = (TextView) header.findViewById(R.id.more_price);
                    View view = header.findViewById(R.id.order_info_view);
                    // The order_info_view divider is shown under the last pay-info row of each
                    // goods item only.
                    if (i == orderPayInfoListBeanList.size() - 1) {//只在最后一项显示
                        view.setVisibility(View.VISIBLE);
                    }
                    i++;
                    more_descTv.setText(payInfoListBean.getDesc());
                    // A blank sign is replaced by an empty string so the text reads currency plus
                    // amount; otherwise the sign comes first, as in "-" + currency + "10".
                    String amount = (StringUtil.isBlank(payInfoListBean.getPlusMinus()) ? "" : payInfoListBean.getPlusMinus())
                            + payInfoListBean.getCurrency() + payInfoListBean.getAmount();
                    more_priceTv.setText(amount);
                    linearLayout.addView(header);
                }
            }
            if (firstSubLayout) {//隐藏第一个灰色背景
                preBackground.setVisibility(View.VISIBLE);
            }
            //加入到父layout中
            mOrderListLL.addView(linearLayout);
            firstSubLayout = true;
        }
    }

    @Override
    public void updatePriceList(List<PriceBean> list, PriceBean needPayBean) {
        // Clearing runs before the guard, so missing data or a missing payable entry empties the
        // price section and keeps the previous PromotionCal.
        mPriceListLL.removeAllViews();
        if (list == null || list.isEmpty() || needPayBean == null) {
            return;
        }
        mCurrency = needPayBean.getCurrency();
        mPromotionCal = new PromotionCal(list);
        // The header price view is tied to PromotionCal, so a coupon change rewrites it together
        // with the total row.
        mPromotionCal.setAllPriceText(mPriceTv);
        for (int i = 0; i < list.size(); i++) {
            View linearLayout = Static.INFLATER.inflate(R.layout.orderinfo_price, null);
            TextView descItemTv = (TextView) linearLayout.findViewById(R.id.orderinfo_price_item_desc);
            TextView priceItemTv = (TextView) linearLayout.findViewById(R.id.orderinfo_price_item_price);
            LinearLayout totalLayout = (LinearLayout) linearLayout.findViewById(R.id.orderinfo_price_view);
            TextView descAllTv = (TextView) linearLayout.findViewById(R.id.orderinfo_price_desc);
            TextView priceAllTv = (TextView) linearLayout.findViewById(R.id.orderinfo_price_all);

            // Every row carries a total block, but only the last row keeps it visible, and that
            // row shows needPayBean.
            if (i != list.size() - 1) {//只显示最后一个为灰色背景的共计
                totalLayout.setVisibility(View.GONE);
            }
            PriceBean payDetailBean = list.get(i);

            descItemTv.setText(payDetailBean.getDesc());
            String price = payDetailBean.getCurrency() + payDetailBean.getAmount();
            priceItemTv.setText(price);
            // A row whose description starts with the promotion string becomes PromotionCal's
            // discount view; if several match, the last one is used.
            if (StringUtil.isNotBlank(payDetailBean.getDesc())
                    && payDetailBean.getDesc().startsWith(mContext.getString(R.string.promotion))) {
                mPromotionCal.setPromotionText(priceItemTv);
            }

            // Visibility was set just above, so this branch runs only for the last row.
            if (totalLayout.getVisibility() == View.VISIBLE) {
                descAllTv.setText(needPayBean.getDesc());
                String allPrice = needPayBean.getCurrency() + needPayBean.getAmount();
                priceAllTv.setText(allPrice);
                mPromotionCal.setPriceText(priceAllTv);
            }

            mPriceListLL.addView(linearLayout);
        }
    }

    @Override
    public void updatePromotionList(List<CouponsApplyInfo> couponsApplyInfoListBeanList) {
        // mCoupons is cleared on every call, so an empty update also leaves the picker dialog's
        // adapter with nothing to show.
        mCoupons.clear();
        if (couponsApplyInfoListBeanList == null || couponsApplyInfoListBeanList.isEmpty()) {
            mPromotionAllLL.setVisibility(View.GONE);
            mPromotionDetailRL.setVisibility(View.GONE);
        } else {
            mPromotionAllLL.setVisibility(View.VISIBLE);
            mPromotionDetailRL.setVisibility(View.VISIBLE);
            // The first coupon is preselected and given to PromotionCal before prices are
            // recalculated below.
            mSelectPromotion = 0;
            if (mPromotionCal != null) {
                mPromotionCal.setCoupon(couponsApplyInfoListBeanList.get(mSelectPromotion));
            }
            mCoupons.addAll(couponsApplyInfoListBeanList);//拷贝最新数据
            // The "other" link opens the picker, so it is hidden when there is only one coupon to
            // choose.
            if (couponsApplyInfoListBeanList.size() == 1) {
                mPromotionOtherTv.setVisibility(View.GONE);
            } else {
                mPromotionOtherTv.setVisibility(View.VISIBLE);
            }
            mPromotionOtherTv.setTag(couponsApplyInfoListBeanList);
            String count = mContext.getResources().getString(R.string.promotion_count);
            String promotionCount = String.format(count, couponsApplyInfoListBeanList.size());
            mPromotionCountTv.setText(promotionCount);

            // Fills the card with coupon 0, styles it as selected and recalculates prices with the
            // coupon applied.
            changePrice(mPromotionAllLL, true, mCoupons.get(mSelectPromotion));
        }
    }

    @Override
    public void updatePriceDesc(String desc) {
        mDescTv.setText(desc);
    }

    @Override
    public void updatePrice(String price) {
        mPriceTv.setText(price);
    }

    @Override
    public void showAgreeToast() {
        AppToast.showToast(mContext.getString(R.string.no_agreement));
    }

    @OnClick(R.id.pay)
    void payClick() {
        if (mPresenter != null) {
            mPresenter.orderSureClick();
        }
    }

    @OnClick(R.id.service_agreement)
    void agreeQx() {
        AppUtil.goWebView(mContext);
    }

    @OnClick(R.id.qx_agreement1)
    void agreeQx1() {
        AppUtil.goWebView(mContext);
    }

    /**
     * Fires for both checkboxes; only one of them is visible at a time, as set in initView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mPresenter != null) {
            mPresenter.qxAgreementClick(isChecked);
        }
    }

    /**
     * Fills a coupon card from bean; a null bean leaves the card text unchanged, which is how a
     * plain toggle keeps the current coupon shown.
     */
    private void promotionUpdatePrice(LinearLayout next, CouponsApplyInfo bean) {
        if (bean == null) {
            return;
        }
        TextView promotion_price = (TextView) next.findViewById(R.id.promotion_price);
        TextView promotion_conditions = (TextView) next.findViewById(R.id.promotion_conditions);
        TextView promotion_product_name = (TextView) next.findViewById(R.id.promotion_product_name);
        TextView promotion_product_info = (TextView) next.findViewById(R.id.promotion_product_info);
        TextView promotion_product_date = (TextView) next.findViewById(R.id.promotion_product_date);

        // The face value is parsed as a float and cast to int for display, so "12.5" appears as
        // currency + "12"; PromotionCal still subtracts 12.50.
        float couponPrice = Float.parseFloat(bean.getCouponsPrice());
        String costCouponsPrice = mCurrency + (int) couponPrice;
        promotion_price.setText(costCouponsPrice);
        promotion_conditions.setText(bean.getCouponsOrderPriceStr());
        promotion_product_name.setText(bean.getApplyInfo());
        promotion_product_info.setText(bean.getMobileDesc());
        promotion_product_date.setText(bean.getExpirationTimeStr());
    }

    /**
     * Switches every part of a coupon card between the selected style (order colour, "click"
     * drawables) and the unselected style (warning colour, "unclick" drawables); both branches set
     * the same views, so recycled list rows are always fully restyled.
     */
    private void promotionClickChanged(LinearLayout layout, boolean currentClick) {
        LinearLayout promotion_left = (LinearLayout) layout.findViewById(R.id.promotion_left);
        TextView promotion_price = (TextView) layout.findViewById(R.id.promotion_price);
        TextView promotion_conditions = (TextView) layout.findViewById(R.id.promotion_conditions);
        ImageView promotion_up = (ImageView) layout.findViewById(R.id.promotion_up);
        ImageView promotion_line = (ImageView) layout.findViewById(R.id.promotion_line);
        ImageView promotion_down = (ImageView) layout.findViewById(R.id.promotion_down);
        RelativeLayout promotion_right = (RelativeLayout) layout.findViewById(R.id.promotion_right);
        ImageView promotion_flag = (ImageView) layout.findViewById(R.id.promotion_flag);
        TextView promotion_product_name = (TextView) layout.findViewById(R.id.promotion_product_name);
        TextView promotion_product_info = (TextView) layout.findViewById(R.id.promotion_product_info);
        TextView promotion_product_date = (TextView) layout.findViewById(R.id.promotion_product_date);

        if (currentClick) {//点击
            promotion_left.setBackgroundResource(R.drawable.promotion_left_click);
            promotion_price.setTextColor(mContext.getResources().getColor(R.color.order));
            promotion_conditions.setTextColor(mContext.getResources().getColor(R.color.order));
            promotion_up.setImageResource(R.mipmap.promotion_up_click);
            promotion_line.setBackgroundResource(R.drawable.promotion_click_repeat);
            promotion_down.setImageResource(R.mipmap.promotion_down_click);
            promotion_right.setBackgroundResource(R.drawable.promotion_right_click);
            promotion_flag.setImageResource(R.mipmap.promotion_click);
            promotion_product_name.setTextColor(mContext.getResources().getColor(R.color.order));
            promotion_product_info.setTextColor(mContext.getResources().getColor(R.color.order));
            promotion_product_date.setTextColor(mContext.getResources().getColor(R.color.order));
        } else {//未点击
            promotion_left.setBackgroundResource(R.drawable.promotion_left_unclick);
            promotion_price.setTextColor(mContext.getResources().getColor(R.color.warning));
            promotion_conditions.setTextColor(mContext.getResources().getColor(R.color.warning));
            promotion_up.setImageResource(R.mipmap.promotion_up_unclick);
            promotion_line.setBackgroundResource(R.drawable.promotion_unclick_repeat);
            promotion_down.setImageResource(R.mipmap.promotion_down_unclick);
            promotion_right.setBackgroundResource(R.drawable.promotion_right_unclick);
            promotion_flag.setImageResource(R.mipmap.promotion_unclick);
            promotion_product_name.setTextColor(mContext.getResources().getColor(R.color.warning));
            promotion_product_info.setTextColor(mContext.getResources().getColor(R.color.warning));
            promotion_product_date.setTextColor(mContext.getResources().getColor(R.color.warning));
        }
    }

    /**
     * Toggles the applied state: a true tag becomes false and vice versa, then the card and prices
     * follow the new state. A null bean keeps PromotionCal's current coupon.
     */
    @OnClick(R.id.promotion_flag)
    void promotionClick() {
        boolean click = false;
        if (!(boolean) mPromotionAllLL.getTag(R.id.tag_first)) {
            click = true;
        }
        mPromotionAllLL.setTag(R.id.tag_first, click);
        changePrice(mPromotionAllLL, click, null);
    }

    /**
     * Restyles the card, refreshes its text when a bean is given, then recalculates totals; the
     * recalculation is skipped until updatePriceList has built PromotionCal.
     */
    private void changePrice(LinearLayout layout, boolean click, CouponsApplyInfo bean) {
        promotionClickChanged(layout, click);
        promotionUpdatePrice(layout, bean);
        if (mPromotionCal != null) {
            mPromotionCal.cal(bean, click);
        }
    }

    @OnClick(R.id.promotion_count)
    void promotionCountClick() {
        if (mPresenter != null) {
            mPresenter.promotionCountClick();
        }
    }

    /**
     * Builds a fresh adapter and dialog on each open, with the current selection highlighted.
     */
    @OnClick(R.id.promotion_other)
    void promotionOtherClick() {
        mAdapter = new MyAdapter(mContext);
        mAdapter.setSelectItem(mSelectPromotion);
        View view = Static.INFLATER.inflate(R.layout.promotion_list, null);
        ListView listView = (ListView) view.findViewById(R.id.promotion_list);
        ImageView iv = (ImageView) view.findViewById(R.id.promotion_list_click);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a row records the index, closes the dialog, marks the coupon as applied
                // and applies the chosen coupon to the card and the prices.
                mSelectPromotion = position;
                mAdapter.setSelectItem(position);
                mAdapter.notifyDataSetInvalidated();
                if (mDialog != null) {
                    mDialog.cancel();
                }
                mAdapter = null;
                mDialog = null;
                mPromotionAllLL.setTag(R.id.tag_first, true);
                changePrice(mPromotionAllLL, true, mCoupons.get(mSelectPromotion));
            }
        });
        // The close icon dismisses the picker without changing the selection or the prices.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                mAdapter = null;
                mDialog = null;
            }
        });
        mDialog = new AlertDialog.Builder(mContext).setView(view).create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        // Width is set after show() so the dialog spans the screen width.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void startPayWayActivity(long orderId) {
        Intent intent = new Intent(mContext, PayWayActivity.class);
        // The pay-way screen reads the order id under the "ORDERID" key.
        intent.putExtra("ORDERID", orderId);
        mContext.startActivity(intent);
    }

    @Override
    public void showInfoRpcDialog(InfoRpc infoRpc) {
        DialogUtil.commonDialog(infoRpc.getTitle(), infoRpc.getContent(), mContext, false);
    }

    @Override
    public void updateTip(String tip) {
        // A blank tip is ignored, so the previous tip text stays on screen.
        if (StringUtil.isNotBlank(tip) && mTvTips != null) {
            mTvTips.setText(tip);
        }
    }

    /**
     * Holds the pre-coupon total and the current coupon, and writes discount and payable text into
     * the views registered by updatePriceList.
     */
    class PromotionCal {
        /**
         * Pre-coupon total; stays 0 if no price row's description starts with the all_price
         * string.
         */
        private float originPrice;
        private String currency;
        private CouponsApplyInfo curCoupon;
        private TextView promotionTv;
        private TextView priceTv;
        private TextView allPriceTv;

        /**
         * Scans every row; if several descriptions start with the all_price string, the last one
         * sets originPrice and currency.
         */
        public PromotionCal(List<PriceBean> list) {
            for (PriceBean payDetailBean : list) {
                String desc = payDetailBean.getDesc();
                if (StringUtil.isNotBlank(desc) && desc.startsWith(mContext.getString(R.string.all_price))) {
                    String allPrice = payDetailBean.getAmount();
                    originPrice = Float.parseFloat(allPrice);
                    currency = payDetailBean.getCurrency();
                }
            }
        }

        public void setPromotionText(TextView tv) {
            promotionTv = tv;
        }

        public void setPriceText(TextView tv) {
            priceTv = tv;
        }

        public void setAllPriceText(TextView tv) {
            allPriceTv = tv;
        }

        public void setCoupon(CouponsApplyInfo bean) {
            curCoupon = bean;
        }

        /**
         * A non-null bean replaces the current coupon; null reuses it. Example with originPrice
         * 100 and a coupon of "20": applied gives "-" + currency + "20.00" and currency + "80.00";
         * not applied gives "-" + currency + "0.00" and currency + "100.00".
         */
        public void cal(CouponsApplyInfo bean, boolean click) {
            float cost = 0.00f;
            String couponsNo = null;
            if (bean != null) {
                curCoupon = bean;
            }
            if (curCoupon != null) {
                cost = Float.parseFloat(curCoupon.getCouponsPrice());
                couponsNo = curCoupon.getCouponsNo();
            }
            // Always prints two decimals with at least one integer digit, so 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("######0.00");
            String promotionCost;
            String actualCost;
            if (click) {
                promotionCost = new StringBuilder().append("-").append(currency).append(cost == 0.0f ? "0.00" : df.format(cost)).toString();
                actualCost = new StringBuilder().append(currency).append(df.format((originPrice - cost))).toString();
            } else {
                promotionCost = new StringBuilder().append("-").append(currency).append("0.00").toString();
                actualCost = new StringBuilder().append(currency).append(df.format(originPrice)).toString();
                // When the coupon is not applied, the presenter receives null in place of a coupon
                // number.
                couponsNo = null;
            }
            if (promotionTv != null) {
                promotionTv.setText(promotionCost);
            }
            if (priceTv != null) {
                priceTv.setText(actualCost);
            }
            // The header price and the total row both show the payable amount after the coupon.
            if (allPriceTv != null) {
                allPriceTv.setText(actualCost);
            }

            if(mPresenter != null){
                mPresenter.updateCouponId(couponsNo);
            }
        }
    }

    /**
     * Lists mCoupons in the picker dialog and draws the row at selectItem in the selected style.
     */
    public class MyAdapter extends BaseAdapter {
        private int selectItem = -1;

        private LayoutInflater mInflater;

        /**
         * The context argument is not used; rows are inflated with the shared Static.INFLATER.
         */
        public MyAdapter(Context context) {
            mInflater = Static.INFLATER;
        }

        @Override
        public int getCount() {
            return mCoupons.size();
        }

        @Override
        public Object getItem(int position) {
            return mCoupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; promotionUpdatePrice and promotionClickChanged rewrite
            // both the text and the style, so no leftover state shows.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.promotion, parent, false);
            }
            LinearLayout next = (LinearLayout) convertView;
            promotionUpdatePrice(next, mCoupons.get(position));

            if (position == selectItem) {
                promotionClickChanged(next, true);
            } else {
                promotionClickChanged(next, false);
            }
            return convertView;
        }

        public void setSelectItem(int position) {
            selectItem = position;
        }
    }
}
