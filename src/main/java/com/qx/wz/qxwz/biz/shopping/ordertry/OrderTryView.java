/*
 * Renders the trial screen from an OrderTry and forwards user actions to the presenter. The
 * constructor binds the layout's views and then registers pull-to-refresh. Taps on the
 * description, the trial button and the detail row go to the presenter. The certification rows
 * open their activities for a result, with codes 1002 and 1003, and the presenter's result handler
 * reloads on those codes. updateOrderTryInfo fills four sections: the trial count and action
 * label, product details, registration notes, and a certification block whose rows and
 * clickability depend on which of personal and company certification the user holds.
 */
package com.qx.wz.qxwz.biz.shopping.ordertry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.OrderTry;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.biz.auth.apply.company.CompanyApplyActivity;
import com.qx.wz.qxwz.biz.common.dialog.SingleConfirmDialog;
import com.qx.wz.qxwz.biz.shopping.ShoppingActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.TextDrawable;

@RootLayout(R.layout.act_order_try_sv)
public class OrderTryView extends OrderTryContract.View
    implements SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.order_try_num)
  TextView orderTryNum;

  @BindView(R.id.order_has_obtain_regist)
  TextView orderHasObtainRegist;

  @BindView(R.id.order_try_num_time_desc)
  TextView orderTryNumTimeDesc;

  @BindView(R.id.order_try_desc)
  TextView orderTryDesc;

  @BindView(R.id.order_try_product_name)
  TextView orderTryProductName;
  @BindView(R.id.order_try_product_name_detail)
  TextView orderTryProductNameDetail;

  @BindView(R.id.order_try_product_instruction)
  TextView orderTryProductInstruction;
  @BindView(R.id.order_try_product_instruction_detail)
  TextView orderTryProductInstructionDetail;

  @BindView(R.id.order_try_coverrange)
  TextView orderTryCoverrange;

  @BindView(R.id.order_try_broadcastformat)
  TextView orderTryBroadcastformat;

  @BindView(R.id.order_try_broadcastfrequency)
  TextView orderTryBroadcastfrequency;

  @BindView(R.id.order_try_registdesc)
  TextView orderTryRegistdesc;
  @BindView(R.id.order_try_registdesc_got)
  TextView orderTryRegistdescGot;

  @BindView(R.id.order_try_personal_and_company_auth)
  TextView orderTryPersonalAndCompanyAuth;
  /**
   * The "got" and "upgrade" children of the certification rows are swapped by updateOrderTryInfo
   * to show a held or a missing certification.
   */
  @BindView(R.id.order_try_personal_and_company_auth_got)
  TextDrawable orderTryPersonalAndCompanyAuthGot;
  @BindView(R.id.order_try_personal_and_company_upgrade)
  TextDrawable orderTryPersonalAndCompanyUpgrade;

  @BindView(R.id.order_try_personalauth)
  TextView orderTryPersonalauth;
  @BindView(R.id.order_try_personalauth_got)
  TextView orderTryPersonalauthGot;
  @BindView(R.id.order_try_personalauth_upgrade)
  TextDrawable orderTryPersonalauthUpgrade;

  @BindView(R.id.order_try_companyauth)
  TextView orderTryCompanyauth;
  @BindView(R.id.order_try_companyauth_got)
  TextView orderTryCompanyauthGot;
  @BindView(R.id.order_try_companyauth_upgrade)
  TextDrawable orderTryCompanyauthUpgrade;
  @BindView(R.id.order_try_swiperefresh)
  SwipeRefreshLayout orderTrySwiperefresh;
  @BindView(R.id.order_try_personalauth_layout)
  RelativeLayout orderTryPersonalauthLayout;
  @BindView(R.id.order_try_companyauth_layout)
  RelativeLayout orderTryCompanyauthLayout;
  @BindView(R.id.order_try_personal_and_company_auth_layout)
  RelativeLayout orderTryPersonalAndCompanyAuthLayout;
  private OrderTryContract.Presenter mPresenter;

  public OrderTryView(Context context, android.view.View root, OrderTryContract.Presenter presenter) {
    mContext = context;
    mPresenter = presenter;
    // setView must run before any bound field is touched; the refresh listener on the next line
    // needs the bound layout.
    setView(root);

    orderTrySwiperefresh.setOnRefreshListener(this);
  }

  /**
   * Nothing to prepare here: all view state is set by updateOrderTryInfo once data arrives.
   */
  @Override
  public void initView() {
  }

  @OnClick(R.id.order_try_desc)
  public void onOrderTryDescClicked() {
    mPresenter.showOrderTryDescDetail();
  }

  @OnClick(R.id.order_has_obtain_regist)
  public void onOrderHasObtainRegistClicked() {
    mPresenter.showOrderHasObtainRegist();
  }

  @OnClick(R.id.order_try_personal_and_company_auth_layout)
  public void onOrderTryPersonalAndCompanyAuthLayoutClicked() {
    // Code 1002 is one of the two codes the presenter's result handler matches to reload after
    // this screen returns; the cast requires the context to be an Activity.
    IntentUtil.startActivityForResult((Activity) getContext(), AuthApplyActivity.class, 1002);
  }

  @OnClick(R.id.order_try_detail_layout)
  public void onOrderTryDetailLayoutClicked() {
    mPresenter.showOrderDetail();
  }

  /**
   * Taps on the personal row do nothing, and every branch of updateOrderTryInfo also makes this
   * row non-clickable.
   */
  @OnClick(R.id.order_try_personalauth_layout)
  public void onOrderTryPersonalauthLayoutClicked() {
  }

  @OnClick(R.id.order_try_companyauth_layout)
  public void onOrderTryCompanyauthLayoutClicked() {
    // Code 1003 brings the same reload in the presenter when the company screen returns.
    IntentUtil.startActivityForResult((Activity) getContext(), CompanyApplyActivity.class, 1003);

  }

  @Override
  public void onRefresh() {
    // The spinner is stopped right after the request starts, not when the response arrives; new
    // data reaches the screen later through updateOrderTryInfo.
    mPresenter.requestData();
    orderTrySwiperefresh.setRefreshing(false);
  }

  @Override
  public void updateOrderTryInfo(@NonNull OrderTry orderTry) {
    if (ObjectUtil.nonNull(orderTry)) {

      //第一部分，订单详情
      orderTryNum.setText(String.valueOf(orderTry.getTryNum()));
      orderTryProductName.setText(String.valueOf(orderTry.getProductName()));
      orderTryProductInstruction.setText(String.valueOf(orderTry.getProductInstruction()));

      //如果该订单额度大于0,提示立即免费试用
      if (orderTry.getTryNum() <= 0) {
        if (orderTry.isHasObtainPersonalAuth() || orderTry.isHasObtainCompanyAuth()) {
          orderHasObtainRegist.setText("已试用去购买");
        } else {
          orderHasObtainRegist.setText("去购买");
        }
      } else {
        orderHasObtainRegist.setText("免费试用");
      }

      // Html.fromHtml shows the two values inside <big> tags at a larger size. They are inserted
      // as received, so any markup in them is rendered as well.
      orderTryNumTimeDesc.setText(Html.fromHtml(
          "试用数量最高达<big>" + orderTry.getTryNumDesc() + "</big>个 | " +
              "试用时长最长达<big>" + orderTry.getTryTimeDesc() + "</big>天"));

      //第二部分，订单详情
      orderTryProductNameDetail.setText(String.valueOf(orderTry.getProductName()));
      orderTryProductInstructionDetail.setText(String.valueOf(orderTry.getProductInstruction()));

      // Each of these three lines formats one value into a string resource that holds a
      // placeholder.
      orderTryCoverrange.setText(getContext().getString(R.string.order_try_coverrange, orderTry.getCoverRange()));

      orderTryBroadcastformat.setText(
          getContext().getString(R.string.order_try_broadcastformat, orderTry.getBroadcastFormat()));

      orderTryBroadcastfrequency.setText(
          getContext().getString(R.string.order_try_broadcastfrequency, orderTry.getBroadcastFrequency()));

      //第三部分，注册说明
      orderTryRegistdesc.setText(String.valueOf(orderTry.getRegistDesc()));
      // The registration "got" marker is made visible on every update, whatever the data holds.
      orderTryRegistdescGot.setVisibility(android.view.View.VISIBLE);

      //第四部分，认证
      orderTryPersonalAndCompanyAuth.setText(orderTry.getPersonalAuthDesc() + "/" + orderTry.getCompanyAuthDesc());
      orderTryPersonalauth.setText(String.valueOf(orderTry.getPersonalAuthDesc()));
      orderTryCompanyauth.setText(String.valueOf(orderTry.getCompanyAuthDesc()));

      // The four branches cover every pairing of the two certification flags, so exactly one runs
      // on each update. Neither held: only the combined row shows, with its upgrade marker, and it
      // is the only clickable row, leading to the 1002 certification flow.
      if (!orderTry.isHasObtainPersonalAuth() && !orderTry.isHasObtainCompanyAuth()) {
        orderTryPersonalAndCompanyAuthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalAndCompanyAuthGot.setVisibility(android.view.View.GONE);
        orderTryPersonalAndCompanyUpgrade.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalauthLayout.setVisibility(android.view.View.GONE);
        orderTryCompanyauthLayout.setVisibility(android.view.View.GONE);
        orderTryPersonalAndCompanyAuthLayout.setClickable(true);
        orderTryPersonalauthLayout.setClickable(false);
        orderTryCompanyauthLayout.setClickable(false);
      } else if (orderTry.isHasObtainPersonalAuth()
          && !orderTry.isHasObtainCompanyAuth()) {
        orderTryPersonalAndCompanyAuthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalAndCompanyAuthGot.setVisibility(android.view.View.GONE);
        orderTryPersonalAndCompanyUpgrade.setVisibility(android.view.View.GONE);
        orderTryPersonalauthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalauthGot.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalauthUpgrade.setVisibility(android.view.View.GONE);
        orderTryCompanyauthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryCompanyauthGot.setVisibility(android.view.View.GONE);
        orderTryCompanyauthUpgrade.setVisibility(android.view.View.VISIBLE);

        orderTryPersonalAndCompanyAuthLayout.setClickable(false);
        orderTryPersonalauthLayout.setClickable(false);
        orderTryCompanyauthLayout.setClickable(true);
      } else if (!orderTry.isHasObtainPersonalAuth()
          && orderTry.isHasObtainCompanyAuth()) {
        orderTryPersonalAndCompanyAuthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalAndCompanyAuthGot.setVisibility(android.view.View.GONE);
        orderTryPersonalAndCompanyUpgrade.setVisibility(android.view.View.GONE);
        orderTryPersonalauthLayout.setVisibility(android.view.View.GONE);
        orderTryPersonalauthGot.setVisibility(android.view.View.GONE);
        orderTryPersonalauthUpgrade.setVisibility(android.view.View.GONE);
        orderTryCompanyauthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryCompanyauthGot.setVisibility(android.view.View.VISIBLE);
        orderTryCompanyauthUpgrade.setVisibility(android.view.View.GONE);

        orderTryPersonalAndCompanyAuthLayout.setClickable(false);
        orderTryPersonalauthLayout.setClickable(false);
        orderTryCompanyauthLayout.setClickable(false);

      } else if (orderTry.isHasObtainPersonalAuth() && orderTry.isHasObtainCompanyAuth()) {
        orderTryPersonalAndCompanyAuthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalAndCompanyAuthGot.setVisibility(android.view.View.GONE);
        orderTryPersonalAndCompanyUpgrade.setVisibility(android.view.View.GONE);
        orderTryPersonalauthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalauthGot.setVisibility(android.view.View.VISIBLE);
        orderTryPersonalauthUpgrade.setVisibility(android.view.View.GONE);
        orderTryCompanyauthLayout.setVisibility(android.view.View.VISIBLE);
        orderTryCompanyauthGot.setVisibility(android.view.View.VISIBLE);
        orderTryCompanyauthUpgrade.setVisibility(android.view.View.GONE);

        orderTryPersonalAndCompanyAuthLayout.setClickable(false);
        orderTryPersonalauthLayout.setClickable(false);
        orderTryCompanyauthLayout.setClickable(false);
      }
    }

  }

  @Override
  public void showSingleConfirmDialog(final OrderTry orderTry) {
    // The dialog body states the current tryNum, and the positive button submits this same
    // OrderTry, whose goods id the presenter sends.
    SingleConfirmDialog dialog = new SingleConfirmDialog.Builder(mContext)
        .setTitle("免费试用")
        .setBody("您当前有" + orderTry.getTryNum() + "个可免费试用的账号\n确认提交试用吗？")
        .setPositive("提交并立即试用")
        .setDesc("申请后可以在\"<font color=#00A0E9>官网-控制中心</font>\"中查看产品服务")
        .setOnClickListener(new SingleConfirmDialog.Builder.OnButtonClickListener() {
          @Override
          public void onPositiveClick() {
            mPresenter.submitOrderTry(orderTry);
          }
        })
        .create();
    dialog.show();
  }

  @Override
  public void showOrderTryDescDetailDialog(String tryDesc) {
    DialogUtil.commonDialog("试用说明", tryDesc, mContext, false);
  }

  @Override
  public void showOrderDetail(String url) {
    // The product URL travels under the "URL" extra for the web view screen to read.
    Intent intent = new Intent(mContext, WebViewActivity.class);
    intent.putExtra("URL", url);
    IntentUtil.startActivity(mContext, intent);
  }

  @Override
  public void goShopping(String pid) {
    Intent mIntent = new Intent(mContext, ShoppingActivity.class);
    // pid is parsed with Integer.valueOf and sent as an Integer extra under "PRODUCTID", so it
    // must be a decimal integer string; a non-numeric id throws NumberFormatException here.
    mIntent.putExtra("PRODUCTID", Integer.valueOf(pid));
    IntentUtil.startActivity(mContext, mIntent);
  }

  @Override
  public void showPidEmptyToast() {
    // Reached from the presenter when its product id is blank, in place of a load.
    AppToast.showToast("pid为空！");
  }
}
