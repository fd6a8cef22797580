/*
 * Binds the fragment's root content view by id and clears it again on unbind.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.outline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class PartnerOutlineFragment_ViewBinding implements Unbinder {
    private PartnerOutlineFragment target;

    @UiThread
    public PartnerOutlineFragment_ViewBinding(PartnerOutlineFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the layout lacks R.id.view, so mView is non-null once binding
        // has finished.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");

    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerOutlineFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mView = null;
    }
}
