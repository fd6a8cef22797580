/*
 * Butter Knife binding for the company change screen. It looks up the container, back and title
 * views in the given root and fails if any of them is missing. Debounced taps on the back view are
 * routed to close, and unbind reverses every assignment.
 */
package com.qx.wz.qxwz.biz.auth.change;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class CompanyChangeActivity_ViewBinding implements Unbinder {
    private CompanyChangeActivity target;

    private View tvLeftView;

    @UiThread
    public CompanyChangeActivity_ViewBinding(CompanyChangeActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyChangeActivity_ViewBinding(final CompanyChangeActivity target, View source) {
        this.target = target;

        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyChangeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call clears
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mTvLeft = null;
        target.mTvTitle = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
