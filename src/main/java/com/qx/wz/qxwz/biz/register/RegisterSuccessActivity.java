/*
 * Shows the screen that follows a successful registration, with the title bar's back text hidden.
 * The only exit wired here is the home button, which closes the activity; the layout comes from
 * the RootLayout annotation.
 */
package com.qx.wz.qxwz.biz.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;

@RootLayout(R.layout.act_register_success)
public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.bt_return_homepage) Button mBtnGoHome;
    @BindView(R.id.tv_left) TextView mTvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(R.color.white);
    }
    /**
     * Runs once views are bound, so mTvBack is non-null here.
     */
    @AfterViews void onCreate() { mTvBack.setVisibility(View.GONE); }
    /**
     * Finishing returns the user to whatever activity sits beneath this one in the back stack.
     */
    @OnClick(R.id.bt_return_homepage)
    public void goHome(View view) { finish(); }


}
