/*
 * Shows the QR scanning screen, reachable through the router path. Once views are bound, init
 * builds the presenter and view, registers the view as a lifecycle observer so the camera follows
 * the screen's start and stop, attaches the view, and subscribes. onDestroy detaches the presenter
 * before the base teardown.
 */
package com.qx.wz.qxwz.biz.scan;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

@Route(
        name = "扫码",
        path = "/scan/scan-code",
        extras = 1000
)
@RootLayout(R.layout.act_scan)
public class ScanActivity extends QxwzBaseActivity {
    private ScanPresenter mScanPresenter;
    @BindView(R.id.view)
    public View mView;

    @AfterViews
    public void init() {
        // attachView must come before subscribe, because subscribe does nothing while the
        // presenter has no view.
        mScanPresenter = new ScanPresenter(this);
        ScanView mScanView = new ScanView(this,mView,mScanPresenter);
        mScanView.setProvider(this);
        // Observing the lifecycle lets ScanView restart the camera in onStart and stop it in
        // onStop.
        getLifecycle().addObserver(mScanView);
        mScanPresenter.attachView(mScanView);
        mScanPresenter.subscribe();
    }

    public static void startRouterActivity(Context context) {
        // Uses the same path as the @Route annotation on this class.
        routerNavigation(context, ARouter.getInstance().build("/scan/scan-code"));
    }

    @Override
    public void onDestroy() {
        // Detaching drops the presenter's view reference; clearing the field makes a repeated call
        // skip this block.
        if (ObjectUtil.nonNull(mScanPresenter)) {
            mScanPresenter.detachView();
            mScanPresenter = null;
        }
        super.onDestroy();
    }
}
