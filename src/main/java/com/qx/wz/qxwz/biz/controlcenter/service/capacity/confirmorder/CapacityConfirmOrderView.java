/*
 * Builds the order-confirmation screen for a capacity purchase and forwards the user's actions to
 * the contract presenter. The presenter pushes data in through the update methods: goods rows,
 * price rows, coupons and notice text. Taps on pay, the agreements, the checkboxes and the coupon
 * controls go back to it. updatePriceList builds a PromotionCal over the price rows, and coupon
 * selection then goes through changePrice into PromotionCal.cal, which rewrites the discount and
 * payable texts and reports the chosen coupon number. Calls should come in this order: initView,
 * then updatePriceList, then updatePromotionList. If PromotionCal does not exist yet, the coupon
 * card is shown but no price is recalculated. The coupon list mCoupons is shared by the main card,
 * the selection dialog and MyAdapter.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.bean.CapacitySettlementBean.OrderGoodsInfoListBean;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CapacityConfirmOrderView extends CapacityConfirmOrderContract.View implements CompoundButton.OnCheckedChangeListener {
    /**
     * Used for string and color resources, the toast, the web view launch and the coupon dialog's
     * builder.
     */
    private Context                    mContext;
    @BindView(R.id.wait_pay)
    TextView mDescTv;
    @BindView(R.id.price)
    TextView mPriceTv;
    @BindView(R.id.pay)
    TextView                           mPayTv;
    @BindView(R.id.checkbox_agreement)
    android.widget.CheckBox            mCheckBox;
    @BindView(R.id.checkbox_agreement1)
    android.widget.CheckBox            mCheckBox1;
    @BindView(R.id.order_list)
    LinearLayout                       mOrderListLL;
    @BindView(R.id.price_list)
    LinearLayout                       mPriceListLL;
    @BindView(R.id.tv_notice)
    TextView                           mTvNotice;
    @BindView(R.id.agreement_all)
    LinearLayout                       mAgreeLL;
    @BindView(R.id.agreement_all1)
    LinearLayout                       mAgreeLL1;
    @BindView(R.id.promotion_detail)
    RelativeLayout                     mPromotionDetailRL;
    @BindView(R.id.promotion_ll)
    LinearLayout                       mPromotionAllLL;
    @BindView(R.id.promotion_other)
    TextView                           mPromotionOtherTv;
    @BindView(R.id.promotion_count)
    TextView                           mPromotionCountTv;
    private CapacityConfirmOrderContract.Presenter mPresenter;
    /**
     * Rebuilt on each non-empty updatePriceList; null before that, so the coupon methods check it
     * before use.
     */
    private PromotionCal                        mPromotionCal;
    /**
     * Currency of the needPay entry, used only as the prefix of the coupon face value on coupon
     * cards.
     */
    private String                              mCurrency;
    /**
     * Shared between the main coupon card and MyAdapter; mSelectPromotion indexes into it.
     */
    private List<CouponsApplyInfo> mCoupons              = new ArrayList<>();
    private MyAdapter                      mAdapter;
    /**
     * Stays -1 until a non-empty coupon list arrives, which resets it to 0; a dialog row tap sets
     * it to that row's position.
     */
    private int                            mSelectPromotion      = -1;
    /**
     * Non-null only while the coupon dialog is open; both ways of closing it set it back to null.
     */
    private AlertDialog                    mDialog;

    public CapacityConfirmOrderView(Context context, View containerView) {
        mContext = context;
        setView(containerView);
    }

    @Override
    public void initView(CapacityConfirmOrderContract.Presenter presenter) {
        // Calls made before initView reach no presenter, because payClick, onCheckedChanged and
        // promotionCountClick all check for null.
        this.mPresenter = presenter;
        mPayTv.setText(mContext.getString(R.string.order_sure));

        mCheckBox.setOnCheckedChangeListener(this);
        mCheckBox1.setOnCheckedChangeListener(this);

        ViewTreeObserver vto = mOrderListLL.getViewTreeObserver();
        // The listener is never removed, so the choice is made again on every layout pass. For
        // example, with a screen height of 1920 the threshold is 960: an order list 800 tall shows
        // the upper agreement block, and one 1200 tall shows the lower one.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mOrderListLL.getWidth();
                int height = mOrderListLL.getHeight();
                // Passes where the list has not been measured yet report zero and are skipped,
                // keeping the current visibility.
                if (width != 0 && height != 0) {
                    if (height <= SharedUtil.getScreenHeight() / 2) {
                        mAgreeLL.setVisibility(View.VISIBLE);
                        mAgreeLL1.setVisibility(View.GONE);
                    } else {
                        mAgreeLL.setVisibility(View.GONE);
                        mAgreeLL1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mPromotionDetailRL.setVisibility(View.GONE);
        mPromotionAllLL.setVisibility(View.GONE);
        // tag_first holds whether the coupon card is selected. promotionClick unboxes it straight
        // to boolean, so it must be set here before any tap.
        mPromotionAllLL.setTag(R.id
                .tag_first, true);
    }

    @Override
    public void updateInfoList(List<OrderGoodsInfoListBean> orderInfoList) {
        // Clears old rows first, so a null or empty list leaves the goods area empty.
        mOrderListLL.removeAllViews();
        if (!CollectionUtil.isEmpty(orderInfoList)) {
            for (OrderGoodsInfoListBean bean : orderInfoList) {
                CapacityOrderInfoView orderinfoView = new CapacityOrderInfoView(mContext);
                mOrderListLL.addView(orderinfoView);
                orderinfoView.refreshViews(bean);
            }
        }
    }

    /**
     * Rebuilds the price rows and the PromotionCal from the price breakdown. If the list is empty
     * or needPay is null, the rows are removed but the previous PromotionCal and currency are
     * kept. mPriceTv becomes the cal target for the top price.
     */
    @Override
    public void updatePriceList(List<PriceBean> payDetail, PriceBean needPay) {
        mPriceListLL.removeAllViews();

        if (!CollectionUtil.isEmpty(payDetail) && !ObjectUtil.isNull(needPay)) {
            mCurrency = needPay.getCurrency();
            mPromotionCal = new PromotionCal(payDetail);
            mPromotionCal.setAllPriceText(mPriceTv);
            for (int i = 0; i < payDetail.size(); i++) {
                View view = Static.INFLATER.inflate(R.layout.orderinfo_price, null);
                TextView descItemTv = (TextView) view.findViewById(R.id
                        .orderinfo_price_item_desc);
                TextView priceItemTv = (TextView) view.findViewById(R.id
                        .orderinfo_price_item_price);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id
                        .orderinfo_price_view);
                TextView descAllTv = (TextView) view.findViewById(R.id
                        .orderinfo_price_desc);
                TextView priceAllTv = (TextView) view.findViewById(R.id
                        .orderinfo_price_all);
                // Every row is inflated with a total section, but only the last row keeps it. With
                // three entries, rows 0 and 1 hide it and row 2 shows needPay.
                if (i != payDetail.size() - 1) {
                    linearLayout.setVisibility(View.GONE);
                }
                PriceBean payDetailBean = payDetail.get(i);

                if (ObjectUtil.nonNull(payDetailBean)) {
                    descItemTv.setText(payDetailBean.getDesc());
                    priceItemTv.setText(payDetailBean.getCurrency() + payDetailBean.getAmount());
                    // A row whose description starts with the promotion string gives its amount
                    // view to PromotionCal as the discount text. If several rows match, the last
                    // one wins.
                    if (StringUtil.isNotBlank(payDetailBean.getDesc())
                            && payDetailBean.getDesc().startsWith(mContext.getString(R.string.promotion))) {
                        mPromotionCal.setPromotionText(priceItemTv);
                    }
                }

                // True only for the last row, because the earlier rows were hidden above. Its
                // total view becomes PromotionCal's payable target.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    descAllTv.setText(needPay.getDesc());
                    priceAllTv.setText(needPay.getCurrency() + needPay.getAmount());
                    mPromotionCal.setPriceText(priceAllTv);
                }

                mPriceListLL.addView(view);
            }
        }
    }


    /**
     * Replaces the coupon contents, shows or hides the coupon area, and applies the first coupon
     * as selected. It also hands that coupon to PromotionCal as the fallback used when later
     * toggles pass null.
     */
    @Override
    public void updatePromotionList(List<CouponsApplyInfo> couponsApplyInfoList) {
        // A null or empty list is replaced by a fresh one, so the clear and addAll below always
        // have a list.
        if (CollectionUtil.isEmpty(mCoupons)) {
            mCoupons = new ArrayList<>();
        }
        mCoupons.clear();
        if (CollectionUtil.isEmpty(couponsApplyInfoList)) {
            mPromotionAllLL.setVisibility(View.GONE);
            mPromotionDetailRL.setVisibility(View.GONE);
        } else {
            mPromotionAllLL.setVisibility(View.VISIBLE);
            mPromotionDetailRL.setVisibility(View.VISIBLE);
            mSelectPromotion = 0;
            if (mPromotionCal != null) {
                mPromotionCal.setCoupon(couponsApplyInfoList.get(mSelectPromotion));
            }
            mCoupons.addAll(couponsApplyInfoList);
            // The link that opens the selection dialog is shown only when there are at least two
            // coupons.
            if (couponsApplyInfoList.size() == 1) {
                mPromotionOtherTv.setVisibility(View.GONE);
            } else {
                mPromotionOtherTv.setVisibility(View.VISIBLE);
            }
            mPromotionOtherTv.setTag(couponsApplyInfoList);
            String str = mContext.getResources().getString(R.string.promotion_count);
            // The resource pattern is filled with the coupon count, for example 3 for a
            // three-coupon list.
            str = String.format(str, couponsApplyInfoList.size());
            mPromotionCountTv.setText(str);

            // Selecting the first coupon recalculates the prices and sends its coupon number to
            // the presenter through PromotionCal.
            changePrice(mPromotionAllLL, true, mCoupons.get(mSelectPromotion));
        }
    }

    @Override
    public void updatePriceDesc(String desc) {
        mDescTv.setText(desc);
    }

    @Override
    public void updatePrice(String all) {
        mPriceTv.setText(all);
    }

    @Override
    public void showAgreeToast(String agree) {
        Toast.makeText(mContext, agree, Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateNoticeTips(String tips) {
        // A blank or null tip leaves the previous notice text in place.
        if (StringUtil.isNotBlank(tips)) {
            mTvNotice.setText(tips);
        }
    }

    @OnClick(R.id.pay)
    void payClick() {
        if (null != mPresenter) {
            mPresenter.orderSureClick();
        }
    }

    @OnClick({R.id.picture, R.id.agreement})
    void agreeQx() {
        AppUtil.goWebView(mContext);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both agreement checkboxes report here, so the presenter gets only the checked state and
        // not which box changed.
        if (null != mPresenter) {
            mPresenter.qxAgreementClick(isChecked);
        }
    }

    /**
     * Fills a coupon card's texts from one coupon; a null coupon leaves the texts as they are. The
     * face value is parsed as a float and cut to an int, so "12.80" shows as the currency followed
     * by 12. A value that is not numeric throws NumberFormatException here, unlike in cal.
     */
    private void promotionUpdatePrice(LinearLayout parent, CouponsApplyInfo coupon) {
        if (coupon != null) {
            TextView promotion_price = (TextView) parent.findViewById(R.id.promotion_price);
            TextView promotion_conditions = (TextView) parent.findViewById(R.id.promotion_conditions);
            TextView promotion_product_name = (TextView) parent.findViewById(R.id.promotion_product_name);
            TextView promotion_product_info = (TextView) parent.findViewById(R.id.promotion_product_info);
            TextView promotion_product_date = (TextView) parent.findViewById(R.id.promotion_product_date);
            float promotionPrice = 0;

            promotionPrice = Float.parseFloat(coupon.getCouponsPrice());
            promotion_price.setText(mCurrency + (int) promotionPrice);
            promotion_conditions.setText(coupon.getCouponsOrderPriceStr());
            promotion_product_name.setText(coupon.getApplyInfo());
            promotion_product_info.setText(coupon.getMobileDesc());
            promotion_product_date.setText(coupon.getExpirationTimeStr());
        }
    }

    /**
     * Applies either the selected (order color) or the unselected (warning color) styling to every
     * part of a coupon card layout. The main card and every dialog row use it.
     */
    private void promotionClickChanged(LinearLayout parent, boolean click) {
        LinearLayout promotion_left = (LinearLayout) parent.findViewById(R.id.promotion_left);
        TextView promotion_price = (TextView) parent.findViewById(R.id.promotion_price);
        TextView promotion_conditions = (TextView) parent.findViewById(R.id.promotion_conditions);
        ImageView promotion_up = (ImageView) parent.findViewById(R.id.promotion_up);
        ImageView promotion_line = (ImageView) parent.findViewById(R.id.promotion_line);
        ImageView promotion_down = (ImageView) parent.findViewById(R.id.promotion_down);
        RelativeLayout promotion_right = (RelativeLayout) parent.findViewById(R.id.promotion_right);
        ImageView promotion_flag = (ImageView) parent.findViewById(R.id.promotion_flag);
        TextView promotion_product_name = (TextView) parent.findViewById(R.id.promotion_product_name);
        TextView promotion_product_info = (TextView) parent.findViewById(R.id.promotion_product_info);
        TextView promotion_product_date = (TextView) parent.findViewById(R.id.promotion_product_date);
        if (click) {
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
        } else {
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

    @OnClick(R.id.promotion_first)
    void promotionClick() {
        // The tag holds the current state, so each tap flips it. For example, true becomes false,
        // which shows the original total, a zero discount and an empty coupon number.
        boolean click = (boolean) mPromotionAllLL.getTag(R.id.tag_first);
        if (click) {
            click = false;
        } else {
            click = true;
        }
        mPromotionAllLL.setTag(R.id.tag_first, click);

        // A null coupon keeps the card text and makes PromotionCal fall back to the last coupon it
        // applied.
        changePrice(mPromotionAllLL, click, null);
    }

    /**
     * Order matters: styling first, then the card text, then the price recalculation, which also
     * reports the coupon number.
     */
    private void changePrice(LinearLayout parent, boolean click, CouponsApplyInfo coupon) {
        // Writing the tag here keeps it in line with selections from updatePromotionList and the
        // dialog, not only with taps on the card.
        mPromotionAllLL.setTag(R.id.tag_first, click);
        promotionClickChanged(parent, click);
        promotionUpdatePrice(parent, coupon);

        if (mPromotionCal != null) {
            mPromotionCal.cal(coupon, click);
        }
    }

    @OnClick(R.id.promotion_count)
    void promotionCountClick() {
        if (null != mPresenter) {
            mPresenter.promotionCountClick();
        }
    }

    /**
     * Builds a new adapter and dialog on every tap, with the current selection highlighted.
     */
    @OnClick(R.id.promotion_other)
    void promotionOtherClick() {
        mAdapter = new MyAdapter(mContext);
        mAdapter.setSelectItem(mSelectPromotion);
        View view = Static.INFLATER.inflate(R.layout.promotion_list, null);
        ListView listView = (ListView) view.findViewById(R.id.promotion_list);
        ImageView next = (ImageView) view.findViewById(R.id.promotion_list_click);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped position becomes the selection, the dialog closes, and that coupon is
                // applied as selected whatever the card's toggle state was.
                mSelectPromotion = position;
                mAdapter.setSelectItem(position);
                mAdapter.notifyDataSetInvalidated();
                if (mDialog != null) {
                    mDialog.cancel();
                }
                mAdapter = null;
                mDialog = null;

                changePrice(mPromotionAllLL, true, mCoupons.get(mSelectPromotion));
            }
        });

        //点击图片关闭优惠券列表弹窗
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the image keeps the current selection and prices. mDialog is
                // already set here because it is created before show.
                mDialog.cancel();
                mAdapter = null;
                mDialog = null;
            }
        });
        mDialog = new AlertDialog.Builder(mContext).setView(view).create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
        // Sized after show to fill the width and wrap its content height.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Keeps the original total taken from the price rows. From it, cal works out the discount and
     * payable texts for the current coupon.
     */
    class PromotionCal {
        private TextView                       mTvPromotion; // 优惠金额
        private TextView                       mTvprice;     // 应付金额
        private TextView                       mTvAllPrice;  //支付页的应付
        /**
         * Comes from the all-price entry, not from needPay as the outer field does.
         */
        private String                         mCurrency;    //货币
        private float                          mOriginPrice; // 原始费用
        private CouponsApplyInfo mCurCoupon;

        /**
         * Uses the entry whose description starts with the all-price string; if several match, the
         * last one wins. If none match, the origin price stays 0 and the currency stays null.
         */
        public PromotionCal(List<PriceBean> payDetails) {
            if (CollectionUtil.notEmpty(payDetails)) {
                for (PriceBean bean : payDetails) {
                    if (ObjectUtil.nonNull(bean)) {
                        String desc = bean.getDesc();
                        if (StringUtil.isNotBlank(desc) && desc.startsWith(mContext.getString(R.string.all_price))) {
                            // A non-numeric amount throws from here out through updatePriceList.
                            mOriginPrice = Float.parseFloat(bean.getAmount());
                            mCurrency = bean.getCurrency();
                        }
                    }
                }
            }
        }

        /**
         * Each text target may stay null; cal skips any that were never set.
         */
        public void setPromotionText(TextView tvPromotion) {
            this.mTvPromotion = tvPromotion;
        }

        public void setPriceText(TextView tvPrice) {
            this.mTvprice = tvPrice;
        }

        public void setAllPriceText(TextView priceText) {
            this.mTvAllPrice = priceText;
        }

        /**
         * Sets the fallback coupon that cal uses when it receives null.
         */
        public void setCoupon(CouponsApplyInfo curCoupon) {
            this.mCurCoupon = curCoupon;
        }

        /**
         * Worked example: origin 100 with a coupon worth "20" and select true gives "-" plus the
         * currency plus "20.00", the currency plus "80.00" as payable, and the coupon number sent
         * to the presenter. With select false the result is "0.00" off, "100.00" payable and an
         * empty coupon number.
         */
        public void cal(CouponsApplyInfo curCoupon, boolean select) {
            if (ObjectUtil.isNull(curCoupon)) {
                curCoupon = mCurCoupon;
            }
            String couponId = null;
            float promotion = 0;
            // A coupon given here becomes the new fallback. If its price does not parse, the
            // discount stays 0, but the finally block still takes its coupon number.
            if (ObjectUtil.nonNull(curCoupon)) {
                mCurCoupon = curCoupon;
                try {
                    promotion = Float.parseFloat(curCoupon.getCouponsPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    couponId = curCoupon.getCouponsNo();
                }
            }

            String promotionStr = null;
            String priceStr = null;

            // Always two decimals, at least one integer digit and no grouping, so 5 becomes
            // "5.00".
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");// 保留两位小数

            try {
                if (select) {
                    // When the coupon is selected but there is no coupon at all, couponId is still
                    // null and that null is sent to the presenter.
                    promotionStr = "-" + mCurrency + (promotion == 0 ? "0.00" : decimalFormat.format(promotion));
                    priceStr = mCurrency + decimalFormat.format(mOriginPrice - promotion);
                    if (ObjectUtil.nonNull(mPresenter)) {
                        mPresenter.updateCouponId(couponId);
                    }
                } else {
                    promotionStr = "-" + mCurrency + "0.00";
                    priceStr = mCurrency + decimalFormat.format(mOriginPrice);
                    if (ObjectUtil.nonNull(mPresenter)) {
                        mPresenter.updateCouponId("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mTvprice and mTvAllPrice both receive the same payable string.
            if (ObjectUtil.nonNull(mTvPromotion)) {
                mTvPromotion.setText(promotionStr);
            }
            if (ObjectUtil.nonNull(mTvprice)) {
                mTvprice.setText(priceStr);
            }
            if (ObjectUtil.nonNull(mTvAllPrice)) {
                mTvAllPrice.setText(priceStr);
            }
        }
    }

    /**
     * Reads the outer mCoupons directly, so its rows always show the current coupon contents. The
     * row at selectItem gets the selected styling.
     */
    public class MyAdapter extends BaseAdapter {
        private int            selectItem = -1;
        private LayoutInflater mInflater  = Static.INFLATER;

        public MyAdapter(Context mContext) {
        }

        public int getCount() {
            // Counts 0 for a null or empty list, so getView is never asked for a row that is not
            // there.
            return CollectionUtil.isEmpty(mCoupons) ? 0 : mCoupons.size();
        }

        public Object getItem(int position) {
            return CollectionUtil.isEmpty(mCoupons) ? null : mCoupons.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given. Each call sets both the text and the styling, because a
         * reused row may carry the other row's state.
         */
        public View getView(int position, View convertView, ViewGroup parentGroup) {
            View contentView = null;
            if (convertView == null) {
                contentView = mInflater.inflate(R.layout.promotion, parentGroup, false);
            } else {
                contentView = convertView;
            }
            LinearLayout parent = (LinearLayout) contentView;

            promotionUpdatePrice(parent, mCoupons.get(position));
            if (position == selectItem) {
                promotionClickChanged(parent, true);
            } else {
                promotionClickChanged(parent, false);
            }

            return contentView;
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }
    }
}
