/*
 * Shows the scan-result login screen. Once views are bound, it sets the title, reads the scanned
 * content and type from the intent, and wires a presenter to a ScanResultView that wraps the root
 * view. That view handles the button clicks and forwards the confirm tap to the presenter, which
 * sends the auth request through its repository.
 */
package com.qx.wz.qxwz.biz.scan.scanresult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;

@RootLayout(R.layout.act_scan_result)
@Route(path = "/scan/scan-result",extras = 1000,name = "扫码结果")
public class ScanResultActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    public View mView;

    @BindView(R.id.tv_center)
    TextView mTitle;

    @BindView(R.id.tv_left)
    TextView mTvBack;

    @Autowired(name = "content")
    String mContent;
    @Autowired(name = "type")
    String mType;
    ScanResultPresenter mPresenter;
    ScanResultView scanResultView;

    @AfterViews
    void onCreate() {
        mTvBack.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.scan_login_title);

        // The extras are read directly from the intent, so these keys must match the ones
        // startRouterActivity passes.
        mContent = getIntent().getStringExtra("content");
        mType = getIntent().getStringExtra("type");

        mPresenter = new ScanResultPresenter<>(mContent,mType);
        scanResultView = new ScanResultView(mView,mPresenter);
        scanResultView.setProvider(this);
        // The view must be attached before any auth call, because the presenter takes its context
        // from the attached view.
        mPresenter.attachView(scanResultView);
        mPresenter.subscribe();

    }

    /**
     * Opens this screen through the router path declared on the class, passing content and type as
     * the string extras that onCreate reads back.
     */
    public static void startRouterActivity(Context context, String content, String type){
        routerNavigation(context, ARouter.getInstance().build("/scan/scan-result")
                .withString("content", content)
                .withString("type", type));
    }
}
