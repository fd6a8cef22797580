/*
 * Renders one row of the choose-address list: name and phone, plus the full address with a
 * coloured prefix for the default entry. A check icon and accent colour appear when the row's id
 * equals the adapter's chosen id. Tapping a row posts an EventChooseAddress carrying its bean on
 * the default EventBus, which ChooseAddressActivity turns into its result.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.eventbus.EventChooseAddress;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressHolder extends BaseAddressHolder {
    ImageView mChooseAddressIv;

    public ChooseAddressHolder(View itemView, Context context, AddressAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void setUpView() {
        mChooseAddressIv=itemView.findViewById(R.id.choose_address_iv);
    }

    @Override
    public void bindView(int position) {
        // Nothing is bound when the adapter or its list is missing, so the recycled view keeps
        // whatever it showed before.
        if(mAddressAdapter==null|| mAddressAdapter.getmList()==null)
            return;
           final AddressListBean listBean= mAddressAdapter.getmList().get(position);
           if(listBean!=null){
               mNameTv.setText(listBean.getLinkman());
               mMobileTv.setText(listBean.getPhone());
               Logger.e("ttt mAddressAdapter.getmChoosedAddressId() :"+mAddressAdapter.getmChoosedAddressId());
               Logger.e("ttt listBean.getAddressId() :"+listBean.getAddressId());
               // Both branches set visibility and colours, so a recycled view never keeps the
               // highlight of a previous row; with a null chosen id, no row is highlighted.
               if(ObjectUtil.nonNull(mAddressAdapter.getmChoosedAddressId())
                        && mAddressAdapter.getmChoosedAddressId().equals(listBean.getAddressId())) {
                   mChooseAddressIv.setVisibility(View.VISIBLE);
                   mNameTv.setTextColor(mContext.getResources().getColor(R.color.color_f06e00));
                   mMobileTv.setTextColor(mContext.getResources().getColor(R.color.color_f06e00));
               }else {
                   mChooseAddressIv.setVisibility(View.GONE);
                   mNameTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                   mMobileTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
               }
               if(listBean.isDefaultAddress()){
                   SpannableString spannableString=new SpannableString(mContext.getString(R.string.default_address_content)+listBean.getAreaDesc()
                       +listBean.getAddressDetail());
                   // Colours the first six characters of the joined text, which begins with
                   // default_address_content; the whole string must hold at least six characters
                   // or setSpan throws.
                   spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f06e00)),0,6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   mDetailAddressTv.setText(spannableString);
               }else
               mDetailAddressTv.setText(listBean.getAreaDesc()
                       +listBean.getAddressDetail());
               // Each bind replaces the old listener with one that captures this row's final bean.
               itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   @SensorsDataInstrumented
                   public void onClick(View v) {
                       EventBus.getDefault().post(new EventChooseAddress(listBean));
                       // Reports the tap to the Sensors analytics tracker after the event is
                       // posted.
                       SensorsDataAutoTrackHelper.trackViewOnClick(v);
                   }
               });
           }
    }

}
