/*
 * Wires click handlers on the account screen's layout to methods of MinePresenter, and later
 * detaches them. The constructor looks up each required view in source and keeps it in a field. It
 * then installs a listener that forwards a tap to one presenter method; the about row also gets a
 * long-press handler. unbind may be called only once, and it removes the listeners installed here
 * and drops the stored views.
 */
package com.qx.wz.qxwz.biz.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

/**
 * Holds the view references only so that unbind can clear exactly the listeners the constructor
 * set.
 */
public final class MinePresenter_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also uses null here to detect a repeated call.
     */
    private MinePresenter target;

    private View tvMineLoginView;
    private View mhivInviteImgView;
    private View mhivInviteView;
    private View llUnpayView;
    private View llCouponView;
    private View llRedeemcodeView;
    private View mhivCartView;
    private View mhivOrderView;
    private View mhivWorkOrderView;
    private View mhivInvoiceView;
    private View mhivScyView;
    private View mhivAboutView;
    private View tvLogoutView;
    private View authRightCheckTvView;

    /**
     * Must run on the main thread because it changes views. The listeners capture the final
     * parameter target, not the field, so they keep the presenter reachable until unbind removes
     * them.
     */
    @UiThread
    public MinePresenter_ViewBinding(final MinePresenter target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the bound method if the id is not found under
        // source, so a layout lacking any of these ids fails at bind time rather than on tap.
        view = Utils.findRequiredView(source, R.id.tv_mine_login, "method 'goLoginorReg'");
        tvMineLoginView = view;
        // The debouncing listener shares one enabled flag with every other debouncing listener and
        // re-enables it on the next main-thread pass, so a double tap, or two near-simultaneous
        // taps on different rows, calls only one presenter method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLoginorReg();
            }
        });
        view = Utils.findRequiredView(source, R.id.mhiv_invite_img, "method 'clickInviteImg'");
        mhivInviteImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInviteImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.mhiv_invite, "method 'clickInvite'");
        mhivInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInvite();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_unpay, "method 'goUnpay'");
        llUnpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUnpay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'goCoupon'");
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goCoupon();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_redeemcode, "method 'goRedeemCode'");
        llRedeemcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goRedeemCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.mhiv_cart, "method 'goShoppingCart'");
        mhivCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShoppingCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.mhiv_order, "method 'goOrder'");
        mhivOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.mhiv_work_order, "method 'goWorkOrder'");
        mhivWorkOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWorkOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.mhiv_invoice, "method 'goInvoice'");
        mhivInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goInvoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.mhiv_scy, "method 'goSecurySetting'");
        mhivScyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSecurySetting();
            }
        });
        // This row carries two handlers, which is why the description names both methods.
        view = Utils.findRequiredView(source, R.id.mhiv_about, "method 'goAbout' and method 'showBuildInfo'");
        mhivAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAbout();
            }
        });
        // This listener is not debounced. The boolean from showBuildInfo goes back to Android:
        // true consumes the long press, so no click follows and goAbout does not run; false lets
        // the normal click fire on release.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.showBuildInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // MineView.setAuthBtn later toggles whether this view is clickable; while it is not
        // clickable, touches do not reach this listener.
        view = Utils.findRequiredView(source, R.id.auth_right_check_tv, "method 'checkAuthRight'");
        authRightCheckTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkAuthRight();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before anything else makes a second unbind throw instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the view's path back to the presenter; nulling only the
        // field would not, since each listener holds its own captured reference.
        tvMineLoginView.setOnClickListener(null);
        tvMineLoginView = null;
        mhivInviteImgView.setOnClickListener(null);
        mhivInviteImgView = null;
        mhivInviteView.setOnClickListener(null);
        mhivInviteView = null;
        llUnpayView.setOnClickListener(null);
        llUnpayView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        llRedeemcodeView.setOnClickListener(null);
        llRedeemcodeView = null;
        mhivCartView.setOnClickListener(null);
        mhivCartView = null;
        mhivOrderView.setOnClickListener(null);
        mhivOrderView = null;
        mhivWorkOrderView.setOnClickListener(null);
        mhivWorkOrderView = null;
        mhivInvoiceView.setOnClickListener(null);
        mhivInvoiceView = null;
        mhivScyView.setOnClickListener(null);
        mhivScyView = null;
        mhivAboutView.setOnClickListener(null);
        // Only the about row has a long-click listener, so only it needs this extra reset.
        mhivAboutView.setOnLongClickListener(null);
        mhivAboutView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        authRightCheckTvView.setOnClickListener(null);
        authRightCheckTvView = null;
    }
}
