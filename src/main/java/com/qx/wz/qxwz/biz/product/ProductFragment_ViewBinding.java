/*
 * Wires ProductFragment to its layout. The constructor looks up the two error panels and the web
 * view, failing if any is missing, and routes both error buttons to clickError through debouncing
 * click listeners. unbind reverses this once: it clears the fragment's fields and the listeners,
 * and it throws if called again.
 */
package com.qx.wz.qxwz.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.qxwz.R;

public class ProductFragment_ViewBinding implements Unbinder {
    private ProductFragment target;

    /**
     * Held only so unbind can remove the network-error button's listener.
     */
    private View view2131755171;

    /**
     * Held only so unbind can remove the system-error button's listener.
     */
    private View view2131755173;

    @UiThread
    public ProductFragment_ViewBinding(final ProductFragment target, View source) {
        this.target = target;

        View view;
        target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
        target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
        target.mRefProView = Utils.findRequiredViewAsType(source, R.id.product_rpwv, "field 'mRefProView'", RefreshProgressWebView.class);

        view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
        view2131755171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickError();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
        view2131755173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickError();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductFragment target = this.target;
        // target is nulled just below, so a second unbind call always lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorNet = null;
        target.mErrorSystem = null;
        target.mRefProView = null;

        view2131755171.setOnClickListener(null);
        view2131755171 = null;
        view2131755173.setOnClickListener(null);
        view2131755173 = null;
    }
}
