/*
 * Fills MineView's annotated view fields from a layout root and clears them again. The constructor
 * looks up each id in source, checks its type and assigns it straight to the target's
 * package-visible field. unbind sets the same fields back to null and may be called only once.
 * Between the two calls, MineView's setters can use the fields. After unbind, setters that touch
 * them throw NullPointerException, and only scrollToTop guards against that.
 */
package com.qx.wz.qxwz.biz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.mine.view.MineHorizontalItemView;
import com.qx.wz.view.TranslucentScrollView;
import com.qx.wz.view.WaveView;

public class MineView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a repeated call.
     */
    private MineView target;

    @UiThread
    public MineView_ViewBinding(MineView target, View source) {
        this.target = target;

        // Throws IllegalStateException, quoting the field description, when the id is missing or
        // the view is not of the stated class, so layout mismatches surface at bind time.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.msv, "field 'mScrollView'", TranslucentScrollView.class);
        target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
        // tv_logout, tv_mine_login, mhiv_order, mhiv_invoice, mhiv_about, mhiv_invite,
        // mhiv_invite_img, mhiv_cart and auth_right_check_tv are also looked up by
        // MinePresenter_ViewBinding for click handling, so both bindings rely on these ids.
        target.mTvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
        target.mRlMine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'mRlMine'", LinearLayout.class);
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_mine_login, "field 'mTvLogin'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserType = Utils.findRequiredViewAsType(source, R.id.tv_mine_usertype, "field 'mTvUserType'", TextView.class);
        target.mTvCertification = Utils.findRequiredViewAsType(source, R.id.tv_mine_certification, "field 'mTvCertification'", TextView.class);
        target.mRlUnpay = Utils.findRequiredViewAsType(source, R.id.tv_unpay, "field 'mRlUnpay'", TextView.class);
        // Bound as TextView, so the layout must declare iv_unpay, iv_coupon and iv_redeemcode as
        // TextView or a subclass; MineView passes these to MainUtil together with its badges.
        target.mIvUnpay = Utils.findRequiredViewAsType(source, R.id.iv_unpay, "field 'mIvUnpay'", TextView.class);
        target.mRlCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mRlCoupon'", TextView.class);
        target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'mIvCoupon'", TextView.class);
        target.mRlRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_redeemcode, "field 'mRlRedeemCode'", TextView.class);
        target.mIvRedeemCode = Utils.findRequiredViewAsType(source, R.id.iv_redeemcode, "field 'mIvRedeemCode'", TextView.class);
        target.mMhivOrder = Utils.findRequiredViewAsType(source, R.id.mhiv_order, "field 'mMhivOrder'", MineHorizontalItemView.class);
        target.mMhivInvoice = Utils.findRequiredViewAsType(source, R.id.mhiv_invoice, "field 'mMhivInvoice'", MineHorizontalItemView.class);
        target.mMhivAbout = Utils.findRequiredViewAsType(source, R.id.mhiv_about, "field 'mMhivAbout'", MineHorizontalItemView.class);
        target.mMhivWaveview = Utils.findRequiredViewAsType(source, R.id.mhiv_waveview, "field 'mMhivWaveview'", WaveView.class);
        target.mMhivInvite = Utils.findRequiredViewAsType(source, R.id.mhiv_invite, "field 'mMhivInvite'", MineHorizontalItemView.class);
        target.mMhivInviteImg = Utils.findRequiredViewAsType(source, R.id.mhiv_invite_img, "field 'mMhivInviteImg'", ImageView.class);
        target.mMhivCart = Utils.findRequiredViewAsType(source, R.id.mhiv_cart, "field 'mMhivCart'", MineHorizontalItemView.class);
        target.mTvAuthRightCheck = Utils.findRequiredViewAsType(source, R.id.auth_right_check_tv, "field 'mTvAuthRightCheck'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the view fields stay reachable
        // through the copy.
        MineView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only these references are dropped. The views and any listeners on them stay as they are;
        // MinePresenter_ViewBinding.unbind removes the listeners.
        target.mScrollView = null;
        target.mRlHeader = null;
        target.mTvLogout = null;
        target.mRlMine = null;
        target.mTvLogin = null;
        target.mIvIcon = null;
        target.mTvUserName = null;
        target.mTvUserType = null;
        target.mTvCertification = null;
        target.mRlUnpay = null;
        target.mIvUnpay = null;
        target.mRlCoupon = null;
        target.mIvCoupon = null;
        target.mRlRedeemCode = null;
        target.mIvRedeemCode = null;
        target.mMhivOrder = null;
        target.mMhivInvoice = null;
        target.mMhivAbout = null;
        target.mMhivWaveview = null;
        target.mMhivInvite = null;
        target.mMhivInviteImg = null;
        target.mMhivCart = null;
        target.mTvAuthRightCheck = null;
    }
}
