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
public class WarnFagment extends LogListFagment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Asks the presenter for WARN before data is loaded; VerboseFagment uses VERBOSE for the
     * same hook. Nothing is set while mPresenter is null.
     */
    @Override
    public void prepareGetData() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.setStatus(LogListPresent.WARN);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventOnUI(EventClass eventClass) {
    }

}
