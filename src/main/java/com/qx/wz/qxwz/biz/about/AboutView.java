/*
 * Drives the About page UI. It shows the current version "2.8.6", a newest version taken from the
 * "VERSION" preference or from the presenter, and the cache size. Row clicks open web pages, clear
 * the cache through the presenter, or open the update download dialog. A private version
 * comparison decides whether a newer version exists. That decision controls both the update hint
 * in updateNewestAppVersion and whether checkoutUpdate acts.
 */
package com.qx.wz.qxwz.biz.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.biz.update.AppUpdate;
import com.qx.wz.utils.HttpUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ProcessUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

public class AboutView extends AboutContract.View {

    AboutPresenter mAboutPresenter;

    /**
     * 当前版本
     */
    @BindView(R.id.tv_current_version)
    TextView mTvCurrVersion;

    /**
     * 最新版本
     */
    @BindView(R.id.tv_app_version)
    TextView mTvAppVersion;

    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    /**
     * 版本更新！
     */
    @BindView(R.id.tv_app_version_iv)
    ImageView mIvAppVersion;
    @BindView(R.id.ll_update_app)
    LinearLayout mLlUpdateApp;

    /**
     * The context is stored before setView is called, and the presenter is kept as the concrete
     * AboutPresenter.
     */
    public AboutView(Context context, View rootView, AboutPresenter presenter) {
        this.mContext = context;
        setView(rootView);
        this.mAboutPresenter = presenter;
    }

    /**
     * Starts the asynchronous cache-size read first, then fills the version rows from the
     * preference stored under "VERSION". The cache text is set later, when the read reports back.
     */
    public void initViews(){
        mAboutPresenter.getCacheSize();
        mTvCurrVersion.setText("2.8.6");
        String newestAppVersion = SharedUtil.getPreferStr("VERSION");
        updateNewestAppVersion(newestAppVersion);
    }

    public void showNewestAppVersion(String version) {
        updateNewestAppVersion(version);
        // Hides the loading indicator once the version row has been updated.
        HttpUtil.hideLoading(mContext);
    }


    /**
     * Example: for "2.9.0", compareVersion("2.8.6", "2.9.0") gives -1. The row then shows "2.9.0"
     * followed by the go_update text, the icon appears and the row gets the selectable background.
     * A blank version, or one not newer than "2.8.6", hides the icon and shows "2.8.6".
     */
    private void updateNewestAppVersion(String version) {
        if(StringUtil.isNotBlank(version)){
            if(compareVersion("2.8.6", version) >= 0){
                mIvAppVersion.setVisibility(View.GONE);
                mTvAppVersion.setText("2.8.6");
            } else {
                mLlUpdateApp.setBackgroundResource(R.drawable.selector_about_item);
                mTvAppVersion.setText(version+getContext().getString(R.string.go_update));
                mIvAppVersion.setVisibility(View.VISIBLE);
            }
        } else {
            mIvAppVersion.setVisibility(View.GONE);
            mTvAppVersion.setText("2.8.6");
        }
    }

    /**
     * 按数字逐段比较版本号，无法解析时按字符串比较
     */
    private static int compareVersion(String left, String right) {
        // split takes a regex, so the dot is escaped to split on a literal '.'.
        String[] leftParts = left.split("\\.");
        String[] rightParts = right.split("\\.");
        // A missing segment counts as 0, so "2.8" and "2.8.0" compare as equal.
        int length = Math.max(leftParts.length, rightParts.length);
        try {
            for (int i = 0; i < length; i++) {
                // Example: "2.8.6" against "2.10": the first segments are equal, then 8 < 10, so
                // the result is -1. Against "3.x" the result is -1 from the first segment, before
                // "x" is ever parsed.
                int leftPart = i < leftParts.length ? Integer.parseInt(leftParts[i].trim()) : 0;
                int rightPart = i < rightParts.length ? Integer.parseInt(rightParts[i].trim()) : 0;
                if (leftPart != rightPart) {
                    return leftPart < rightPart ? -1 : 1;
                }
            }
        } catch (NumberFormatException e) {
            // Reached only when a segment is parsed before any difference is found and the parse
            // fails, for example "2.8.6" against "2.8-beta". The result is the sign of the string
            // comparison, and callers only test for >= 0.
            return left.compareTo(right);
        }
        return 0;
    }

    public void showCacheSize(String size) {
        mTvCacheSize.setText(size);
    }

    @OnClick({R.id.ll_clear_cache})
    public void clearCache(View view){
        // The click goes through the presenter to the repository, and the new size text comes back
        // through showCacheSize.
        mAboutPresenter.clearCacheSize();
    }

    @OnClick({R.id.ll_updatelog})
    public void updatelog(View view){
        // Opens the release notes in WebViewActivity with a flag to hide the title bar's right
        // icon. The page address carries the platform and the current version as query parameters.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON",true);
        intent.putExtra("url", "https://m.vendor.example/release-notes.html?embed_type=app&platform=android&version=2.8.6");
        IntentUtil.startActivity(mContext, intent);
    }

    @OnClick({R.id.ll_privacy_agreement})
    public void privacyAgreement(View view){
        WebViewActivity.startRouterActivity(mContext, "https://www.vendor.example/terms/statement.html", true);
    }

    @OnClick({R.id.ll_clause})
    public void disclaimer(View view){
        WebViewActivity.startRouterActivity(mContext, "https://www.vendor.example/terms/platform-protocol.html", true);
    }

    @OnClick({R.id.ll_update_app})
    void checkoutUpdate(View view) {
        // Reads the same "VERSION" preference as initViews, so the click only acts when that row
        // shows a newer version.
        String version = SharedUtil.getPreferStr("VERSION");
        if (TextUtils.isEmpty(version)) {
            return;
        }

        if (compareVersion("2.8.6", version) >= 0) {
            return;
        }
        // The listener ignores every status change.
        AppUpdate appUpdate = new AppUpdate(new AppUpdate.AppUpdateListener() {
            @Override
            public void onStatusChanged(int status, Object object) {
            }
        });
        // The download dialog gets the URL, type, version, content and size from preferences. The
        // type defaults to 0 and the size to 0.0 when those keys are missing.
        appUpdate.alertDownLoadTips(mContext,
                SharedUtil.getPreferStr("UPDATEURL"),
                SharedUtil.getPreferInt("UPDATETPYE", 0),
                SharedUtil.getPreferStr("VERSION"),
                SharedUtil.getPreferStr("CONTENT"),
                SharedUtil.getPreferFloat("UPDATESIZE", 0.0F));
    }


    /**
     * 退出应用
     */
    private void exitApp() {
        ((Activity) mContext).finish();
        ProcessUtil.killProcess();
    }
}
