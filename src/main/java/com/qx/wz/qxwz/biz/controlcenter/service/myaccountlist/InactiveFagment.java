/*
 * Sets the inherited mStatus to 1 and leaves all loading and display to AccountFagment; UI events
 * are ignored.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.qx.wz.base.EventClass;

@SuppressLint("ValidFragment")
public class InactiveFagment extends AccountFagment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void prepareGetData() {
        // The value 1 differs from the 2 and 3 set by the sibling subclasses.
        mStatus = 1;
    }

    @Override
    public void onEventOnUI(EventClass even) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
