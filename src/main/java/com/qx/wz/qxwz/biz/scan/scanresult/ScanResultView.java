/*
 * Wraps the result screen's root view. The confirm button triggers auth on the presenter, the back
 * button finishes the host activity, and auth outcomes end in a toast.
 */
package com.qx.wz.qxwz.biz.scan.scanresult;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.Worker;

public class ScanResultView extends ScanResultContract.View {

    private ScanResultPresenter mScanPresenter;

    public ScanResultView(View view,ScanResultPresenter presenter) {
        mScanPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {

    }

    @Override
    public void authSuccess() {
        // Navigates home first, then shows the success toast 500 ms later on the main thread.
        RNJumpUtil.goHomePage();
        Worker.postMain(new Runnable() {
            @Override
            public void run() {
                AppToast.showToast(R.string.web_login_success);
            }
        },500L);
    }

    @Override
    public void authFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }

    @OnClick(R.id.pc_login_confirm)
    public void onLoginClick(){
        mScanPresenter.auth();
    }

    /**
     * Casts the view's context to Activity, so the wrapped view must belong to an activity.
     */
    @OnClick(R.id.tv_left)
    public void close(View v) {
        ((Activity) getContext()).finish();
    }
}
