/*
 * Displays the account screen's state: user name, icon, type, certification, three counters with
 * badges, red dots and login-dependent visibility. MineView_ViewBinding fills the annotated
 * fields, and they are null before binding and after its unbind. The setters therefore assume a
 * bound layout, and only scrollToTop checks for null. Each counter setter passes one badge made in
 * the constructor and one bound text view to MainUtil. The wave animation is driven by startWave
 * and stopWave, and onStart attaches the header to the scroll view.
 */
package com.qx.wz.qxwz.biz.mine;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qx.wz.bitmap.picasso.PicassoProvider;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.ConfirmDialog;
import com.qx.wz.qxwz.biz.main.MainUtil;
import com.qx.wz.qxwz.biz.mine.view.MineHorizontalItemView;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.TranslucentScrollView;
import com.qx.wz.view.WaveView;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;

/**
 * 我的界面
 */
public class MineView extends MineContract.View {
    @BindView(R.id.msv)
    TranslucentScrollView mScrollView;
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.mhiv_waveview)
    WaveView mMhivWaveview;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    @BindView(R.id.rl_mine)
    LinearLayout mRlMine;
    @BindView(R.id.tv_mine_login) //登录-注册
            TextView mTvLogin;
    @BindView(R.id.iv_mine_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_mine_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_mine_usertype)
    TextView mTvUserType;
    @BindView(R.id.tv_mine_certification)
    TextView mTvCertification;
    @BindView(R.id.tv_unpay)
    TextView mRlUnpay;
    @BindView(R.id.iv_unpay)
    TextView mIvUnpay;
    @BindView(R.id.tv_coupon)
    TextView mRlCoupon;
    @BindView(R.id.iv_coupon)
    TextView mIvCoupon;
    @BindView(R.id.tv_redeemcode)
    TextView mRlRedeemCode;
    @BindView(R.id.iv_redeemcode)
    TextView mIvRedeemCode;

    @BindView(R.id.mhiv_order)
    MineHorizontalItemView mMhivOrder; //订单
    @BindView(R.id.mhiv_invoice)
    MineHorizontalItemView mMhivInvoice; //发票
    @BindView(R.id.mhiv_about)
    MineHorizontalItemView mMhivAbout; //关于

    @BindView(R.id.mhiv_invite)
    MineHorizontalItemView mMhivInvite; //邀请好友
    @BindView(R.id.mhiv_invite_img)
    ImageView mMhivInviteImg; //邀请好友图片
    @BindView(R.id.mhiv_cart)
    MineHorizontalItemView mMhivCart; //购物车

    @BindView(R.id.auth_right_check_tv)
    TextView mTvAuthRightCheck; //认证按钮

    /**
     * One badge per counter: bView1 for unpaid orders, bView2 for coupons and bView3 for redeem
     * codes. Each badge is reused on every update rather than recreated.
     */
    private BadgeViewNew bView1;
    private BadgeViewNew bView2;
    private BadgeViewNew bView3;

    /**
     * Only the context and the badges are set here; the bound views arrive later through
     * MineView_ViewBinding.
     */
    public MineView(Context mContext){
        this.mContext = mContext;

        bView1 = BadgeFactory.createCircle(mContext);
        bView2 = BadgeFactory.createCircle(mContext);
        bView3 = BadgeFactory.createCircle(mContext);
    }

    @Override
    void showToast(String msg) {
        AppToast.showToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    void setUserName(String userName) {
        mTvUserName.setText(userName);
    }

    @Override
    void showIcon(@DrawableRes int iconRes) {
        mIvIcon.setImageResource(iconRes);
    }

    @Override
    void setUserType(String userType) {
        mTvUserType.setText(userType);
    }

    @Override
    void setCertification(String certification) {
        mTvCertification.setText(certification);
    }

    @Override
    void setCountStayPayOrder(int countStayPayOrder) {
        MainUtil.showHideRedNumNew(bView1, mIvUnpay, countStayPayOrder);
    }


    @Override
    void setCountStayUseCoupons(int countStayUseCoupons) {
        MainUtil.showHideRedNumNew(bView2, mIvCoupon, countStayUseCoupons);
    }

    @Override
    void setCountStayUseRedeemCode(int countStayUseRedeemCode) {
        MainUtil.showHideRedNumNew(bView3, mIvRedeemCode, countStayUseRedeemCode);
    }

    @Override
    void showAboutRedPoint() {
        mMhivAbout.setRedPointVisible(true);
    }

    @Override
    void hideAboutRedPoint() {
        mMhivAbout.setRedPointVisible(false);
    }

    @Override
    void showConfirmDialog(ConfirmDialog.Listener confirmDialogListener) {
        // getContext() must return an Activity here, otherwise the cast throws ClassCastException.
        ConfirmDialog.with((Activity) getContext()).listener(confirmDialogListener).show();
    }

    @Override
    void scrollToTop() {
        // The null check covers calls made after MineView_ViewBinding.unbind has cleared the
        // field.
        if (ObjectUtil.nonNull(mScrollView)) {
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    @Override
    public void setLogoutVis(boolean isVis) {
        // When logged in, the login prompt disappears and the profile block and logout link show.
        // When logged out, the logout link becomes INVISIBLE and keeps its layout space, while the
        // profile block and the authentication button are removed with GONE.
        if (isVis) {
            mTvLogin.setVisibility(View.GONE);
            mTvLogout.setVisibility(View.VISIBLE);
            mRlMine.setVisibility(View.VISIBLE);
        } else {
            mTvLogout.setVisibility(View.INVISIBLE);
            mTvLogin.setVisibility(View.VISIBLE);
            mRlMine.setVisibility(View.GONE);
            mTvAuthRightCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 显示邀请好友图片
     */
    @Override
    void showInviteImg(String inviteImgUrl) {
        // A null or blank URL leaves whatever image is already shown in place.
        if (StringUtil.isNotBlank(inviteImgUrl)) {
            PicassoProvider.get().load(inviteImgUrl).into(mMhivInviteImg);
        }
    }

    void startWave() {
        mMhivWaveview.startWave();
    }

    void onStart() {
        // Needs mScrollView and mRlHeader bound first; called before binding, it throws
        // NullPointerException.
        mScrollView.setPullZoomView(mRlHeader);
    }

    void stopWave() {
        mMhivWaveview.stopWave();
    }

    @Override
    void setAuthBtn(String authChange, boolean isClick) {
        // The button is shown whatever isClick is, which undoes the GONE set by
        // setLogoutVis(false).
        mTvAuthRightCheck.setVisibility(View.VISIBLE);
        mTvAuthRightCheck.setText(authChange);
        // Only the non-clickable case changes the text colour, to gray_999999; a clickable call
        // leaves the current colour as it is.
        if (!isClick) {
            mTvAuthRightCheck.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
        }
        // setOnClickListener makes a view clickable again, so this must run after
        // MinePresenter_ViewBinding for false to stop taps from reaching checkAuthRight.
        mTvAuthRightCheck.setClickable(isClick);
    }

    @Override
    void showCartRedPoint() {
        mMhivCart.setRedPointVisible(true);
    }

    @Override
    void hideCartRedPoint() {
        mMhivCart.setRedPointVisible(false);
    }

}
