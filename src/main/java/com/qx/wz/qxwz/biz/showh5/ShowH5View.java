/*
 * Carries out the presenter's decisions on screen: the title bar's right-hand icon switches
 * between cart, share and question images with an optional red dot, and page events become login,
 * share, payment, order-list, dial and mail actions. Each handler gets the JSON object the
 * presenter already parsed and reads fields with optString or optLong, so a missing key becomes an
 * empty string or zero rather than an error. Taps on the back, close and right-hand views are
 * bound here, and the right-hand tap goes back to the presenter's rightClick().
 */
package com.qx.wz.qxwz.biz.showh5;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.h5.BaseH5View;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.biz.common.view.CopyWriterDataDialog;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.biz.partner.reward.views.ShareView;
import com.qx.wz.qxwz.hybird.paydesk.PayDeskManager;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.MainUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.qxwz.view.ControlCenterDialog;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;

import org.json.JSONObject;

public class ShowH5View extends BaseH5View {
    /**
     * Used only to forward right-icon taps.
     */
    private ShowH5Presenter mShowH5Presenter;
    private CopyWriterDataDialog mDialog;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private ControlCenterDialog mCenterDialog;
    /**
     * Created in init() and null before that. hideBadge() and showBadge() check for null.
     */
    private BadgeViewNew mBadgeView;

    public ShowH5View(ShowH5Presenter showH5Presenter) {
        this.mShowH5Presenter = showH5Presenter;

    }

    @Override
    public void init() {
        super.init();
        // Created after super.init(), since the dot is built from mContext.
        mBadgeView = BadgeFactory.createDot(mContext);
    }

    /**
     * 隐藏标题栏右侧按钮及红点
     */
    @Override
    public void hideRightIcon() {
        super.hideRightIcon();
        // Hiding the icon also clears its red dot.
        hideBadge();
    }

    /**购物车*/
    public void showShoppingCart() {
        Logger.d("showShoppingCart");
        // Returns without doing anything when the right-hand image view is absent. The same guard
        // is used in showShare() and showQuestion().
        if (ObjectUtil.isNull(mIvRight)) {
            return;
        }
        if (mIvRight.getVisibility() != View.VISIBLE) {
            mIvRight.setVisibility(View.VISIBLE);
        }
        mIvRight.setImageResource(R.mipmap.shopping_cart);

    }


    /**分享*/
    public void showShare() {
        if (ObjectUtil.isNull(mIvRight)) {
            return;
        }
        if (mIvRight.getVisibility() != View.VISIBLE) {
            mIvRight.setVisibility(View.VISIBLE);
        }
        mIvRight.setImageResource(R.mipmap.icon_share);
    }

    /**使用说明*/
    public void showQuestion() {

        Logger.d("showQuestion");
        if (ObjectUtil.isNull(mIvRight)) {
            return;
        }
        if (mIvRight.getVisibility() != View.VISIBLE) {
            mIvRight.setVisibility(View.VISIBLE);
        }
        mIvRight.setImageResource(R.mipmap.icon_question);
    }

    public void hideBadge() {
        if (ObjectUtil.isNull(mIvRight) || ObjectUtil.isNull(mBadgeView)) {
            return;
        }
        // The last argument is 0 here and 1 in showBadge().
        MainUtil.showHideRedDot(mBadgeView, mIvRight, 0);
    }

    public void showBadge() {
        if (ObjectUtil.isNull(mIvRight) || ObjectUtil.isNull(mBadgeView)) {
            return;
        }
        // The dot is shown only over a visible icon.
        if (mIvRight.getVisibility() == View.VISIBLE) {
            MainUtil.showHideRedDot(mBadgeView, mIvRight, 1);
        }
    }

    public void handErrorJs() {
        stopLoading();
        RNJumpUtil.goLogin(null);
    }

    /**
     * The source value is only logged, and the user is sent to login the same way as in
     * handErrorJs().
     */
    public void handUnNotSource(String source) {
        stopLoading();
        Logger.d("登录: " + source);
        RNJumpUtil.goLogin(null);
    }

    /**打开webView*/
    public void handCmWeb(JSONObject jsonObject) {

        // A missing "url" key passes an empty string to the new activity.
        String url = jsonObject.optString("url");
        WebViewActivity.startRouterActivity(mContext, url);
    }

    /**登录*/
    public void handLogin(JSONObject jsonObject) {
        // The page's "source" value is parsed as a URI and handed to login as routing parameters.
        RNJumpUtil.goLogin(RNJumpUtil.routerParams(Uri.parse(jsonObject.optString("source"))));
    }

    /**session过期*/
    public void handSessionExpired() {

        RNJumpUtil.goLogin(null);
    }


    /**免费试用*/
    public void handFreeTrial(JSONObject jsonObject) {

        // Only productCode is forwarded. The two product id spellings are read only for the log
        // line.
        String productCode = jsonObject.optString("productCode");
        String productId = jsonObject.optString("productId");
        String productid = jsonObject.optString("productid");
        Logger.d("免费试用: " + productCode + productId+productid);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("productCode", productCode);
        RNJumpUtil.goProductTrial(writableMap);

    }

    /**分享*/
    public void handContentShare(JSONObject jsonObject) {

        String type = jsonObject.optString("type");
        // Login is required first when "needlogin" is true. Type "1" shares text, "2" an image,
        // and "3" a link. Any other type value shows nothing. Integer.parseInt cannot fail here
        // because type has already matched one of those literals.
        if (jsonObject.optBoolean("needlogin") && !ConfigUtil.isLogin()) {
            ConfigUtil.goLogin(mContext);

        } else if (!TextUtils.isEmpty(type)) {
            ShareInfo info = new ShareInfo();
            if ("1".equals(type)) {

                info.setType(Integer.parseInt(type));

                String title = jsonObject.optString("title");
                String content = jsonObject.optString("content");

                info.setTitle(title);
                info.setContent(content);
                ShareView.startShare(info, (Activity) mContext);

            } else if ("2".equals(type)) {

                String title = jsonObject.optString("title");
                String description = jsonObject.optString("description");
                String imageUrl = jsonObject.optString("imageUrl");
                String imageData = jsonObject.optString("imageData");
                String thumbData = jsonObject.optString("thumbData");
                String thumbUrl = jsonObject.optString("thumbUrl");

                info.setType(Integer.parseInt(type));

                info.setTitle(title);
                info.setDescription(description);
                info.setImageUrl(imageUrl);
                info.setImageData(imageData);
                info.setThumbData(thumbData);
                info.setThumbUrl(thumbUrl);

                ShareView.startShare(info, (Activity) mContext);

            } else if ("3".equals(type)) {

                String title = jsonObject.optString("title");
                String description = jsonObject.optString("description");
                String linkUrl = jsonObject.optString("linkUrl");
                String thumbData = jsonObject.optString("thumbData");
                String thumbUrl = jsonObject.optString("thumbUrl");

                info.setType(Integer.parseInt(type));

                info.setTitle(title);
                info.setDescription(description);
                info.setLinkUrl(linkUrl);
                info.setThumbData(thumbData);
                info.setThumbUrl(thumbUrl);

                ShareView.startShare(info, (Activity) mContext);

            }
        }
    }

    /**支付*/
    public void showPaydesk(JSONObject jsonObject) {

        // A missing buId reads as 0 and is sent as "0".
        long buId = jsonObject.optLong("buId");
        String buType = jsonObject.optString("buType");
        Logger.d("buId " + buId + " buType " + buType);
        PayDeskManager.getInstance().showReactPayDesk(mContext, buType, String.valueOf(buId), null, null, null);

    }

    /**订单页*/
    public void go2OrderList(JSONObject jsonObject) {
        Logger.d("page " + jsonObject.optString("page"));
        RNJumpUtil.goOrderList();

    }

    /**拨打电话*/
    public void doDialPhone(JSONObject jsonObject) {
        // A missing key dials an empty string. doMailto() below works the same way.
        AppUtil.dial(jsonObject.optString("hostNumber"));
    }

    /**发送邮件*/
    public void doMailto(JSONObject jsonObject) {
        AppUtil.mailto(jsonObject.optString("email"));
    }


    public void handTokenExpire() {
        // Only shown to a logged-in user. Confirming logs out, dismisses the dialog and returns to
        // the home page.
        if (!ConfigUtil.isLogin()) {
            return;
        }

        mCenterDialog = ControlCenterDialog.with((Activity) mContext).title("提示")
                .content(mContext.getString(R.string.token_expire)).initListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ObjectUtil.nonNull(mCenterDialog)) {
                            LoginUtil.loginOut();
                            mCenterDialog.dismiss();
                            RNJumpUtil.goHomePage();
                        }
                    }

                }).show();

    }

    public void handIntroduce() {

    }

    public void handShareDialog(ShareInfo shareInfo) {
        // Assumes mContext is an Activity. The same cast is used by every share and dialog call in
        // this class.
        ShareView.startShare(shareInfo, (Activity) mContext);
    }

    @OnClick(R.id.iv_back_house)
    void backClick() {
        goBack();
    }

    @OnClick(R.id.iv_close_web)
    void finish() {
        ((Activity) getContext()).finish();
    }

    @OnClick(R.id.iv_right_btn_web)
    void onRightClick() {
        mShowH5Presenter.rightClick();
    }

}
