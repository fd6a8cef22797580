/*
 * Binds ApplyDistributorsOpenView to a layout through Butter Knife's Unbinder contract. The
 * constructor looks up each required view by id, casts it, and stores it in the target's fields.
 * Four of those views get debounced click listeners that call the matching target methods. Those
 * four views are also kept here so unbind can detach their listeners. unbind clears every target
 * field and listener and may run only once; a second call throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.distributors.applyopen;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;
import com.qx.wz.view.REditText;

public class ApplyDistributorsOpenView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as released.
     */
    private ApplyDistributorsOpenView target;
    /**
     * Kept only so unbind can remove this view's listener after the target field has been cleared.
     */
    private View ivVerifyImgView;
    private View rlSmartVerifyView;
    private View btnPartnerApplyView;
    private View tvFwtkView;

    @UiThread
    public ApplyDistributorsOpenView_ViewBinding(final ApplyDistributorsOpenView target, View source) {
        this.target = target;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field and method for that error.
        View view = Utils.findRequiredView(source, R.id.iv_get_verify_img, "field 'mIvVerifyImg' and method 'getVerifyImg'");
        target.mIvVerifyImg = Utils.castView(view, R.id.iv_get_verify_img, "field 'mIvVerifyImg'", ImageView.class);
        this.ivVerifyImgView = view;
        // The debouncing listener ignores further clicks for a short time after one is handled, so
        // a fast double tap calls getVerifyImg once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getVerifyImg();
            }
        });
        // Views without click handlers are looked up and cast in a single call.
        target.mVerifyImg = Utils.findRequiredViewAsType(source, R.id.et_verify_img, "field 'mVerifyImg'", REditText.class);
        target.mRlImVerify = Utils.findRequiredViewAsType(source, R.id.rl_im_verify, "field 'mRlImVerify'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_smart_verify, "field 'mRlSmartVerify' and method 'goToSmartVerifyPage'");
        target.mRlSmartVerify = Utils.castView(view2, R.id.rl_smart_verify, "field 'mRlSmartVerify'", RelativeLayout.class);
        this.rlSmartVerifyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToSmartVerifyPage();
            }
        });
        target.mTvSmartVerify = Utils.findRequiredViewAsType(source, R.id.tv_smart_verify, "field 'mTvSmartVerify'", TextView.class);
        target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCbAgreement'", CheckBox.class);
        target.mSbvVerifyButton = Utils.findRequiredViewAsType(source, R.id.sbv_verify_button, "field 'mSbvVerifyButton'", SmartButtonView.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_partner_apply, "field 'mBtnPartnerApply' and method 'submitApply'");
        target.mBtnPartnerApply = Utils.castView(view3, R.id.btn_partner_apply, "field 'mBtnPartnerApply'", Button.class);
        this.btnPartnerApplyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view through, which matches the View parameter of
                // submitApply.
                target.submitApply(clicked);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_fwtk, "field 'mTvFwtk' and method 'gotoFwtk'");
        target.mTvFwtk = Utils.castView(view4, R.id.tv_fwtk, "field 'mTvFwtk'", TextView.class);
        this.tvFwtkView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoFwtk();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDistributorsOpenView target = this.target;
        // A null target means unbind already ran; throwing stops a second call from touching
        // released fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling these fields drops the target's references to the layout's views.
        target.mIvVerifyImg = null;
        target.mVerifyImg = null;
        target.mRlImVerify = null;
        target.mRlSmartVerify = null;
        target.mTvSmartVerify = null;
        target.mCbAgreement = null;
        target.mSbvVerifyButton = null;
        target.mBtnPartnerApply = null;
        target.mTvFwtk = null;
        // Each listener is removed so the views can no longer call into the released target.
        this.ivVerifyImgView.setOnClickListener(null);
        this.ivVerifyImgView = null;
        this.rlSmartVerifyView.setOnClickListener(null);
        this.rlSmartVerifyView = null;
        this.btnPartnerApplyView.setOnClickListener(null);
        this.btnPartnerApplyView = null;
        this.tvFwtkView.setOnClickListener(null);
        this.tvFwtkView = null;
    }
}
