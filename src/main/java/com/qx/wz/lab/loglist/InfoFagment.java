/*
 * Tab page that lists only info-level logs; it differs from the other log pages only in the status
 * it gives the presenter in prepareGetData, and the other overrides just delegate or do nothing.
 */
package com.qx.wz.lab.loglist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.qx.wz.base.EventClass;
import com.qx.wz.utils.ObjectUtil;

@SuppressLint("ValidFragment")
public class InfoFagment extends LogListFagment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEventOnUI(EventClass event) {

    }

    @Override
    public void prepareGetData() {

        // The base class creates the presenter just before calling this, so the INFO status is in
        // place before any load or search.
        if(ObjectUtil.nonNull(mPresenter)){
            mPresenter.setStatus(LogListPresent.INFO);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
