/*
 * Connects ManageAddressView's fields and click methods to views found under the given root. The
 * constructor looks up the title, back, empty layout and list views by id and casts them. It also
 * attaches debouncing listeners that call back() and createAddress(). The create button has a
 * listener but no field, so its view is kept here. unbind nulls the fields, detaches both
 * listeners and drops the saved views, and throws if called a second time.
 */
package com.qx.wz.qxwz.biz.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ManageAddressView_ViewBinding implements Unbinder {

    private ManageAddressView target;
    /**
     * Both views are held only so unbind can remove the listeners it set on them.
     */
    private View mBackView;
    private View mCreateAddressView;

    @UiThread
    public ManageAddressView_ViewBinding(final ManageAddressView target,View source){
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);

        View back_view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvBack' and method 'back'");
        target.mTvBack = Utils.castView(back_view, R.id.tv_left, "field 'mTvBack'",TextView.class);
        mBackView = back_view;
        // The debouncing listener drops a click that arrives right after one is accepted, so a
        // double tap does not call back() twice.
        back_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
        target.mAddressListRv = Utils.findRequiredViewAsType(source, R.id.manage_address_rv, "field 'mAddressListRv'", RecyclerView.class);

        View create_view = Utils.findRequiredView(source, R.id.create_address_tv, "method 'createAddress'");
        mCreateAddressView = create_view;
        // The same debouncing keeps a double tap from starting the create screen twice.
        create_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.createAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageAddressView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTvTitle = null;
            target.mTvBack = null;
            target.mEmptyLayout = null;
            target.mAddressListRv = null;
            // Each listener is removed before its view reference is dropped; after that the view
            // can no longer be reached to detach it.
            mBackView.setOnClickListener(null);
            mBackView = null;
            mCreateAddressView.setOnClickListener(null);
            mCreateAddressView = null;
        }
    }
}
