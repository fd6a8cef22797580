/*
 * Binds the fragment's root view field by resource id and clears it again on unbind;
 * findRequiredView throws when the id is not found in the inflated layout. unbind may run once
 * only: a second call throws IllegalStateException because the target is already null.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.binded;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class UnionBindedFragment_ViewBinding implements Unbinder {
    private UnionBindedFragment target;

    @UiThread
    public UnionBindedFragment_ViewBinding(UnionBindedFragment target, View source) {
        this.target = target;

        target.mView = Utils.findRequiredView(source, R.id.frag_union_register_view, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionBindedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mView = null;
    }
}
