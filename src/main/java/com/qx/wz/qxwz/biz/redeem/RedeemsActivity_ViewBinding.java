/*
 * Wires RedeemsActivity's bound fields and click methods to views found under a source view, and
 * undoes that wiring. The one-argument constructor searches the window's decor view. Each required
 * lookup throws when its id is missing, and the quoted description names the field or method
 * involved. Clicks on the left text and the right icon go through debouncing listeners to close
 * and showTips.
 */
package com.qx.wz.qxwz.biz.redeem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class RedeemsActivity_ViewBinding implements Unbinder {
    private RedeemsActivity target;

    private View tvLeftView;
    private View ivRightView;

    @UiThread
    public RedeemsActivity_ViewBinding(RedeemsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedeemsActivity_ViewBinding(final RedeemsActivity target, View source) {
        this.target = target;

        View view;
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        // Kept so unbind can remove the click listener after the activity's fields are cleared.
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'showTips'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTips(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedeemsActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mTvLeft = null;
        target.mTvTitle = null;
        target.mIvRight = null;

        // Listeners are detached from the stored views because the activity fields no longer point
        // at them.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;

    }
}
