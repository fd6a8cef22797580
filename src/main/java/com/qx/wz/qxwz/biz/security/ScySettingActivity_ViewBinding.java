/*
 * Connects ScySettingActivity's annotated fields to the views with matching ids. Clicks on tv_left
 * and tv_right are routed to close and rightTitleClick through ButterKnife's debouncing listener,
 * which drops rapid repeat taps. unbind undoes this by clearing the fields and the two listeners,
 * and a second unbind throws IllegalStateException.
 */
package com.qx.wz.qxwz.biz.security;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ScySettingActivity_ViewBinding implements Unbinder {
    private ScySettingActivity target;

    /**
     * Kept so unbind can detach the click listener from the same tv_left view; the next field
     * plays the same role for tv_right.
     */
    private View view7f0a07f5;

    private View view7f0a0842;

    @UiThread
    public ScySettingActivity_ViewBinding(ScySettingActivity target) {
        // With no source view given, lookups run against the activity window's decor view, so
        // binding must happen after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScySettingActivity_ViewBinding(final ScySettingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is missing from
        // the layout.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        view7f0a07f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'rightTitleClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        view7f0a0842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.rightTitleClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScySettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mTvTitle = null;
        target.mTvLeft = null;
        target.mTvRight = null;

        view7f0a07f5.setOnClickListener(null);
        view7f0a07f5 = null;
        view7f0a0842.setOnClickListener(null);
        view7f0a0842 = null;
    }
}
