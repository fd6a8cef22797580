package com.qx.wz.qxwz.biz.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.qx.wz.logger.Logger;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.UpdateRpc;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.listener.OnDialog2ButtonClickListener;
import com.qx.wz.qxwz.model.UpdateModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Locale;

/**
 * 版本更新. checkAppUpdate asks the server for the newest version, keeps it under "VERSION" (the
 * about screen reads it) and, when it is newer than this app, offers the update with the stored
 * download data (UPDATEURL, UPDATETPYE, CONTENT, UPDATESIZE). alertDownLoadTips shows that offer.
 * A forced update (type 1) cannot be put off: refusing it reports STATUS_EXIT and the caller closes.
 */
public class AppUpdate {

    /** Nothing to do: up to date, or the offer was put off. */
    public static final int STATUS_NONE = 0;
    /** A forced update was refused: the caller closes the app. */
    public static final int STATUS_EXIT = 1;
    /** The download was started; obj is its url. */
    public static final int STATUS_DOWNLOAD = 2;
    /** The check failed; obj is the RxException. */
    public static final int STATUS_FAILED = 3;

    /** UPDATETPYE of a forced update. */
    public static final int TYPE_FORCE = 1;

    /** A not forced offer is made at most once a day by the check. */
    private static final long NOT_FORCE_INTERVAL = 24 * 60 * 60 * 1000L;

    private final Activity mActivity;
    private final AppUpdateListener mListener;

    public AppUpdate(AppUpdateListener listener) {
        this(null, listener);
    }

    public AppUpdate(Activity activity, AppUpdateListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void checkAppUpdate() {
        ModelManager.getModelInstance(UpdateModel.class)
                .updateRpc(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<UpdateRpc>getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<UpdateRpc>() {
                    @Override
                    public void onSucceed(UpdateRpc rpc) {
                        onNewestVersion(rpc == null ? null : rpc.getNewestVersion());
                    }

                    @Override
                    public void onFailed(RxException e) {
                        Logger.d("checkAppUpdate failed: " + e.getMsg());
                        notifyStatus(STATUS_FAILED, e);
                    }
                });
    }

    private void onNewestVersion(String newest) {
        if (StringUtil.isBlank(newest)) {
            notifyStatus(STATUS_NONE, null);
            return;
        }
        SharedUtil.setPreferStr("VERSION", newest);
        if (mActivity == null || compareVersion(currentVersion(mActivity), newest) >= 0) {
            notifyStatus(STATUS_NONE, null);
            return;
        }
        int type = SharedUtil.getPreferInt("UPDATETPYE", 0);
        if (type != TYPE_FORCE) {
            long last = SharedUtil.getPreferLong("UPDATENOTFORCETIME", 0L);
            if (System.currentTimeMillis() - last < NOT_FORCE_INTERVAL) {
                notifyStatus(STATUS_NONE, null);
                return;
            }
            SharedUtil.setPreferLong("UPDATENOTFORCETIME", System.currentTimeMillis());
        }
        alertDownLoadTips(mActivity, SharedUtil.getPreferStr("UPDATEURL"), type, newest,
                SharedUtil.getPreferStr("CONTENT"), SharedUtil.getPreferFloat("UPDATESIZE", 0.0F));
    }

    /**
     * Offers the update of version (size in MB).
     */
    public void alertDownLoadTips(Context context, String url, int type, String version, String content, float size) {
        showTips(context, url, type, version, content, size > 0 ? String.format(Locale.CHINA, "%.1fM", size) : null);
    }

    /**
     * The same, with the size as a whole number of MB and the apk's MD5 (kept for the download).
     */
    public void alertDownLoadTips(Context context, String url, int type, String version, String content, int size, String md5) {
        if (StringUtil.isNotBlank(md5)) {
            SharedUtil.setPreferStr("apkMd5", md5);
        }
        showTips(context, url, type, version, content, size > 0 ? size + "M" : null);
    }

    private void showTips(final Context context, final String url, int type, String version, String content, String size) {
        if (context == null) {
            return;
        }
        final boolean force = type == TYPE_FORCE;
        StringBuilder body = new StringBuilder();
        if (StringUtil.isNotBlank(content)) {
            body.append(content);
        }
        if (StringUtil.isNotBlank(size)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append("安装包大小：").append(size);
        }
        String title = "发现新版本" + (StringUtil.isNotBlank(version) ? " " + version : "");
        DialogFactory.show(context, title, body.toString(), "立即更新", force ? "退出" : "以后再说",
                !force, android.view.Gravity.START, !force, new OnDialog2ButtonClickListener() {
                    @Override
                    public void OnOkClickListener() {
                        // A forced offer stays up: the app is unusable without the update.
                        download(context, url);
                    }

                    @Override
                    public void OnCancleClickListener() {
                        notifyStatus(force ? STATUS_EXIT : STATUS_NONE, null);
                    }
                });
    }

    /**
     * Hands the apk url to the system (browser / download); without a url, the app's store page.
     */
    private void download(Context context, String url) {
        String target = StringUtil.isNotBlank(url) ? url : "market://details?id=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            notifyStatus(STATUS_DOWNLOAD, target);
        } catch (ActivityNotFoundException e) {
            AppToast.showToast("无法打开下载地址");
        }
    }

    private void notifyStatus(int status, Object obj) {
        if (mListener != null) {
            mListener.onStatusChanged(status, obj);
        }
    }

    public static String currentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions number by number (a missing or non-numeric part counts as 0).
     */
    static int compareVersion(String left, String right) {
        String[] l = left == null ? new String[0] : left.split("\\.");
        String[] r = right == null ? new String[0] : right.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int a = i < l.length ? toInt(l[i]) : 0;
            int b = i < r.length ? toInt(r[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface AppUpdateListener {
        /**
         * @param status one of the STATUS_ values
         * @param obj    the download url (STATUS_DOWNLOAD), the error (STATUS_FAILED), else null
         */
        void onStatusChanged(int status, Object obj);
    }
}
