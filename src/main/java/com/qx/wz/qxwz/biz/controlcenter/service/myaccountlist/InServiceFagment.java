/*
 * Sets status code 2 for the inherited list loading and reacts to EventResume events. An
 * ACTIVE_SUCCESS event triggers onRefresh, a MineFragment event is only logged, and every other
 * event is ignored.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.qx.wz.base.EventClass;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.bean.eventbus.EventResume;

@SuppressLint("ValidFragment")
public class InServiceFagment extends AccountFagment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void prepareGetData() {
        mStatus = 2;
    }

    @Override
    public void onEventOnUI(EventClass even) {
        // The constant is on the left of each equals call, so an event with a null name falls
        // through both branches without throwing.
        if (even instanceof EventResume){
            if ("MineFragment".equals(((EventResume) even).getName())) {
                Logger.d("event name = " + ((EventResume) even).getName());
            }else if ("ACTIVE_SUCCESS".equals(((EventResume) even).getName())){
                onRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
