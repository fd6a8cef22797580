/*
 * Exposes a React Native method that fetches the current service agreement and shows it in a
 * dialog that cannot be cancelled, but only when the server's version is newer than the one stored
 * through SharedUtil. The request goes through protocolDetail, and a successful response goes to
 * showProtocolDialog. That method first dismisses any dialog already shown under the same fragment
 * tag. The stored version is the shared state that decides whether the dialog comes back, and the
 * two dialog buttons either record it or reset it.
 */
package com.qx.wz.qxwz.hybird.protocol;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qx.wz.logger.Logger;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialog2Fragment;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.model.ProtocolModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ProcessUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QXProtocolAPIModule extends ReactContextBaseJavaModule {
    private ProtocolModel mProtocolModel;

    public QXProtocolAPIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        mProtocolModel = ModelManager.getModelInstance(ProtocolModel.class);
    }

    @NonNull
    @Override
    public String getName() {
        return "QXProtocolAPIModule";
    }

    @ReactMethod
    public void showUserProtocol(Promise promise) {
        Activity activity = getCurrentActivity();
        // With no foreground activity there is nowhere to show the dialog, so the promise is
        // rejected with the missing-activity code.
        if (activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        try {
            protocolDetail(activity);
            // Resolves as soon as the request has been started, not when the response arrives or
            // the user answers the dialog.
            promise.resolve(Result.success());
        } catch (Exception e) {
            // Only exceptions thrown while starting the request end up here; errors raised later
            // inside the callbacks never reach this promise.
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_DO_EXCEPTION, e);
        }
    }

    /**
     * 查询协议详情接口
     */
    public void protocolDetail(Activity activity) {
        mProtocolModel.protocolDetail(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<ProtocolRpc>() {
                    @Override
                    public void onSucceed(ProtocolRpc entity) {
                        showProtocolDialog(activity, entity);
                    }

                    // Failures are dropped, so no dialog appears and the promise, already
                    // resolved, is not affected.
                    @Override
                    public void onFailed(RxException ex) {
                    }
                });
    }

    private void showProtocolDialog(Activity activity, ProtocolRpc protocolRpc){
        // Closing an earlier dialog first keeps repeated calls from stacking copies, even when the
        // new response is then skipped by the checks below.
        tryCloseCommonDialog(activity);
        // Nothing is shown for a missing response or content. After this check, a server version
        // of 3 with 3 stored returns early, while a server version of 4 goes on to build the
        // dialog.
        if (ObjectUtil.isNull(protocolRpc) || ObjectUtil.isNull(protocolRpc.getContent())) return;
        //比较服务协议版本
        if (protocolRpc.getVersion() <= SharedUtil.getPrivacyVersion()) return;
        ProtocolRpc.ContentBean contentBean = protocolRpc.getContent();
        SpannableString spannableString = new SpannableString(contentBean.getDesc());
        if (CollectionUtil.notEmpty(contentBean.getProtocols())) {
            for (ProtocolRpc.ContentBean.ProtocolsBean bean : contentBean.getProtocols()) {
                String targetStr = bean.getName();
                // Only the first occurrence of each protocol name gets linked. For the description
                // "Read the User Agreement now" and the name "User Agreement", start is 9 and end
                // is 23.
                int start = contentBean.getDesc().indexOf(targetStr);
                if (start == -1) continue;
                int end = start + targetStr.length();
                if (!StringUtil.isNotBlank(contentBean.getDesc()) || contentBean.getDesc().length() < end)
                    continue;
                // Tapping the linked name opens that protocol's URL in WebViewActivity, started
                // from the same activity, and then reports the click to Sensors Data.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View view) {
                        WebViewActivity.startRouterActivity(activity, bean.getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Paints the name in the link color and turns underlining off, so only the color
                // marks the link.
                spannableString.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(activity.getResources().getColor(R.color.blue_00A0E9));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Cancellation is disabled in the builder and again on the fragment below, so the dialog
        // can only be left through one of its two buttons.
        CommonDialog2Fragment commonDialogFragment = new CommonDialog2Fragment.Builder(activity)
                .setTitle(StringUtil.getEmptyFomartStr(contentBean.getTitle()))
                .setSpannableStringBody(spannableString)
                .setHeightScale(0.65f)
                .setNegative(activity.getString(R.string.service_agreement_negative))
                .setPositive(activity.getString(R.string.service_agreement_positive))
                .setIsCancelable(false)
                .setOnClickListener(new CommonDialog2Fragment.Builder.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Positive button: storing 0 makes any server version above 0 count as
                        // newer, so the dialog returns on the next call. The activity is then
                        // finished and the process is killed.
                        SharedUtil.setPrivacyVersion(0);
                        activity.finish();
                        ProcessUtil.killProcess();
                    }

                    @Override
                    public void onNegativeClick() {
                        // Negative button: the confirm request is sent without waiting for it, and
                        // the version is recorded locally right away, whatever that request
                        // returns.
                        protocolConfirm();
                        //记录已确认的协议版本
                        SharedUtil.setPrivacyVersion(protocolRpc.getVersion());
                    }

                    @Override
                    public void onCloseClick() {

                    }
                })
                .create();
        commonDialogFragment.setCancelable(false);
        if (ObjectUtil.nonNull(activity) && activity instanceof Activity) {
            final Activity mActivity = activity;

            if (!mActivity.isFinishing()) {
                // Shown under the class-name tag that tryCloseCommonDialog looks up. The cast
                // requires the activity to be a ReactActivity.
                commonDialogFragment.show(((ReactActivity)mActivity).getSupportFragmentManager(), CommonDialog2Fragment.class.getName());
            }
        }
    }

    private void tryCloseCommonDialog(Activity activity) {
        // Looks up, through the shared class-name tag, a dialog left by an earlier
        // showProtocolDialog call; this cast also requires a ReactActivity.
        Fragment fragment = ((ReactActivity)activity).getSupportFragmentManager().findFragmentByTag(
                CommonDialog2Fragment.class.getName());
        if (fragment != null && fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            Dialog dialog = dialogFragment.getDialog();
            // A dialog is dismissed only while it is showing; a found fragment whose dialog is
            // hidden is left in place.
            if (dialog != null && dialog.isShowing()) {
                Logger.e("is showing");
                dialogFragment.dismiss();
            }
        }
    }

    /**
     * 协议确认接口
     */
    public void protocolConfirm() {
        // Tells the server that the agreement was confirmed, sending the same token map as the
        // detail request; both success and failure are ignored.
        mProtocolModel.protocolConfirm(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<Object>() {

                    @Override
                    public void onSucceed(Object entity) {

                    }

                    @Override
                    public void onFailed(RxException ex) {

                    }
                });
    }
}
