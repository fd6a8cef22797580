/*
 * Shows a full-screen network-error page whose only action, the home button, finishes the activity
 * and so returns to whatever screen lies beneath it.
 */
package com.qx.wz.qxwz.biz.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;

@RootLayout(R.layout.act_error_network)
public class ErrorNetworkActivity extends QxwzBaseActivity {

    @BindView(R.id.tv_left)
    TextView mTvBack;

    @BindView(R.id.bt_return_homepage)
    Button     mBtnGoHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the black color resource to the base class's status-bar setup.
        setTranslucentStatus(R.color.black);
    }

    @AfterViews
    void onCreate() {
        mTvBack.setVisibility(View.GONE);
    }


    @OnClick(R.id.bt_return_homepage)
    public void goHome(View v){
        finish();
    }
}
