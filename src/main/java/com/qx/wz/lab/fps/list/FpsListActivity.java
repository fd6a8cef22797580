/*
 * Hosts the FPS report list and wires its presenter to its view. initialView creates
 * FpsListPresent and FpsListView over the layout's view, attaches the view and calls subscribe so
 * the widgets exist before any data arrives.
 */
package com.qx.wz.lab.fps.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.utils.ObjectUtil;

public class FpsListActivity extends BaseActivity  {
    private Context mContext;
    private View mView;
    private FpsListView mFpsListView;
    private FpsListPresent mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fps_list);
        mContext = this;
        initialView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from ScreenShotManager on every resume, including the first one after onCreate,
        // so entries deleted in DetailActivity are gone on return.
        if(ObjectUtil.nonNull(mPresenter)) {
            mPresenter.initalData();
        }
    }

    private void initialView() {
        mView=findViewById(R.id.view);
        mPresenter = new FpsListPresent();
        mFpsListView = new FpsListView(mContext,mView,mPresenter);
        mPresenter.attachView(mFpsListView);
        mPresenter.subscribe();
    }
}
