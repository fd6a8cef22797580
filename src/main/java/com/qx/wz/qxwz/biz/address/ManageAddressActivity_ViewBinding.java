/*
 * Binds the view with id R.id.view into the activity's mView field, and unbind clears it. The
 * one-argument constructor searches from the window's decor view, so the activity's content must
 * already be set or the required lookup fails.
 */
package com.qx.wz.qxwz.biz.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {

    private ManageAddressActivity target;

    @UiThread
    public ManageAddressActivity_ViewBinding(ManageAddressActivity target){
       this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source){
       this.target = target;
       target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageAddressActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target = null;
            target.mView = null;
        }
    }
}
