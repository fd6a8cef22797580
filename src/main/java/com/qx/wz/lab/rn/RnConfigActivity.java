/*
 * Debug screen for opening a React Native route by URL and choosing where its code is loaded from.
 * On create it restores the last URL from shared preferences and sets the checkbox from the helper
 * config's remote-developer flag, inverted. Toggling the checkbox writes the inverse back. The
 * jump button saves a non-blank URL under the same preference key and passes it to the LabProvider
 * registered at "/provider/lab-rn", which is RnLabProviderImpl.
 */
package com.qx.wz.lab.rn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.base.AppToast;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.lab.router.provider.LabProvider;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.appconfig.HelperConfigKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RnConfigActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTitle, mTvClearAll, mTvTips;
    private EditText mEtContent;
    private CheckBox mCbSelAll;
    private Button mBtJump;
    /**
     * Holds the URL read from the edit text when jump is pressed; clear-all resets it to empty so
     * a blank field cannot reuse an old value.
     */
    private String mContent;

    private String mRnTips;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_rn_config);
        mTitle = findViewById(R.id.tv_center);
        mTitle.setText("RN调试面板");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvClearAll = findViewById(R.id.tv_clearall);
        mEtContent = findViewById(R.id.et_content);
        mTvTips = findViewById(R.id.tv_tips);
        // Restores the URL last saved by the jump button, so the panel reopens with it; the
        // selection call puts the cursor after the last character.
        String url = SharedUtil.getPreferStr("URL_LAB_RN_ROUTER_URL");
        if (!TextUtils.isEmpty(url)) {
            mEtContent.setText(url);
            mEtContent.setSelection(url.length());
        }
        mCbSelAll = findViewById(R.id.cb_sel_all);
        mBtJump = findViewById(R.id.bt_jump);

        mTvClearAll.setOnClickListener(this);
        mBtJump.setOnClickListener(this);

        // Checked means local code (CodePush) is used instead of the remote developer server
        mCbSelAll.setChecked(!HelperConfigKt.getHelperConfig().isRemoteDeveloper());

        // The listener is attached after the initial setChecked call, so restoring the saved state
        // does not save it again or show the restart toast.
        mCbSelAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the inverse mapping used when the state is restored: checked saves remote
                // as false, unchecked saves it as true. The toast warns that the app must restart
                // before the new setting applies.
                HelperConfigKt.saveConfigRemote(!isChecked);
                Toast.makeText(getContext(), "修改配置后需要重启app", Toast.LENGTH_LONG).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // Runs last in onCreate because it needs mTvTips, which is found above.
        initialTips();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clearall) {
            mContent = "";
            mEtContent.setText("");
        } else if (id == R.id.bt_jump) {
            // The text is read at click time, so edits made after an earlier click are used; if
            // the field or its text is null, the previous mContent is kept.
            if (ObjectUtil.nonNull(mEtContent) && ObjectUtil.nonNull(mEtContent.getText())) {
                mContent = mEtContent.getText().toString();
            }
            // isNotBlank rejects empty text and whitespace-only text; in that case nothing is
            // saved or dispatched, and only a toast is shown.
            if (StringUtil.isNotBlank(mContent)) {
                // Saved before dispatch, so the URL is restored next time even if the target
                // screen closes this activity.
                SharedUtil.setPreferStr("URL_LAB_RN_ROUTER_URL", mContent);
                // For a provider path, ARouter's navigation() returns the provider instance, which
                // is then cast to LabProvider.
                LabProvider provider = (LabProvider) ARouter.getInstance()
                        .build("/provider/lab-rn").navigation();
                provider.routerDispatcher(this, mContent);
            } else {
                AppToast.showToast("路由地址不能为空！！！");
            }
        }
        // Runs after every branch, including clicks that were rejected.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fills the tips view with fixed usage text: what the CodePush switch does, the role of the
     * qxdebug parameter, and a complete example route.
     */
    private void initialTips() {
        mRnTips = "使用说明：\n" +
                "1.设置CodePush开关，关闭的话，则调试的是远程的代码，需要在开发机器上启动node服务；然后在路由设置中将qxdebug设置为开发机的域名/IP地址，点击跳转按钮即可\n" +
                "2.CodePush开关为开启的话，也是需要设置路由的，只不过qxdebug无效，读取的仍然是本地/CodePush上最新的代码；设置好路由，点击跳转即可\n" +
                "3.完整的路由示例：qxapp://rn/info?qxmodule=hybridMall&qxdebug=127.0.0.1&qxneedlogin=1&qxpage=OrderDetail&orderid=12344\"";

        mTvTips.setText(mRnTips);
    }
}
