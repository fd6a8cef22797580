/*
 * Polls the presenter for a free-trial audit result on a private HandlerThread. When a final
 * answer arrives, it swaps the "checking" view for a result view and picks that view's texts and
 * button action. initView shows the checking view and starts the thread. Each presenter callback
 * then either schedules another MSG_CHECK_STATUS one second later or stops the thread and renders
 * through showAuthResultOnView. The handler only posts follow-up checks, never the first one. The
 * rendered AuditBizInfo is kept, and doAuthEvent branches on it the same way when the button is
 * pressed.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult.freetry;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.auth.AuditBizInfo;
import com.qx.wz.qxwz.biz.auth.apply.view.FtAuthedResultView;
import com.qx.wz.qxwz.biz.auth.apply.view.FtAuthingView;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.freetry.FreeTryManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FtAuthResultView extends FtAuthResultContract.View {
    @BindView(R.id.fav_ftauthingview)
    FtAuthingView mFtAuthingView;
    @BindView(R.id.farv_ftauthresultview)
    FtAuthedResultView mFtAuthedResultView;
    private View mView;
    private FreeTryManager mFreeTryManager;
    private AuditBizInfo mAuditBizInfo;
    private FtAuthResultContract.Presenter mPresenter;
    private Handler handler;
    private int retryCount;
    /**
     * Delay in milliseconds before each rescheduled check; with MAX_COUNT 5, polling gives up
     * after about five extra seconds.
     */
    private long dailyTime = 1000;

    /**
     * Responses arriving at retryCount 0 through 4 each reschedule a check; the sixth response, at
     * retryCount 5, ends polling.
     */
    private final int MAX_COUNT = 5;
    /**
     * Read on the handler thread so that a message already being handled does not call the
     * presenter after polling has stopped.
     */
    private boolean isHandlerQuit = false;
    /**
     * Set whenever the result view offers a retry button, including the retry toast path; it is
     * never reset here.
     */
    private boolean isRetryAuth = false;

    private static final int MSG_CHECK_STATUS = 1;

    public FtAuthResultView(Context mContext,View mView,FtAuthResultContract.Presenter mPresenter) {
        this.mContext = mContext;
        this.mView = mView;
        this.mPresenter = mPresenter;
        setView(mView);
    }

    @Override
    public void initView() {
        mFreeTryManager = new FreeTryManager(mContext);
        mFtAuthedResultView.getBtAuthAction().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                doAuthEvent();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        retryCount = 0;
        mFtAuthingView.setVisibility(View.VISIBLE);
        mFtAuthedResultView.setVisibility(View.GONE);
        initialHandler();
    }

    @Override
    public void checkAuditBizInfoSuccess(AuditBizInfo mAuditBizInfo) {
        // A null result or a GZT check still in progress counts as "not ready yet" and is retried;
        // any other result is final.
        if (!ObjectUtil.nonNull(mAuditBizInfo) || FreeTryManager.isGztChecking(mAuditBizInfo)){
            if (ObjectUtil.nonNull(handler)) {
                if (retryCount < MAX_COUNT) {
                    handler.sendEmptyMessageDelayed(MSG_CHECK_STATUS,dailyTime);
                    retryCount ++;
                } else {
                    // Retries are used up: cancel pending checks, stop the thread, then show the
                    // retry toast and the generic failure view.
                    handler.removeMessages(MSG_CHECK_STATUS);
                    handlerQuit();
                    showRetryDialog();
                }
            }
        } else {
            isHandlerQuit = true;
            handlerQuit();
            showAuthResultOnView(mAuditBizInfo,null);
        }
    }

    @Override
    public void checkAuditBizInfoFail(RxException e) {
        // Once handlerQuit has nulled the handler, a late error is ignored and the already
        // rendered view stays as it is.
        if (ObjectUtil.nonNull(handler)) {
            if (retryCount < MAX_COUNT) {
                handler.sendEmptyMessageDelayed(MSG_CHECK_STATUS,dailyTime);
                retryCount ++;
            } else {
                handler.removeMessages(MSG_CHECK_STATUS);
                handlerQuit();
                // Passing the exception lets its message become the warning text when it is not
                // blank.
                showAuthResultOnView(null,e);
            }
        }
    }

    /**
     * Drops all pending messages, ends the HandlerThread by quitting its looper and nulls the
     * handler. Later calls therefore do nothing and the callbacks stop rescheduling. Exceptions
     * are swallowed so teardown never propagates a failure.
     */
    public void handlerQuit() {
        isHandlerQuit = true;
        try {
            if (ObjectUtil.nonNull(handler)) {
                handler.removeCallbacksAndMessages(null);
                handler.getLooper().quit();
                handler = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void unsubscribe() {
        handlerQuit();
    }

    private void initialHandler(){
        // Each initView starts a new thread; handleMessage runs on it, so
        // presenter.checkAuditBizInfo is invoked off the main thread.
        final HandlerThread handlerThread = new HandlerThread("FtAuthResultView");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                if (ObjectUtil.isNull(msg)) {
                    return;
                }
                if (msg.what == MSG_CHECK_STATUS) {
                    if (ObjectUtil.nonNull(mPresenter) && !isHandlerQuit) {
                        mPresenter.checkAuditBizInfo();
                    }
                }
            }
        };
    }

    private void showRetryDialog(){
        AppToast.showToast(mContext.getString(R.string.partner_retry_failure));
        showAuthResultOnView(null,null);
    }

    /**
     * Stores the result for doAuthEvent and fills the result view. For example, a result that is
     * not passed, with GZT passed, Alipay not passed and not KuWu, shows the success text with the
     * Alipay warning and an Alipay button.
     */
    private void showAuthResultOnView(AuditBizInfo mAuditBizInfo,RxException e){
        this.mAuditBizInfo = mAuditBizInfo;
        mFtAuthingView.setVisibility(View.GONE);
        mFtAuthedResultView.setVisibility(View.VISIBLE);
        if (ObjectUtil.nonNull(this.mAuditBizInfo)){
            // These entities go into the KuWu and GZT checks, and their reject reasons are read
            // below for the warning text.
            AuditBizInfo.AuthDetailListEntity mKuWuAuthDetailsList = new AuditBizInfo.AuthDetailListEntity();
            boolean isKuWu = FreeTryManager.isKuWu(mAuditBizInfo,mKuWuAuthDetailsList);
            AuditBizInfo.AuthDetailListEntity mGztAuthDetailsList = new AuditBizInfo.AuthDetailListEntity();
            boolean isGztPassed = FreeTryManager.isGztPassed(mAuditBizInfo,mGztAuthDetailsList);
            if (FreeTryManager.isPassed(mAuditBizInfo)) {
                mFtAuthedResultView.getTvAuthResult().setText(R.string.account_auth_success);
                mFtAuthedResultView.getTvAuthWarning().setText("");
                mFtAuthedResultView.getBtAuthAction().setText(R.string.order_try_bt_free);
            } else {
                // The GZT step counts as satisfied when it is not required, when it has passed, or
                // when the result is KuWu.
                if (FreeTryManager.isDoNotCheckGzt(mAuditBizInfo) || isGztPassed || isKuWu) {
                    if (FreeTryManager.isDoNotCheckAlipay(mAuditBizInfo) || FreeTryManager.isAlipayPassed(mAuditBizInfo)) {
                        mFtAuthedResultView.getTvAuthResult().setText(R.string.account_auth_success);
                        mFtAuthedResultView.getTvAuthWarning().setText("");
                        mFtAuthedResultView.getBtAuthAction().setText(R.string.order_try_bt_free);
                    } else if (isKuWu){
                        mFtAuthedResultView.getTvAuthResult().setText(R.string.account_auth_failure);
                        if (ObjectUtil.nonNull(mKuWuAuthDetailsList) && StringUtil.isNotBlank(mKuWuAuthDetailsList.getRejectReason())) {
                            mFtAuthedResultView.getTvAuthWarning().setText(mKuWuAuthDetailsList.getRejectReason());
                        } else {
                            mFtAuthedResultView.getTvAuthWarning().setText(R.string.account_auth_alipay_warning);
                        }
                        mFtAuthedResultView.getBtAuthAction().setText(R.string.account_auth_alipay);
                    } else {
                        mFtAuthedResultView.getTvAuthResult().setText(R.string.account_auth_success);
                        mFtAuthedResultView.getTvAuthWarning().setText(R.string.account_auth_alipay_warning);
                        mFtAuthedResultView.getBtAuthAction().setText(R.string.account_auth_alipay);
                    }
                } else {
                    // GZT not satisfied: show failure with a retry button. The warning comes from
                    // the GZT reject reason, else from the exception message, else stays blank.
                    mFtAuthedResultView.getTvAuthResult().setText(R.string.account_auth_failure);
                    mFtAuthedResultView.getBtAuthAction().setText(R.string.account_auth_retry);
                    isRetryAuth = true;
                    if (ObjectUtil.nonNull(mGztAuthDetailsList) && StringUtil.isNotBlank(mGztAuthDetailsList.getRejectReason())) {
                        mFtAuthedResultView.getTvAuthWarning().setText(mGztAuthDetailsList.getRejectReason());
                    } else if (ObjectUtil.nonNull(e) && StringUtil.isNotBlank(e.getMsg())) {
                        mFtAuthedResultView.getTvAuthWarning().setText(e.getMsg());
                    } else {
                        mFtAuthedResultView.getTvAuthWarning().setText("");
                    }
                }
            }
        } else {
            // No result, either after a timeout or after errors: show failure with retry, using
            // the exception message or a "status not obtained" text.
            mFtAuthedResultView.getTvAuthResult().setText(R.string.account_auth_failure);
            mFtAuthedResultView.getBtAuthAction().setText(R.string.account_auth_retry);
            isRetryAuth = true;
            if (ObjectUtil.nonNull(e) && StringUtil.isNotBlank(e.getMsg())) {
                mFtAuthedResultView.getTvAuthWarning().setText(e.getMsg());
            } else {
                mFtAuthedResultView.getTvAuthWarning().setText(R.string.account_auth_not_get_status);
            }
        }
    }

    /**
     * Uses the same conditions as showAuthResultOnView, so the action matches the button label. A
     * passed result finishes the activity, outstanding Alipay starts Alipay auth, and anything
     * else, including no result, returns code 20002.
     */
    private void doAuthEvent() {
        if (ObjectUtil.nonNull(mAuditBizInfo)) {
            if (FreeTryManager.isPassed(mAuditBizInfo)) {
                doSubmitTryEvent();
            } else {
                if (FreeTryManager.isDoNotCheckGzt(mAuditBizInfo) || FreeTryManager.isGztPassed(mAuditBizInfo) || FreeTryManager.isKuWu(mAuditBizInfo)) {
                    if (FreeTryManager.isDoNotCheckAlipay(mAuditBizInfo) || FreeTryManager.isAlipayPassed(mAuditBizInfo)) {
                        doSubmitTryEvent();
                    } else {
                        doAliPayAuthEvent();
                    }
                } else {
                    doAuthApplyEvent();
                }
            }
        } else {
            doAuthApplyEvent();
        }
    }

    /**
     * Created lazily in case the button path runs before initView has set the field.
     */
    private FreeTryManager getFreeTryManager() {
        if (ObjectUtil.isNull(mFreeTryManager)) {
            mFreeTryManager = new FreeTryManager(mContext);
        }
        return mFreeTryManager;
    }

    /**
     * Only when the context is an Activity: finishes it with result code 20002 for the activity
     * that launched it.
     */
    public void doAuthApplyEvent() {
        if (ObjectUtil.nonNull(mContext) && mContext instanceof Activity) {
            ((Activity) mContext).setResult(20002);
            ((Activity) mContext).finish();
        }
    }

    /**
     * Finishes without setting a result, and only when a presenter is present and the context is
     * an Activity.
     */
    private void doSubmitTryEvent(){
        if (ObjectUtil.nonNull(mPresenter) && ObjectUtil.nonNull(mContext) && mContext instanceof Activity){
            ((Activity) mContext).finish();
        }
    }

    private void doAliPayAuthEvent() {
        // Starts Alipay authorization with the token map from QXHashMap.
        getFreeTryManager().doAliPayAuth(QXHashMap.getTokenHashMap());
    }

    public boolean isRetryAuth() {
        return isRetryAuth;
    }
}
