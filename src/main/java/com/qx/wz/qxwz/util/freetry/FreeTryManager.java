/*
 * Runs the checks a user must pass before a free trial and reports each outcome on the default
 * EventBus rather than through return values. getUserAuthInfo reads the account's audit state. An
 * account under review only gets a toast, userType 1 with auditStatus 3 posts EventFtSubmit, and
 * anything else goes on to getAuditBizInfo, whose per-factor result doAuditBiz turns into
 * EventFtSubmit, EventFtGoAuth or an Alipay authorization. That authorization runs doAliPayAuth,
 * then doAliSdkAuthV2 on a worker thread, then mHandler back on the creating thread, then
 * doAuthAliPay, and ends in EventFtAuthSuccess or EventFtAuthFailure. The network steps need
 * mContext to be an Activity that is not finishing, and stop silently otherwise.
 */
package com.qx.wz.qxwz.util.freetry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.alipay.sdk.app.AuthTask;
import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.alipay.AuthInfo;
import com.qx.wz.qxwz.bean.alipay.AuthResult;
import com.qx.wz.qxwz.bean.auth.AuditBizInfo;
import com.qx.wz.qxwz.bean.auth.EventFtAuthFailure;
import com.qx.wz.qxwz.bean.auth.EventFtAuthSuccess;
import com.qx.wz.qxwz.bean.auth.EventFtGoAuth;
import com.qx.wz.qxwz.bean.auth.EventFtSubmit;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AliPayModel;
import com.qx.wz.qxwz.model.AuthModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.pay.AliPayManager;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 免费试用前的认证流程管理
 * <p>
 * userType：
 * 0为个人用户，1为企业用户，1000为未认证用户
 * <p>
 * auditStatus：
 * 2为审核中，3为已通过
 */
public class FreeTryManager {
    /**
     * Held for the whole flow: each network entry point and the auth worker need it to be an
     * Activity that is not finishing, and it also supplies strings and hosts the dialogs.
     */
    private Context mContext;
    /**
     * The what value that tags the Alipay SDK result the worker thread hands to mHandler;
     * handleMessage ignores any other value.
     */
    private static final int SDK_AUTH_FLAG = 1;
    /**
     * 支付宝授权管理
     */
    private AliPayManager mAliPayManager;
    /**
     * 审核业务对象
     */
    private AuditBizInfo mAuditBizInfo;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this manager; the SDK result from the worker thread is therefore parsed, and
     * doAuthAliPay started, back on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // A null result map posts nothing, so listeners receive neither success nor
                    // failure in that case.
                    if (ObjectUtil.nonNull(msg.obj)) {
                        // Wraps the raw key/value map returned by authV2 so the status, result
                        // code and auth code can be read by name.
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        if (ObjectUtil.nonNull(authResult)) {
                            String resultStatus = authResult.getResultStatus();
                            // 判断resultStatus 为“9000”且result_code
                            // 为“200”则代表授权成功
                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                                // Example: status 9000 with code 200 and a non-blank auth code
                                // goes on to doAuthAliPay; status 9000 with code 200 but a blank
                                // auth code still posts EventFtAuthFailure.
                                String authCode = authResult.getAuthCode();
                                if (StringUtil.isNotBlank(authCode)) {
                                    doAuthAliPay(authCode);
                                } else {
                                    EventBus.getDefault().post(new EventFtAuthFailure(mContext.getString(R.string.alipay_auth_failure)));
                                }
                            } else {
                                // 其他状态值则为授权失败
                                EventBus.getDefault().post(new EventFtAuthFailure(mContext.getString(R.string.alipay_auth_failure)));
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Starts no request; callers drive the flow through getUserAuthInfo, getAuditBizInfo or the
     * dialog methods.
     */
    public FreeTryManager(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * 获取用户认证信息，进行对应 不同的操作
     * <p>
     * 如果：用户信息审核处于认证中，则toast提示稍后再试
     * 如果：用户信息审核通过，则不再认证，按照原流程走
     * 否则：获取审核业务信息
     */
    public void getUserAuthInfo() {
        // Guard shared by the network entry points: without a live Activity the request is skipped
        // and no event is posted.
        if (ObjectUtil.isNull(mContext) || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        // Requests the account's audit state with the token map; the success callback picks one of
        // three outcomes from it.
        ModelManager.getModelInstance(AuthModel.class).getAuthInfo(
                QXHashMap.getTokenHashMap().add("safe", "1"))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthData>(mContext) {
                    @Override
                    public void onSucceed(AuthData authData) {
                        // Checked before approval, so an account under review (auditStatus 2 with
                        // userType 0 or 1) only gets a toast and no event.
                        if (isAccountAuthing(authData)) {
                            //正在认证中
                            AppToast.showToast(R.string.account_authing_try_later);
                        } else if (isAccountAuthSuccess(authData)) {
                            // Only userType 1 with auditStatus 3 reaches here; a userType 0
                            // account with auditStatus 3 falls through to getAuditBizInfo instead.
                            EventBus.getDefault().post(new EventFtSubmit());
                        } else {
                            // Every other state, including userType 1000 accounts and incomplete
                            // data, continues with the per-factor audit info.
                            getAuditBizInfo();
                        }
                    }

                    @Override
                    public void onFailed(RxException rxException) {

                    }
                });

    }

    /**
     * 获取免费试用的审核业务信息
     */
    public void getAuditBizInfo() {
        if (ObjectUtil.isNull(mContext) || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        // The bizCode freeTrial asks for the audit factors of the free-trial business, which
        // doAuditBiz then evaluates.
        ModelManager.getModelInstance(AuthModel.class).getAuditBizInfo(
                QXHashMap.getTokenHashMap().add("bizCode", "freeTrial"))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuditBizInfo>() {
                    @Override
                    public void onSucceed(AuditBizInfo auditBizInfo) {
                        doAuditBiz(auditBizInfo);
                    }

                    @Override
                    public void onFailed(RxException rxException) {
                        // A server failure shows up only as a toast, and only when its message is
                        // not blank; no event is posted, so the flow stops here.
                        if (ObjectUtil.nonNull(rxException) && StringUtil.isNotBlank(rxException.getMsg())) {
                            AppToast.showToast(rxException.getMsg());
                        }
                    }
                });
    }

    /**
     * 根据审核业务信息决定下一步：
     * 已通过则提交；岗证需要认证且未通过（非KUWU）则去认证；
     * 支付宝需要认证且未通过则发起支付宝授权；否则提交。
     * 信息为空时去认证。
     */
    private void doAuditBiz(AuditBizInfo auditBizInfo) {
        // Assigned before the null check, so a null response also replaces the info stored
        // earlier.
        mAuditBizInfo = auditBizInfo;

        if (ObjectUtil.nonNull(auditBizInfo)) {

            // An overall pass from isPass skips every per-factor check.
            if (isPassed(auditBizInfo)) {
                EventBus.getDefault().post(new EventFtSubmit());

            } else { //判断岗证或者 支付宝授权
                // Example: a first group of [GZT with the APPROVE status, ALIPAY with another
                // status] passes this gate through isGztPassed, then fails both Alipay tests and
                // starts doAliPayAuth. A group with no GZT entry passes through isDoNotCheckGzt,
                // and a GZT entry with the KUWU status also passes.
                if (isDoNotCheckGzt(auditBizInfo) || isGztPassed(auditBizInfo) || isKuWu(auditBizInfo)) {

                    if (isDoNotCheckAlipay(auditBizInfo) || isAlipayPassed(auditBizInfo)) { // 支付宝验证不需要 或者支付宝验证通过
                        EventBus.getDefault().post(new EventFtSubmit());

                    } else { //支付宝未认证用户
                        // Starts the Alipay chain with a fresh token map; its outcome arrives
                        // later as EventFtAuthSuccess or EventFtAuthFailure.
                        doAliPayAuth(QXHashMap.getTokenHashMap());
                    }
                } else { //岗证未认证用户
                    // Reached when a GZT entry exists that is neither approved nor KUWU, including
                    // one still under review.
                    EventBus.getDefault().post(new EventFtGoAuth());
                }
            }
        } else {
            // A null audit response is treated as needing authentication.
            EventBus.getDefault().post(new EventFtGoAuth());
        }
    }

    private void doAuditBizq(AuditBizInfo auditBizInfo) {
        // Decides on the top-level bizCode rather than on the per-factor entries; null info or a
        // blank bizCode returns without doing anything.
        if (ObjectUtil.isNull(auditBizInfo) || StringUtil.isBlank(auditBizInfo.getBizCode())) {
            return;
        }
        // Codes are compared case-insensitively against the enum values.
        if (auditBizInfo.getBizCode().equalsIgnoreCase(AuditBizInfoEnum.APPROVE.getBizCode())) {
            doSubmitFreeTryEvent();
            return;
        }
        if (auditBizInfo.getBizCode().equalsIgnoreCase(AuditBizInfoEnum.KUWU.getBizCode())) {
            return;
        }
    }

    /**
     * 获取支付宝授权信息并发起授权
     */
    public void doAliPayAuth(Map<String, String> tokenHashMap) {
        if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }

        // A null or empty map is replaced by a fresh token map; a non-empty map is used as passed,
        // so the put below writes into the caller's map.
        if (CollectionUtil.isEmpty(tokenHashMap)) {
            tokenHashMap = QXHashMap.getTokenHashMap();
        }
        // Added after the fallback, so the key is present in either case when the Alipay auth info
        // is requested.
        tokenHashMap.put("loginName", "alipay");
        ModelManager.getModelInstance(AliPayModel.class).getAliPayAuthInfo(tokenHashMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthInfo>() {
                    @Override
                    public void onSucceed(AuthInfo authInfo) {
                        // doAliSdkAuthV2 checks for a null or blank auth string itself, so the
                        // result is forwarded unchanged.
                        doAliSdkAuthV2(authInfo);
                    }

                    @Override
                    public void onFailed(RxException rxException) {
                        // Any failure to fetch the auth info is reported as the generic Alipay
                        // authorization failure, without the server message.
                        EventBus.getDefault().post(new EventFtAuthFailure(mContext.getString(R.string.alipay_auth_failure)));
                    }
                });
    }

    /**
     * 支付宝账号授权业务
     *
     * @param authInfo 授权接口返回的授权信息
     */
    public void doAliSdkAuthV2(AuthInfo authInfo) {
        // A missing auth string is reported with a toast here. The network failures in
        // doAliPayAuth and doAuthAliPay post EventFtAuthFailure instead.
        if (ObjectUtil.isNull(authInfo) || StringUtil.isBlank(authInfo.getAuthInfo())) {
            AppToast.showToast(mContext.getString(R.string.alipay_authInfo_null));
            return;
        }
        // The SDK call runs inside this Runnable on a new thread; its result comes back only
        // through mHandler, never as a return value of this method.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                    // Checked again on the worker thread because the Activity may finish after the
                    // thread starts; in that case no message is sent and no event follows.
                    return;
                }
                // AuthTask needs the Activity itself, hence the cast after the instanceof check.
                AuthTask authTask = new AuthTask((Activity) mContext);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo.getAuthInfo(), true);
                // what marks the message as an SDK auth result; obj carries the raw result map,
                // which is only read in handleMessage.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // Hands the result to mHandler's thread, where it is parsed and, on success,
                // doAuthAliPay issues the next request.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        // The method returns as soon as the thread starts, before any authorization result exists.
        authThread.start();
    }

    /**
     * 用支付宝授权码完成支付宝认证
     *
     * @param authCode 授权码
     */
    public void doAuthAliPay(String authCode) {
        if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        QXHashMap tokenHashMap = QXHashMap.getTokenHashMap();
        // A blank code is left out of the request rather than sent empty; the handler only calls
        // this with a non-blank code.
        if (StringUtil.isNotBlank(authCode)) {
            tokenHashMap.put("authCode", authCode);
        }
        ModelManager.getModelInstance(AliPayModel.class).authAliPay(tokenHashMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String msg) {
                        // The server's message string is passed on inside EventFtAuthSuccess after
                        // the toast.
                        AppToast.showToast(mContext.getString(R.string.account_auth_alipay_success));
                        EventBus.getDefault().post(new EventFtAuthSuccess(msg));
                    }

                    @Override
                    public void onFailed(RxException rxException) {
                        // Posts the same generic failure event as the handler and doAliPayAuth, so
                        // listeners cannot tell which stage failed.
                        EventBus.getDefault().post(new EventFtAuthFailure(mContext.getString(R.string.alipay_auth_failure)));
                    }
                });
    }


    public void doAlipayAuthEvent() {
        // The AliPayManager is created on first use and reused afterwards; this path goes through
        // that class, not through this class's own doAliPayAuth.
        if (ObjectUtil.isNull(mAliPayManager)) {
            mAliPayManager = new AliPayManager(mContext);
        }
        QXHashMap tokenHashMap = QXHashMap.getTokenHashMap();
        mAliPayManager.doAliPayAuth(tokenHashMap);
    }

    public void doAuthingEvent() {
        // getStr yields an empty string when mContext is null.
        AppToast.showToast(getStr(R.string.account_authing_try_later));
    }

    public String getStr(@StringRes int stringId) {
        // Returns an empty string, not null, when there is no context, so the result can go
        // straight into a toast or a dialog.
        if (ObjectUtil.nonNull(mContext)) {
            return mContext.getString(stringId);
        } else {
            return "";
        }
    }

    public void doAuthEvent() {
        // Opens the authentication screen from mContext.
        AuthApplyActivity.startRouterActivity(mContext);
    }

    private void newRegisterUser() {
        // Sends a newly registered user straight to the authentication screen.
        doAuthEvent();
    }

    private void checkVerifyType(AuthData authData) {
        // Missing data, member or summary ends the check with no action.
        if (ObjectUtil.isNull(authData) || ObjectUtil.isNull(authData.getMember()) || ObjectUtil.isNull(authData.getSummary())) {
            return;
        }
        AuthData.Summary summary = authData.getSummary();
        AuthData.Member member = authData.getMember();
        int userType = summary.getUserType();
        int auditStatus = member.getAuditStatus();
        int upgradeStatus = member.getUpgradeStatus();
        // userType 1000 with auditStatus 1 goes to the authentication screen; userType 0 and 1 are
        // routed by auditStatus and upgradeStatus, and any other userType makes no call.
        if (userType == 1000 && auditStatus == 1) {
            newRegisterUser();
        } else {
            if (userType == 0) {
                personAuth(auditStatus, upgradeStatus);
            } else if (userType == 1) {
                companyAuth(auditStatus, upgradeStatus);
            }
        }
    }

    private void companyAuth(int auditStatus, int upgradeStatus) {

    }

    private void personAuth(int auditStatus, int upgradeStatus) {

    }

    /**
     * Null info counts as not passed; otherwise the server's pass flag decides.
     */
    public static boolean isPassed(AuditBizInfo auditBizInfo) {
        if (ObjectUtil.nonNull(auditBizInfo)) {
            return auditBizInfo.isPass();
        } else {
            return false;
        }
    }

    /**
     * 岗证审核中
     */
    public static boolean isGztChecking(AuditBizInfo auditBizInfo) {
        // This helper and the other factor helpers read only the first group of getAuthDetailList;
        // later groups are never inspected.
        if (ObjectUtil.nonNull(auditBizInfo) && CollectionUtil.notEmpty(auditBizInfo.getAuthDetailList()) && auditBizInfo.getAuthDetailList().size() > 0) {
            List<AuditBizInfo.AuthDetailListEntity> authDetailEntityList = auditBizInfo.getAuthDetailList().get(0); //只取第一组
            if (CollectionUtil.notEmpty(authDetailEntityList)) {
                // Returns on the first GZT entry whose status matches the CHECKING code; null
                // entries and entries with a blank code or status are skipped.
                for (int i = 0; i < authDetailEntityList.size(); i++) {
                    AuditBizInfo.AuthDetailListEntity entity = authDetailEntityList.get(i);
                    if (ObjectUtil.nonNull(entity) &&
                            StringUtil.isNotBlank(entity.getFactorCode()) &&
                            entity.getFactorCode().equalsIgnoreCase(AuditFactorCodeEnum.GZT.getFactorCode()) &&
                            StringUtil.isNotBlank(entity.getStatus()) &&
                            entity.getStatus().equalsIgnoreCase(AuditBizInfoEnum.CHECKING.getBizCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 岗证审核通过
     *
     * @param auditBizInfo
     * @return
     */
    public static boolean isGztPassed(AuditBizInfo auditBizInfo) {
        // The same scan as isGztChecking, matching the APPROVE code instead; an empty or missing
        // first group gives false.
        if (ObjectUtil.nonNull(auditBizInfo) && CollectionUtil.notEmpty(auditBizInfo.getAuthDetailList()) && auditBizInfo.getAuthDetailList().size() > 0) {
            List<AuditBizInfo.AuthDetailListEntity> authDetailEntityList = auditBizInfo.getAuthDetailList().get(0); //只取第一组
            if (CollectionUtil.notEmpty(authDetailEntityList)) {
                for (int i = 0; i < authDetailEntityList.size(); i++) {
                    AuditBizInfo.AuthDetailListEntity entity = authDetailEntityList.get(i);
                    if (ObjectUtil.nonNull(entity) &&
                            StringUtil.isNotBlank(entity.getFactorCode()) &&
                            entity.getFactorCode().equalsIgnoreCase(AuditFactorCodeEnum.GZT.getFactorCode()) &&
                            StringUtil.isNotBlank(entity.getStatus()) &&
                            entity.getStatus().equalsIgnoreCase(AuditBizInfoEnum.APPROVE.getBizCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 岗证审核通过，authDetailEntity 参数不参与判断
     *
     * @param auditBizInfo
     * @param authDetailEntity
     * @return
     */
    public static boolean isGztPassed(AuditBizInfo auditBizInfo, AuditBizInfo.AuthDetailListEntity authDetailEntity) {
        // The body is the same as in the one-argument isGztPassed, so both overloads give the same
        // result for the same info.
        if (ObjectUtil.nonNull(auditBizInfo) && CollectionUtil.notEmpty(auditBizInfo.getAuthDetailList()) && auditBizInfo.getAuthDetailList().size() > 0) {
            List<AuditBizInfo.AuthDetailListEntity> authDetailEntityList = auditBizInfo.getAuthDetailList().get(0); //只取第一组
            if (CollectionUtil.notEmpty(authDetailEntityList)) {
                for (int i = 0; i < authDetailEntityList.size(); i++) {
                    AuditBizInfo.AuthDetailListEntity entity = authDetailEntityList.get(i);
                    if (ObjectUtil.nonNull(entity) &&
                            StringUtil.isNotBlank(entity.getFactorCode()) &&
                            entity.getFactorCode().equalsIgnoreCase(AuditFactorCodeEnum.GZT.getFactorCode()) &&
                            StringUtil.isNotBlank(entity.getStatus()) &&
                            entity.getStatus().equalsIgnoreCase(AuditBizInfoEnum.APPROVE.getBizCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 支付宝认证通过
     *
     * @param auditBizInfo
     * @return
     */
    public static boolean isAlipayPassed(AuditBizInfo auditBizInfo) {
        // Looks for an ALIPAY entry with the APPROVE status code; a GZT approval does not count
        // here.
        if (ObjectUtil.nonNull(auditBizInfo) && CollectionUtil.notEmpty(auditBizInfo.getAuthDetailList()) && auditBizInfo.getAuthDetailList().size() > 0) {
            List<AuditBizInfo.AuthDetailListEntity> authDetailEntityList = auditBizInfo.getAuthDetailList().get(0); //只取第一组
            if (CollectionUtil.notEmpty(authDetailEntityList)) {
                for (int i = 0; i < authDetailEntityList.size(); i++) {
                    AuditBizInfo.AuthDetailListEntity entity = authDetailEntityList.get(i);
                    if (ObjectUtil.nonNull(entity) &&
                            StringUtil.isNotBlank(entity.getFactorCode()) &&
                            entity.getFactorCode().equalsIgnoreCase(AuditFactorCodeEnum.ALIPAY.getFactorCode()) &&
                            StringUtil.isNotBlank(entity.getStatus()) &&
                            entity.getStatus().equalsIgnoreCase(AuditBizInfoEnum.APPROVE.getBizCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isDoNotCheckAlipay(AuditBizInfo auditBizInfo) {
        // Starts as false, so null info, an empty list or a first group without any ALIPAY entry
        // all return true; the status of a found entry is not looked at.
        boolean needCheck = false;
        if (ObjectUtil.nonNull(auditBizInfo) && CollectionUtil.notEmpty(auditBizInfo.getAuthDetailList()) && auditBizInfo.getAuthDetailList().size() > 0) {
            List<AuditBizInfo.AuthDetailListEntity> authDetailEntityList = auditBizInfo.getAuthDetailList().get(0); //只取第一组
            if (CollectionUtil.notEmpty(authDetailEntityList)) {
                for (int i = 0; i < authDetailEntityList.size(); i++) {
                    AuditBizInfo.AuthDetailListEntity entity = authDetailEntityList.get(i);
                    if (ObjectUtil.nonNull(entity) &&
                            StringUtil.isNotBlank(entity.getFactorCode()) &&
                            entity.getFactorCode().equalsIgnoreCase(AuditFactorCodeEnum.ALIPAY.getFactorCode())) {
                        // A single ALIPAY entry decides the result, so the scan stops at the first
                        // match.
                        needCheck = true;
                        break;
                    }
                }
            }
        }
        return !needCheck;
    }


    public static boolean isDoNotCheckGzt(AuditBizInfo auditBizInfo) {
        // The same rule for GZT: true unless the first group has a GZT entry, whatever its status.
        boolean needCheck = false;
        if (ObjectUtil.nonNull(auditBizInfo) && CollectionUtil.notEmpty(auditBizInfo.getAuthDetailList()) && auditBizInfo.getAuthDetailList().size() > 0) {
            List<AuditBizInfo.AuthDetailListEntity> authDetailEntityList = auditBizInfo.getAuthDetailList().get(0); //只取第一组
            if (CollectionUtil.notEmpty(authDetailEntityList)) {
                for (int i = 0; i < authDetailEntityList.size(); i++) {
                    AuditBizInfo.AuthDetailListEntity entity = authDetailEntityList.get(i);
                    if (ObjectUtil.nonNull(entity) &&
                            StringUtil.isNotBlank(entity.getFactorCode()) &&
                            entity.getFactorCode().equalsIgnoreCase(AuditFactorCodeEnum.GZT.getFactorCode())) {
                        needCheck = true;
                        break;
                    }
                }
            }
        }
        return !needCheck;
    }

    /**
     * 岗证状态为 KUWU
     *
     * @param auditBizInfo
     * @return
     */
    public static boolean isKuWu(AuditBizInfo auditBizInfo) {
        // Matches a GZT entry whose status equals the KUWU code; doAuditBiz lets such a user
        // through the GZT gate just like an approved one.
        if (ObjectUtil.nonNull(auditBizInfo) && CollectionUtil.notEmpty(auditBizInfo.getAuthDetailList()) && auditBizInfo.getAuthDetailList().size() > 0) {
            List<AuditBizInfo.AuthDetailListEntity> authDetailEntityList = auditBizInfo.getAuthDetailList().get(0); //只取第一组
            if (CollectionUtil.notEmpty(authDetailEntityList)) {
                for (int i = 0; i < authDetailEntityList.size(); i++) {
                    AuditBizInfo.AuthDetailListEntity entity = authDetailEntityList.get(i);
                    if (ObjectUtil.nonNull(entity) &&
                            StringUtil.isNotBlank(entity.getFactorCode()) &&
                            entity.getFactorCode().equalsIgnoreCase(AuditFactorCodeEnum.GZT.getFactorCode()) &&
                            StringUtil.isNotBlank(entity.getStatus()) &&
                            entity.getStatus().equalsIgnoreCase(AuditBizInfoEnum.KUWU.getBizCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 岗证状态为 KUWU，authDetailEntity 参数不参与判断
     *
     * @param auditBizInfo
     * @param authDetailEntity
     * @return
     */
    public static boolean isKuWu(AuditBizInfo auditBizInfo, AuditBizInfo.AuthDetailListEntity authDetailEntity) {
        // Behaves exactly like the one-argument isKuWu.
        if (ObjectUtil.nonNull(auditBizInfo) && CollectionUtil.notEmpty(auditBizInfo.getAuthDetailList()) && auditBizInfo.getAuthDetailList().size() > 0) {
            List<AuditBizInfo.AuthDetailListEntity> authDetailEntityList = auditBizInfo.getAuthDetailList().get(0); //只取第一组
            if (CollectionUtil.notEmpty(authDetailEntityList)) {
                for (int i = 0; i < authDetailEntityList.size(); i++) {
                    AuditBizInfo.AuthDetailListEntity entity = authDetailEntityList.get(i);
                    if (ObjectUtil.nonNull(entity) &&
                            StringUtil.isNotBlank(entity.getFactorCode()) &&
                            entity.getFactorCode().equalsIgnoreCase(AuditFactorCodeEnum.GZT.getFactorCode()) &&
                            StringUtil.isNotBlank(entity.getStatus()) &&
                            entity.getStatus().equalsIgnoreCase(AuditBizInfoEnum.KUWU.getBizCode())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isAccountAuthing(AuthData authData) {
        // Incomplete data counts as not under review, which lets getUserAuthInfo go on to the
        // approval check.
        if (ObjectUtil.isNull(authData) || ObjectUtil.isNull(authData.getMember()) || ObjectUtil.isNull(authData.getSummary())) {
            return false;
        }
        AuthData.Summary summary = authData.getSummary();
        AuthData.Member member = authData.getMember();
        int userType = summary.getUserType();
        int auditStatus = member.getAuditStatus();
        // Example: userType 0 or 1 with auditStatus 2 gives true; userType 1000 with auditStatus 2
        // gives false.
        if (userType == 0) {
            if (auditStatus == 2) {
                return true;
            }
        } else if (userType == 1) {
            if (auditStatus == 2) {
                return true;
            }
        }
        return false;
    }


    public static boolean isAccountAuthSuccess(AuthData authData) {
        // Incomplete data counts as not approved.
        if (ObjectUtil.isNull(authData) || ObjectUtil.isNull(authData.getMember()) || ObjectUtil.isNull(authData.getSummary())) {
            return false;
        }
        AuthData.Summary summary = authData.getSummary();
        AuthData.Member member = authData.getMember();
        int userType = summary.getUserType();
        int auditStatus = member.getAuditStatus();
        // Only userType 1 is considered; userType 0 with auditStatus 3 returns false.
        if (userType == 1) {
            if (auditStatus == 3) {
                return true;
            }
        }
        return false;
    }

    public void doSubmitFreeTryEvent() {

    }


    public static Bundle getFtBundle(String pageSource, String productId, String productCode) {
        // Keys are lowercase and must match the ones read by the three getters below; null
        // arguments are stored as given.
        Bundle bundle = new Bundle();
        bundle.putString("pagesource", pageSource);
        bundle.putString("productid", productId);
        bundle.putString("productcode", productCode);
        return bundle;
    }

    public static String getPageSource(Bundle bundle) {
        if (ObjectUtil.nonNull(bundle)) {
            // Bundle.getString returns null for a missing key, so a non-null bundle can yield null
            // while a null bundle yields an empty string.
            return bundle.getString("pagesource");
        }
        return "";
    }

    public static String getProductId(Bundle bundle) {
        if (ObjectUtil.nonNull(bundle)) {
            return bundle.getString("productid");
        }
        return "";
    }

    public static String getProductCode(Bundle bundle) {
        if (ObjectUtil.nonNull(bundle)) {
            return bundle.getString("productcode");
        }
        return "";
    }


    /**
     * 弹框提示用户去做会员认证
     */
    public void showGoMemberAuthDialog() {
        // Title and body come from ResManager document items first; a blank result falls back to
        // the local string resources through getStr.
        String memberAuthInfo = ResManager.get().queryDocmentItem(R.string.code_member_auth_for_more_info);
        String memberAuthTips = ResManager.get().queryDocmentItem(R.string.code_member_auth_tips);
        if (StringUtil.isBlank(memberAuthInfo)) {
            memberAuthInfo = getStr(R.string.account_auth_for_more_title);
        }
        if (StringUtil.isBlank(memberAuthTips)) {
            memberAuthTips = getStr(R.string.account_auth_tips);
        }
        // Only the positive button carries an action; closing or cancelling leaves the flow where
        // it is.
        new CommonDialogFragment.Builder(mContext)
                .setTitle(memberAuthInfo)
                .setBody(memberAuthTips)
                .setNegative(mContext.getString(R.string.alipay_bind_dialog_cancle))
                .setPositive(mContext.getString(R.string.order_try_to_auth))
                .setHasCloseIcon(true)
                .setHeightScale(0.30f)
                .setWidthScale(0.90f)
                .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {

                    @Override
                    public void onPositiveClick() {
                        // Confirming posts EventFtGoAuth, the same event doAuditBiz posts when the
                        // GZT check is not met.
                        EventBus.getDefault().post(new EventFtGoAuth());
                    }

                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).create();
    }

    public void showGoApilayAuthDialog() {
        // Only the title is looked up here; this dialog sets no body.
        String alipayAuthInfo = ResManager.get().queryDocmentItem(R.string.code_alipay_auth_for_more_info);
        if (StringUtil.isBlank(alipayAuthInfo)) {
            alipayAuthInfo = getStr(R.string.account_auth_for_alipay_title);
        }
        new CommonDialogFragment.Builder(mContext)
                .setTitle(alipayAuthInfo)
                .setNegative(mContext.getString(R.string.alipay_bind_dialog_cancle))
                .setPositive(mContext.getString(R.string.order_try_to_auth))
                .setHasCloseIcon(true)
                .setHeightScale(0.30f)
                .setWidthScale(0.90f)
                .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {

                    @Override
                    public void onPositiveClick() {
                        // Confirming starts this class's own Alipay chain, which ends in
                        // EventFtAuthSuccess or EventFtAuthFailure.
                        doAliPayAuth(QXHashMap.getTokenHashMap());
                    }

                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).create();
    }


}
