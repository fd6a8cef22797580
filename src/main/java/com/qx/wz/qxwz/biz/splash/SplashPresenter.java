/*
 * Drives the splash flow. subscribe posts a privacy-protocol check. If the bundled protocol's
 * version is not newer than the stored one, or the user agrees in the dialog, initView starts a
 * hot-patch update and a docs refresh and tells the view to set up. onAnimationEnd sends a delayed
 * home message of 5000 and requests launch ads. getAdvertiseSuccess picks the first ad live now
 * and either has the view show it or sends the user home.
 */
package com.qx.wz.qxwz.biz.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.qx.wz.base.AppToast;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialog2Fragment;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.qxwz.biz.protocal.SimpleIndeActivity;
import com.qx.wz.qxwz.util.HotPatch;
import com.qx.wz.qxwz.util.ProtocalDialogUtil;
import com.qx.wz.qxwz.util.ProtocolUtil;
import com.qx.wz.qxwz.util.TimeUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ProcessUtil;
import com.qx.wz.utils.SharedUtil;

import java.util.concurrent.TimeUnit;

public class SplashPresenter<V extends SplashContract.View> extends SplashContract.Presenter {

    private SplashDataRepository mSplashDataRepository;
    /**
     * Bound to the looper of the thread that constructs the presenter (the activity's), so posted
     * work runs there.
     */
    private Handler handler = new Handler();
    private Context mContext;

    public SplashPresenter(Context context) {
        mSplashDataRepository = new SplashDataRepository();
        mContext = context;
    }

    @Override
    public void subscribe() {
        // Posting defers the protocol check until the current callback returns, so the activity is
        // set up before a dialog is shown or finish is called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showLocalProtocol();
            }
        });
    }

    private void initView() {
        HotPatch.Companion.update(QxwzApp.instance, null);
        updateDocs();
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initialViews();
        }
    }

    private void showLocalProtocol() {
        ProtocolRpc protocolRpc = ProtocolUtil.getNewProtocol();
        showProtocolDialog(protocolRpc, true);
    }

    private void localProtocolResult(boolean agree, ProtocolRpc rpc) {
        if (agree) {
            SharedUtil.setPrivacyVersion(rpc.getVersion());
            initView();
        } else {
            // Refusal clears the agreement time and resets the stored version to 0, so the next
            // launch asks again. The activity finishes 3000 ms after SimpleIndeActivity is
            // started.
            SharedUtil.setPreferLong("nowAllow", -1);
            SharedUtil.setPrivacyVersion(0);
            SimpleIndeActivity.startRouterActivity(mContext);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Activity) mContext).finish();
                }
            }, 3000);
        }
    }

    /**
     * Unlike the local case, refusing here finishes the activity and kills the process at once.
     */
    private void serverProtocolResult(boolean agree, ProtocolRpc rpc) {
        if (agree) {
            SharedUtil.setPrivacyVersion(rpc.getVersion());
            initView();
        } else {
            SharedUtil.setPreferLong("nowAllow", -1);
            SharedUtil.setPrivacyVersion(0);
            ((Activity) mContext).finish();
            ProcessUtil.killProcess();
        }
    }

    /**
     * Dismisses a CommonDialog2Fragment still showing under the same tag, so at most one such
     * dialog stays visible.
     */
    private void tryCloseCommonDialog() {
        Fragment fragment = ((FragmentActivity) mContext).getSupportFragmentManager().findFragmentByTag(CommonDialog2Fragment.class.getName());
        if (fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                Logger.e("is showing");
                dialogFragment.dismiss();
            }
        }
    }

    private void showProtocolDialog(ProtocolRpc protocolRpc, boolean localProtocol) {

        tryCloseCommonDialog();

        // Without a protocol or its content the app cannot proceed: a toast is shown and the
        // process is killed.
        if (ObjectUtil.isNull(protocolRpc) || ObjectUtil.isNull(protocolRpc.getContent())) {
            AppToast.showToast("用户隐私政策检查失败， 退出APP");
            ((Activity) mContext).finish();
            ProcessUtil.killProcess();
            return;
        }
        // Example: bundled version 3 with stored version 3 skips the dialog, while stored version
        // 2 goes on to the checks below.
        if (protocolRpc.getVersion() <= SharedUtil.getPrivacyVersion()) {
            initView();
        } else {

            final long curTime = System.currentTimeMillis();
            long preAllowTime = SharedUtil.getPreferLong("nowAllow", -1);
            // An agreement recorded less than 7 days ago, with a newer version now pending, is
            // handled as a refusal with no dialog. Example: agreed 3 days ago, 3 < 7, so
            // localProtocolResult(false) runs.
            if (preAllowTime > 0 && (curTime - preAllowTime) < TimeUnit.DAYS.toMillis(7)) {
                localProtocolResult(false, protocolRpc);
            } else {
                // In this dialog the positive button reports refusal and the negative button
                // reports agreement.
                ProtocalDialogUtil.Companion.protocalDialog(protocolRpc, mContext, new CommonDialog2Fragment.Builder.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        if (localProtocol) {
                            localProtocolResult(false, protocolRpc);
                        } else {
                            serverProtocolResult(false, protocolRpc);
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        // Records the agreement time that the 7-day check above reads.
                        SharedUtil.setPreferLong("nowAllow", System.currentTimeMillis());
                        if (localProtocol) {
                            localProtocolResult(true, protocolRpc);
                        } else {
                            serverProtocolResult(true, protocolRpc);
                        }
                    }

                    @Override
                    public void onCloseClick() {
                        mMvpView.jumpOut(true);
                    }
                }).show(((FragmentActivity) mContext).getSupportFragmentManager(), CommonDialog2Fragment.class.getName());
            }
        }
    }


    @Override
    public void updateConfig() {

    }

    @Override
    public void updateDocs() {
        new DocmentsDataRepository().updateDocs();
    }

    @Override
    public void checkUpdate() {
    }


    @Override
    public void onConfigCompleted() {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }


    @Override
    public void onAnimationEnd() {
        checkAdvertise();
    }

    @Override
    public void getAdvertiseSuccess(BootAdvertiseRpc data) {

        boolean isDown = false;
        // A null result or an empty launch list goes straight home.
        if (data == null || data.getContent() == null || data.getContent().getLaunch() == null || data.getContent().getLaunch().size() == 0) {
            isDown = true;
        } else {
            BootAdvertiseRpc.ContentBean.LaunchBean goodlaunchBean = null;
            for (BootAdvertiseRpc.ContentBean.LaunchBean launchBean : data.getContent().getLaunch()) {
                long startTime;
                long endTime;
                long startEndTime;
                long curTime;
                // Each entry needs exactly two date strings, start and end. Entries that lack them
                // or fail to parse are skipped, and the first entry whose window contains now is
                // chosen.
                if (launchBean.getDate() != null && launchBean.getDate().size() == 2) {
                    String startTimeString = launchBean.getDate().get(0);
                    String endTimeString = launchBean.getDate().get(1);


                    if (!TextUtils.isEmpty(startTimeString) && !TextUtils.isEmpty(endTimeString)) {
                        try {
                            startTime = TimeUtil.date2TimeStamp(startTimeString, "yyyy-MM-dd HH:mm:ss");
                            endTime = TimeUtil.date2TimeStamp(endTimeString, "yyyy-MM-dd HH:mm:ss");

                            startEndTime = endTime - startTime;
                            // Seconds, compared directly with the parsed timestamps, so those must
                            // be in seconds too. Example: start 1000, end 2000, now 1500 gives
                            // 1000 > 0 and 1000 ≤ 1500 ≤ 2000, so the entry is chosen.
                            curTime = System.currentTimeMillis() / 1000;

                            if (startEndTime > 0 && curTime >= startTime && endTime >= curTime) {
                                goodlaunchBean = launchBean;
                                break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
            if (goodlaunchBean == null) {
                isDown = true;
            } else {
                try {
                    // The ad is shown only with an image URL and a countdown that parses to a
                    // positive integer. A null or non-numeric countdown makes parseInt throw, and
                    // the catch below sends the user home.
                    if (!TextUtils.isEmpty(goodlaunchBean.getImageUrl()) && Integer.parseInt(goodlaunchBean.getCountDownTime()) > 0) {
                        if (ObjectUtil.nonNull(mMvpView)) {
                            mMvpView.downloadADSandShow(goodlaunchBean);
                        }
                    } else {
                        isDown = true;
                    }
                } catch (Exception e) {
                    isDown = true;
                }
            }
        }

        // On every go-home path the view is first asked to drop pending callbacks; this is the
        // same view that received the delayed home message of 5000.
        if (isDown) {
            if (ObjectUtil.nonNull(mMvpView)) {
                mMvpView.removeCallbacksAndMessages();
                mMvpView.goHome();
            }
        }
    }


    private void checkAdvertise() {

        if (ObjectUtil.nonNull(mMvpView)) {
            // Sent before the request, so a home message is already pending on the view whatever
            // the request does, including a failure that is never reported back.
            mMvpView.sendDealayHomeMsg(5000);
        }

        mSplashDataRepository.getAdvertise(this);
    }

}
