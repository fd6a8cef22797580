/*
 * Opens the detail screen for one crash file. The file name comes from the "key_crash_detail"
 * intent extra and is passed to a presenter, which is joined to its view; subscribe then sets up
 * the widgets and loads the file's text.
 */
package com.qx.wz.lab.crash.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.utils.ObjectUtil;

public class CrashInfoDetailActivity extends BaseActivity{

    private Context         mContext;
    private CrashInfoDetailPresent mPresenter;
    private CrashInfoDetailView    mCrashInfoDetailView;
    private String          mCrashFileName;
    private View            mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_carshinfo_detail);
        mContext = this;
        initialView();
    }

    /**
     * attachView must come before subscribe, because subscribe does nothing when no view is
     * attached. A missing intent or extra leaves the name null, and the presenter then loads
     * nothing.
     */
    private void initialView() {
        mView = findViewById(R.id.view);
        if(ObjectUtil.nonNull(getIntent())){
            mCrashFileName = getIntent().getStringExtra("key_crash_detail");
        }
        mPresenter = new CrashInfoDetailPresent(mCrashFileName);
        mCrashInfoDetailView = new CrashInfoDetailView(mContext,mView,mPresenter);
        mPresenter.attachView(mCrashInfoDetailView);
        mPresenter.subscribe();
    }

}
