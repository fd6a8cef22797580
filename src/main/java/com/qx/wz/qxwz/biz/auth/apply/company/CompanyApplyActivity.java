/*
 * Hosts CompanyApplyFragment in a container, passing selected launch extras to it as fragment
 * arguments. It also sets up a title bar whose left button closes the screen and whose right
 * button opens a rights page in WebViewActivity. The fragment is created only on first launch.
 */
package com.qx.wz.qxwz.biz.auth.apply.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Route(name = "\u4f01\u4e1a\u8ba4\u8bc1", path = "/auth/upgrade")
public class CompanyApplyActivity extends QxwzBaseActivity {

    /**
     * The title bar is set up on every creation, while the fragment is added only when there is no
     * saved state.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_company_apply);
        initTitlebar();
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    /**
     * Without an intent the arguments bundle stays empty, and the fragment gets no key_img_verify
     * flag.
     */
    private void initFragment() {
        Intent intent = this.getIntent();
        FragmentManager fmg = getSupportFragmentManager();
        FragmentTransaction tran = fmg.beginTransaction();
        CompanyApplyFragment fg = new CompanyApplyFragment();
        Bundle data = new Bundle();
        if (ObjectUtil.nonNull(intent)){
            // Absent extras fall back to -1 for key_use_key and 1 for authtype; the string extras
            // pass through as null.
            data.putInt("key_use_key", intent.getIntExtra("key_use_key",-1));
            data.putString("key_name", intent.getStringExtra("key_name"));
            data.putString("key_mobile", intent.getStringExtra("key_mobile"));
            data.putString("key_custom_use", intent.getStringExtra("key_custom_use"));
            data.putInt("authtype", intent.getIntExtra("authtype", 1));
            // Image verification is always requested when an intent exists, whatever the caller
            // sent.
            data.putBoolean("key_img_verify",true);
        }
        fg.setArguments(data);
        // replace, not add, so the container never stacks a second fragment; a recreated
        // activity keeps its restored fragment.
        tran.replace(R.id.fragment_container, fg);
        tran.commit();
    }

    private void initTitlebar() {
        TextView left = (TextView) findViewById(R.id.tv_left);
        TextView center = (TextView) findViewById(R.id.tv_center);
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setText(R.string.auth_right_profit);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(v -> {
            CompanyApplyActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        right.setVisibility(View.VISIBLE);
        // Opens the rights page through WebViewActivity, which reads the address from the "url"
        // extra.
        right.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", "https://m.vendor.example/user-rights.html?embed=app");
            IntentUtil.startActivity(mContext, intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        center.setText(getString(R.string.auth_right_p2c_title));
    }
}
