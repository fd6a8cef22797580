/*
 * Screen that lists saved log files: it inflates its layout, then connects a presenter to a view
 * wrapper around the layout's root view and lets the presenter load the list.
 */
package com.qx.wz.lab.crash.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;

/**
 * description: 文件存储的日志列表页面
 */
public class CrashInfoListActivity extends BaseActivity{

    private Context mContext;
    private CrashInfoListPresent mPresenter;
    private CrashInfoListView mCrashInfoListView;
    private View mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_carshinfo_list);
        mContext = this;
        initialView();
    }

    /**
     * 初始化布局
     */
    private void initialView() {
        mView = findViewById(R.id.view);
        mPresenter = new CrashInfoListPresent();
        mCrashInfoListView = new CrashInfoListView(mContext,mView,mPresenter);
        // The view must be attached before subscribe, because subscribe calls back into it to
        // build widgets and deliver the file list.
        mPresenter.attachView(mCrashInfoListView);
        mPresenter.subscribe();
    }
}
