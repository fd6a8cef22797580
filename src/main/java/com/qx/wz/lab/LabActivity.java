/*
 * Debug panel that shows the current network config, build metadata read by reflection, the device
 * id and the login token, with links to other debug screens. initView binds views and click
 * handlers once from onCreate. bindData rereads every value on each onResume, so values changed
 * while another screen was on top appear fresh on return. The activity also publishes itself
 * through the static RnLabProviderImpl.labActivity between onCreate and onDestroy.
 */
package com.qx.wz.lab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.buildinfo.BuildUtil;
import com.qx.wz.lab.api.ApiListActivity;
import com.qx.wz.lab.crash.list.CrashInfoListActivity;
import com.qx.wz.lab.fps.list.FpsListActivity;
import com.qx.wz.lab.h5.H5FragmentDialog;
import com.qx.wz.lab.loglist.LogListActivity;
import com.qx.wz.lab.rn.AirConfigActivity;
import com.qx.wz.lab.rn.RnConfigActivity;
import com.qx.wz.lab.router.RnLabProviderImpl;
import com.qx.wz.lab.router.list.RouterListActivity;
import com.qx.wz.lab.urlpolicy.UrlPolicysActivity;
import com.qx.wz.net.config.Config;
import com.qx.wz.utils.AppUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Each TextView field is assigned in initView from onCreate before bindData first runs in
 * onResume, so bindData can use them without null checks.
 */
public class LabActivity extends BaseActivity {
    private TextView mTvLeft;
    private TextView mTvCenter;

    private TextView mTvCurEnv;
    private TextView mTvRestUrl;
    private TextView mTVConsoleUrl;
    private TextView mTvH5Url;
    private TextView mTvFtp;

    private TextView mTVRNHostUrl;
    private TextView mTVRNdpKey;

    private TextView mTvCompileMachine;
    private TextView mTvCompileTime;
    private TextView mTvGitBranch;
    private TextView mTvGitSha1;

    private TextView mTvGitCoreBranch;
    private TextView mTvGitCoreSha1;

    private TextView mTvUdid;
    private TextView mPushId;
    private TextView mTvToken;

    private TextView mTvCarsh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);
        initView();
        // Publishes this instance through a static field, which keeps a reference to the activity
        // until onDestroy clears it.
        RnLabProviderImpl.labActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so each field reflects config values as
        // they stand now.
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so a newer LabActivity registered before this
        // one is destroyed keeps its entry.
        if (RnLabProviderImpl.labActivity == this) {
            RnLabProviderImpl.labActivity = null;
        }
        super.onDestroy();
    }

    private void bindData() {
        mTvCurEnv.setText(Config.getPolicyName());
        mTvRestUrl.setText(Config.getBaseUrl());
        mTVConsoleUrl.setText(Config.getsConsoleUrl());
        mTvH5Url.setText(Config.getH5Url());
        // Fetches the deployment info array twice. Index 2 fills the host field and index 1 the
        // key field, so the array needs at least three elements or this throws.
        mTVRNHostUrl.setText(Config.getsRnDeploymentInfo()[2]);
        mTVRNdpKey.setText(Config.getsRnDeploymentInfo()[1] );

        // Each build value is found by class and field name through reflection, so a renamed
        // BuildConfig field isn't caught at compile time and only shows here as whatever BuildUtil
        // returns for it.
        mTvCompileMachine.setText(BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "BUILD_NAME"));
        mTvCompileTime.setText(BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "BUILD_TIME"));
        mTvGitBranch.setText(BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "GIT_BRANCH"));
        mTvGitSha1.setText(BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "GIT_SHA1"));

        mTvGitCoreBranch.setText(BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "GIT_CORE_BRANCH"));
        mTvGitCoreSha1.setText(BuildUtil.getReflactField("com.qx.wz.buildinfo.BuildConfig", "GIT_CORE_SHA1"));
        mTvUdid.setText(AppUtil.getUdid());
        mPushId.setText("");
        // A blank token shows the not-logged-in label instead. getToken is called twice, once for
        // the test and once for the text.
        mTvToken.setText(StringUtil.isBlank(AppUtil.getToken()) ? "未登录" : AppUtil.getToken());
    }

    /**
     * Must run after setContentView. findViewById returns null for an id missing from
     * activity_lab, which would fail later in bindData or here when a listener is set.
     */
    private void initView() {
        mTvLeft = findViewById(R.id.tv_left);
        mTvCenter = findViewById(R.id.tv_center);

        mTvCurEnv = findViewById(R.id.tv_cur_environment);
        mTvRestUrl = findViewById(R.id.tv_rest_url);
        mTVConsoleUrl = findViewById(R.id.tv_console_url);
        mTvH5Url = findViewById(R.id.tv_h5_url);
        mTVRNHostUrl = findViewById(R.id.tv_rn_host_url);
        mTVRNdpKey = findViewById(R.id.tv_rn_deployment);

        mTvCompileMachine = findViewById(R.id.tv_compile_machine);
        mTvCompileTime = findViewById(R.id.tv_compile_time);
        mTvGitBranch = findViewById(R.id.tv_git_branch);
        mTvGitSha1 = findViewById(R.id.tv_git_branch_sha1);

        mTvGitCoreBranch = findViewById(R.id.tv_git_core_branch);
        mTvGitCoreSha1 = findViewById(R.id.tv_git_core_sha1);

        mTvUdid = findViewById(R.id.tv_udid);
        mPushId = findViewById(R.id.tv_push_deviceid);
        mTvToken = findViewById(R.id.tv_token);

        mTvCarsh = findViewById(R.id.tv_carsh);
        mTvFtp = findViewById(R.id.tv_ftp);

        mTvCenter.setText("调试面板");
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // finish() only schedules the close, so the analytics call below still runs.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_download_apk).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens an external build download page with a plain VIEW intent and lets the
                // system pick the app. startActivity throws ActivityNotFoundException if no app
                // can handle it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://ci.example:7070/job/app_build/ws/");
                intent.setData(content_url);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Every handler here follows the same order: perform the action, then report the click to
        // the Sensors Data auto-track helper.
        findViewById(R.id.tv_url_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntentUtil.startActivity(LabActivity.this, UrlPolicysActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_url_list).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntentUtil.startActivity(LabActivity.this, ApiListActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_router_list).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntentUtil.startActivity(LabActivity.this, RouterListActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Unlike its siblings, this handler shows a dialog over this screen instead of starting an
        // activity.
        findViewById(R.id.tv_webview).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                doJumpH5();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_log).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntentUtil.startActivity(LabActivity.this,  LogListActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_carsh).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntentUtil.startActivity(LabActivity.this,  CrashInfoListActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_fps).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntentUtil.startActivity(LabActivity.this,  FpsListActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The target is resolved at run time from the route path string, with no class reference
        // in this module.
        findViewById(R.id.tv_ftp).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if the target is already in the task, the
                // activities above it are closed before it is shown.
                ARouter.getInstance().build("/be/ppareit/swiftp/gui/mainactivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(LabActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_rn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntentUtil.startActivity(LabActivity.this, RnConfigActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_air).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntentUtil.startActivity(LabActivity.this, AirConfigActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Back is consumed by finishing directly and returning true, so the superclass never receives
     * it. Other keys fall through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The cast throws ClassCastException if mContext is not a FragmentActivity. The dialog's class
     * name serves as its fragment tag.
     */
    private void doJumpH5() {
        new H5FragmentDialog().show(((FragmentActivity) mContext).getSupportFragmentManager(), H5FragmentDialog.class.getName());
    }

}
