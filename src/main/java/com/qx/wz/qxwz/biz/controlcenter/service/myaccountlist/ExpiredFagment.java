/*
 * Sets the inherited mStatus to 3 before the inherited data loading runs, and otherwise relies on
 * AccountFagment for everything; UI events are ignored.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.qx.wz.base.EventClass;

@SuppressLint("ValidFragment")
public class ExpiredFagment extends AccountFagment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void prepareGetData() {
        // The value 3 differs from the 1 and 2 set by the two sibling subclasses.
        mStatus = 3;
    }

    @Override
    public void onEventOnUI(EventClass even) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
