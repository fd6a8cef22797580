/*
 * Fills the renewal order confirmation screen: a presenter pushes data in through the update
 * methods, and user actions go back out through presenter calls. updateInfoList builds one
 * inflated card per ordered product, with a row for each of its payment lines. updatePriceList
 * builds the price breakdown and puts the final payable amount under its last row. A layout
 * listener decides which of two agreement blocks is visible, based on how tall the order list is.
 * Click handlers, and both agreement checkboxes, do nothing until initView has stored the
 * presenter.
 */
package com.qx.wz.qxwz.biz.renew.order;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RenewRpc;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.bean.RenewRpc.OrderGoodsInfoListBean;
import com.qx.wz.qxwz.biz.renew.order.RenewOrderInfoContract.Presenter;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.List;

public class RenewOrderInfoView extends RenewOrderInfoContract.View implements
    OnCheckedChangeListener {
  @BindView(R.id.wait_pay)
  TextView mDescTv;
  @BindView(R.id.price)
  TextView mPriceTv;
  @BindView(R.id.checkbox_agreement)
  CheckBox mCheckBox;
  @BindView(R.id.checkbox_agreement1)
  CheckBox mCheckBox1;
  @BindView(R.id.pay)
  TextView mPayTv;
  @BindView(R.id.order_list)
  LinearLayout mOrderListLL;
  @BindView(R.id.price_list)
  LinearLayout mPriceListLL;
  @BindView(R.id.agreement_all)
  LinearLayout mAgreeLL;
  @BindView(R.id.agreement_all1)
  LinearLayout mAgreeLL1;
  @BindView(R.id.redeem_name)
  TextView mTvRedeemName;
  private Context mContext;
  private Presenter mPresenter;
  /**
   * Rebuilt on every updatePriceList call that has data, so it only reflects the latest price
   * list.
   */
  private PromotionCal mPromotionCal;

  /**
   * mContext is assigned before setView, so any code reached from setView can already use it.
   */
  public RenewOrderInfoView(Context context, View contentView) {
    mContext = context;
    setView(contentView);
  }

  @Override
  public void initView(Presenter presenter) {
    this.mPresenter = presenter;
    mPayTv.setText(mContext.getString(R.string.order));
    mCheckBox.setOnCheckedChangeListener(this);
    mCheckBox1.setOnCheckedChangeListener(this);
    // The listener stays registered, so the check runs again on every layout pass, including after
    // updateInfoList adds or removes cards.
    mOrderListLL.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {

        // Only once the order list has been laid out
        if (mOrderListLL.getWidth() != 0 && mOrderListLL.getHeight() != 0) {
          // Example: on a 1920 px screen a 900 px list is at most 960, so the first block shows
          // and the second is hidden; a 1200 px list swaps them.
          if (mOrderListLL.getHeight() <= (SharedUtil.getScreenHeight() / 2)){
            mAgreeLL.setVisibility(View.VISIBLE);
            mAgreeLL1.setVisibility(View.GONE);
          }else{
            mAgreeLL.setVisibility(View.GONE);
            mAgreeLL1.setVisibility(View.VISIBLE);
          }
        }

      }
    });
  }

  @Override
  public void updateInfoList(List<OrderGoodsInfoListBean> orderGoodsInfoList) {
    // The list is cleared before the null/empty check, so an empty update also wipes cards from
    // any earlier call.
    mOrderListLL.removeAllViews();
    if (orderGoodsInfoList == null || orderGoodsInfoList.isEmpty()) return;
    // Stays false only for the first card, so every card after the first shows its pre_background
    // separator.
    boolean hasMore = false;
    for (OrderGoodsInfoListBean orderInfoBean : orderGoodsInfoList) {
      LinearLayout infoLayout = (LinearLayout) Static.INFLATER.inflate(R.layout.orderinfo, null);
      View preBg = infoLayout.findViewById(R.id.pre_background);
      TextView productNameTv = infoLayout.findViewById(R.id.productName);
      TextView productConfigTv = infoLayout.findViewById(R.id.productConfig);
      TextView productCountTv = infoLayout.findViewById(R.id.productCount);
      TextView productTimeTv = infoLayout.findViewById(R.id.productTime);
      productNameTv.setText(mContext.getString(R.string.productName) + orderInfoBean.getProductName());
      productConfigTv.setText(mContext.getString(R.string.productConfig) + orderInfoBean.getConfig());
      productCountTv.setText(mContext.getString(R.string.productCount) + orderInfoBean.getTotalQuotaNum() +
          mContext.getString(R.string.number));
      String productTime;
      // A positive month count wins; otherwise the duration is shown in days, even when the day
      // count is zero.
      if (orderInfoBean.getMonthNum() > 0) {
        productTime = orderInfoBean.getMonthNum() + mContext.getString(R.string.one) + mContext.getString(R.string.month);
      } else {
        productTime = orderInfoBean.getDayNum() + mContext.getString(R.string.day);
      }
      productTimeTv.setText(mContext.getString(R.string.productTime) + productTime);
      List<PriceBean> orderPayInfoListBeanList = orderInfoBean.getOrderPayInfoList();
      if (orderPayInfoListBeanList != null) {
        int i = 0;
        for (PriceBean payListBean :
            orderPayInfoListBeanList) {
          View moreOrderLayout = Static.INFLATER.inflate(R.layout.order_more_info, null);
          TextView tvMoreDesc = moreOrderLayout.findViewById(R.id.more_desc);
          TextView tvMorePrice = moreOrderLayout.findViewById(R.id.more_price);
          View viewMoreInfo = moreOrderLayout.findViewById(R.id.order_info_view);
          // Only the last payment row of each card shows order_info_view; earlier rows keep the
          // layout's default visibility.
          if (i == (orderPayInfoListBeanList.size() - 1)) {
            viewMoreInfo.setVisibility(View.VISIBLE);
          }
          i++;
          tvMoreDesc.setText(payListBean.getDesc());
          // A blank sign is dropped, so a sign "-", currency "¥" and amount "5" give "-¥5", while
          // no sign gives "¥5".
          String priceString = (StringUtil.isBlank(payListBean.getPlusMinus()) ?
              "" : payListBean.getPlusMinus()) + payListBean.getCurrency() + payListBean.getAmount();
          tvMorePrice.setText(priceString);
          infoLayout.addView(moreOrderLayout);
        }
      }
      if (hasMore) {
        preBg.setVisibility(View.VISIBLE);
      }
      hasMore = true;
      mOrderListLL.addView(infoLayout);
    }
  }

  @Override
  public void updatePriceList(List<PriceBean> payList, PriceBean realPayBean) {
    mPriceListLL.removeAllViews();
    // A missing realPayBean cancels the whole breakdown, because the final total row could not be
    // filled.
    if (payList == null || payList.isEmpty() || realPayBean == null) return;
    mPromotionCal = new PromotionCal(payList);
    mPromotionCal.setAllPriceText(mPriceTv);
    for (int i = 0; i < payList.size(); i++) {
      View priceLayout = Static.INFLATER.inflate(R.layout.orderinfo_price, null);
      TextView tvPriceItemDesc = priceLayout.findViewById(R.id.orderinfo_price_item_desc);
      TextView tvPriceItemPrice = priceLayout.findViewById(R.id.orderinfo_price_item_price);
      LinearLayout llLastPriceInfo = priceLayout.findViewById(R.id.orderinfo_price_view);
      TextView tvLastDesc = priceLayout.findViewById(R.id.orderinfo_price_desc);
      TextView tvLastPrice = priceLayout.findViewById(R.id.orderinfo_price_all);
      // Only the final row keeps its summary section. With three entries, rows 0 and 1 hide it and
      // row 2 shows realPayBean.
      if (i != payList.size() - 1) {
        llLastPriceInfo.setVisibility(View.GONE);
      }
      PriceBean priceBean = payList.get(i);
      tvPriceItemDesc.setText(priceBean.getDesc());
      tvPriceItemPrice.setText(priceBean.getCurrency() + priceBean.getAmount());
      // A row counts as a promotion when its description starts with the promotion string. If
      // several match, the last one overrides the stored view.
      if (StringUtil.isNotBlank(priceBean.getDesc())
          && priceBean.getDesc().startsWith(mContext.getString(R.string.promotion))) {
        mPromotionCal.setPromotionText(tvPriceItemPrice);
      }
      // Visibility stands in for the last-row test here, since only the final row still has its
      // summary section visible.
      if (llLastPriceInfo.getVisibility() == View.VISIBLE) {
        tvLastDesc.setText(realPayBean.getDesc());
        tvLastPrice.setText(realPayBean.getCurrency() + realPayBean.getAmount());
        mPromotionCal.setPriceText(tvLastPrice);
      }
      mPriceListLL.addView(priceLayout);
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

  @Override public void showAgreeToast(String desc) {
    Toast.makeText(mContext, desc, Toast.LENGTH_LONG).show();
  }

  @Override
  public void updateRedeemInfo(String info) {
    // A blank value leaves the previously shown redeem text in place instead of clearing it.
    if (StringUtil.isNotBlank(info)) {
      mTvRedeemName.setText(info);
    }
  }

  @OnClick(R.id.pay)
  void payClick() {
    // Clicks that come before initView has stored the presenter are ignored.
    if (mPresenter != null) {
      mPresenter.orderSureClick();
    }
  }

  @OnClick(R.id.rl_renew_redeem)
  void gotoRedeem() {
    if (mPresenter != null) {
      mPresenter.redeemClick();
    }
  }

  @OnClick(R.id.qx_agreement)
  void agreeQx() {
    AppUtil.goWebView(mContext);
  }
  @OnClick(R.id.qx_agreement1)
  void agreeQx1() {
    AppUtil.goWebView(mContext);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (mPresenter != null) {
      mPresenter.qxAgreementClick(isChecked);
    }
  }

  /**
   * Pulls the original total out of the price list and keeps references to the promotion, final
   * price and total views set during updatePriceList.
   */
  class PromotionCal {
    private float originPrice;
    private String currency;
    private TextView promotionTv;
    private TextView priceTv;
    private TextView allPriceTv;

    public PromotionCal(List<PriceBean> payList) {
      if (!CollectionUtil.isEmpty(payList)) {
        for (PriceBean bean : payList) {
          String desc = bean.getDesc();
          // Each entry whose description starts with the all_price string overwrites the previous
          // one, so the last match wins. A non-numeric amount makes Float.parseFloat throw
          // NumberFormatException.
          if (StringUtil.isNotBlank(desc) && desc.startsWith(mContext.getString(R.string.all_price))) {
            originPrice = Float.parseFloat(bean.getAmount());
            currency = bean.getCurrency();
          }
        }
      }
    }

    /**
     * These setters only store the TextView reference; they do not change its text.
     */
    public void setPromotionText(TextView tv) {
      promotionTv = tv;
    }

    public void setPriceText(TextView tv) {
      priceTv = tv;
    }

    public void setAllPriceText(TextView tv) {
      allPriceTv = tv;
    }


  }
}
