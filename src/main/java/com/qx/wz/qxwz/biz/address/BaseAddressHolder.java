/*
 * Base row holder for address lists: it finds the name, mobile and detail views shared by both row
 * layouts, then lets subclasses find their own views and fill rows from the adapter's list.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;

public abstract class  BaseAddressHolder extends RecyclerView.ViewHolder {
    Context mContext;
    TextView mNameTv;
    TextView mMobileTv;
    TextView mDetailAddressTv;

    AddressAdapter mAddressAdapter;

    public BaseAddressHolder(View itemView,Context context,AddressAdapter adapter) {
        super(itemView);
        mContext=context;
        mAddressAdapter=adapter;

        // This runs inside the super constructor, so a subclass field with an initializer would
        // overwrite what setUpView assigned.
        setUpBaseView();
        setUpView();
    }

    private void setUpBaseView(){
        mNameTv=itemView.findViewById(R.id.name_tv);
        mMobileTv=itemView.findViewById(R.id.mobile_tv);
        mDetailAddressTv=itemView.findViewById(R.id.detail_address_tv);
    }

    public abstract void setUpView();

    public abstract void bindView(int position);
}
