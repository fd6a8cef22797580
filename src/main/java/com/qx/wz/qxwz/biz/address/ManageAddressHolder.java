/*
 * Fills one row of the address list and turns the row's default, edit and delete controls into
 * EventBus posts; the holder changes no data itself. setUpView looks up those controls. bindView
 * then reads the AddressListBean at the given position from the adapter's list and writes the
 * name, the phone and the combined address text. It also styles the default toggle and attaches
 * the three click listeners. bindView uses the fields that setUpView fills, so setUpView must have
 * run first. mNameTv, mMobileTv, mDetailAddressTv, mContext and mAddressAdapter come from
 * BaseAddressHolder.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.EventDefaultAddressBean;
import com.qx.wz.qxwz.bean.eventbus.EventDeleteAddress;
import com.qx.wz.qxwz.bean.eventbus.voicecode.EventEditAddress;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class ManageAddressHolder extends BaseAddressHolder {
    LinearLayout mDefaultLayout;
    ImageView mDefaultAddressIv;
    TextView mDefaultAddressTv;
    LinearLayout mEditAddressLayout;
    LinearLayout mDeleteAddressLayout;

    public ManageAddressHolder(View itemView, Context context, AddressAdapter mAddressAdapter) {
        super(itemView, context, mAddressAdapter);
    }

    @Override
    public void setUpView() {
        mDefaultLayout = (LinearLayout) itemView.findViewById(R.id.default_layout);
        mDefaultAddressIv = (ImageView) itemView.findViewById(R.id.default_icon);
        mDefaultAddressTv = (TextView) itemView.findViewById(R.id.default_content);
        mEditAddressLayout = (LinearLayout) itemView.findViewById(R.id.edit_layout);
        mDeleteAddressLayout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
    }

    @Override
    public void bindView(final int position) {
        // When the adapter or its list is missing, the row is left exactly as it was, with any
        // text and listeners from an earlier binding of this holder.
        if (mAddressAdapter != null && mAddressAdapter.getmList() != null) {
            // get throws if the position is outside the list.
            final AddressListBean listBean = mAddressAdapter.getmList().get(position);
            // A null bean likewise leaves the earlier text and listeners in place.
            if (listBean != null) {
                mNameTv.setText(listBean.getLinkman());
                mMobileTv.setText(listBean.getPhone());
                // No separator is added: area "A" and detail "B" give "AB", and a null part shows
                // as the text "null".
                mDetailAddressTv.setText(listBean.getAreaDesc() + listBean.getAddressDetail());
                // Both branches set the icon, the label and the color, so a reused row does not
                // keep the look of the other state.
                if (listBean.isDefaultAddress()) {
                    mDefaultAddressIv.setBackgroundResource(R.mipmap.default_address);
                    mDefaultAddressTv.setText(R.string.default_address);
                    mDefaultAddressTv.setTextColor(mContext.getResources().getColor(R.color.color_f06e00));
                } else {
                    mDefaultAddressIv.setBackgroundResource(R.mipmap.undefault_icon);
                    mDefaultAddressTv.setText(R.string.set_default_address);
                    mDefaultAddressTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                }
                // Each listener captures the final listBean, so a click acts on the bean bound at
                // that moment; rebinding replaces all three listeners.
                mDefaultLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (listBean.isDefaultAddress()) {//默认地址，不能设置为默认地址
                            AppToast.showToast(R.string.is_default_address_now);
                        } else {
                            // The event carries the id as a String, so an id of 42 is sent as
                            // "42".
                            EventBus.getDefault().post(new EventDefaultAddressBean(String.valueOf(listBean.getAddressId())));
                        }
                        // Tracking runs after either branch, so a click on the current default is
                        // still recorded.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                mEditAddressLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The whole bean is posted rather than its id, so the receiver gets every
                        // field of the row.
                        EventBus.getDefault().post(new EventEditAddress(listBean));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                mDeleteAddressLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Only the id string is posted; this holder asks for no confirmation
                        // before the delete event goes out.
                        EventBus.getDefault().post(new EventDeleteAddress(String.valueOf(listBean.getAddressId())));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }
}
