/*
 * Polls the member's auth status until it reaches the completed state, then posts it as an
 * EventInAuth on the default EventBus. Every non-matching result, success or failure alike,
 * schedules another check on a background HandlerThread after dailyTime milliseconds, up to
 * MAX_COUNT times, and then shows a retry toast. initView must run first because it resets the
 * counter and creates the handler. handlerQuit, also run by unsubscribe, stops the loop.
 */
package com.qx.wz.qxwz.biz.partner.inauth;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.eventbus.EventInAuth;
import com.qx.wz.utils.ObjectUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *******************************************************
 * @file InAuthView.java
 * @brief 内部认证 view
 ********************************************************
 */
public class InAuthView extends InAuthContract.View {
    private InAuthPresenter mPresenter;
    /**
     * Null before initView and after handlerQuit; every scheduling path checks it, so a null
     * handler ends polling without error.
     */
    private Handler handler;

    private static final int MSG_CHECK_STATUS = 1;
    private long dailyTime = 1000;//单位：毫秒
    private int retryCount;//重试次数
    /**
     * With 5 here, at most six requests are made: the first from subscribe, then one retry each
     * while retryCount goes from 0 to 4. The sixth result sees 5 and shows the toast.
     */
    private final int MAX_COUNT = 5;//最大重试次数
    /**
     * Set only when auth completes, and checked in handleMessage so that no further request starts
     * after that point.
     */
    private boolean isHandlerQuit = false;

    public InAuthView(Context mContext, View view, InAuthPresenter mPresenter) {
        this.mContext = mContext;
        setView(view);
        this.mPresenter = mPresenter;
    }

    @Override
    public void initView() {
        retryCount = 0;
        initialHandler();
    }

    @Override
    public void checkMenberInfoSuccess(AuthData authData) {
        if (ObjectUtil.nonNull(authData) && ObjectUtil.nonNull(authData.getMember()) && ObjectUtil.nonNull(authData.getSummary())) {
            AuthData.Member member = authData.getMember();
            int userType = authData.getSummary().getUserType();//  企业认证状态
            int auditStatus = member.getAuditStatus();//	自然人认证状态

            // Only this exact pair of values ends polling; any other pair, or a missing member or
            // summary, falls through to a retry.
            if ((userType == 0) && (auditStatus == 3)) {
                isHandlerQuit = true;
                handlerQuit();
                // Posted after the handler is torn down, carrying the full authData.
                EventBus.getDefault().post(new EventInAuth(authData));
                return;
            }
        }
        if (ObjectUtil.nonNull(handler)) {
            if (retryCount < MAX_COUNT) {
                handler.sendEmptyMessageDelayed(MSG_CHECK_STATUS, dailyTime);
                retryCount++;
            } else {
                handler.removeMessages(MSG_CHECK_STATUS);
                showRetryDialog();
            }
        }
    }

    @Override
    public void checkMenberInfoFail(RxException e) {
        if (ObjectUtil.nonNull(handler)) {
            if (retryCount < MAX_COUNT) {
                handler.sendEmptyMessageDelayed(MSG_CHECK_STATUS, dailyTime);
                retryCount++;
            } else {
                handler.removeMessages(MSG_CHECK_STATUS);
                showRetryDialog();
            }
        }
    }

    /**
     * method description 内部认证结束销毁handler
     *
     * @return void
     */
    public void handlerQuit() {
        if (ObjectUtil.nonNull(handler)) {
            // Drops every pending message and callback, then quits the thread's looper. Nulling
            // the field makes both result methods stop scheduling.
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }

    @Override
    public void unsubscribe() {
        handlerQuit();
    }

    /**
     * method description 初始化handler
     *
     * @return void
     */
    private void initialHandler() {
        // A new thread is started on each initView call; handleMessage runs on it, so the next
        // check is triggered off the UI thread.
        HandlerThread handlerThread = new HandlerThread("InAuthView");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (ObjectUtil.isNull(msg)) return;
                if (msg.what == MSG_CHECK_STATUS) {
                    if (ObjectUtil.nonNull(mPresenter) && !isHandlerQuit) {
                        mPresenter.checkMenberInfo();
                    }
                }
            }
        };
    }

    /**
     * method description 查询用户信息失败，提示重试
     *
     * @return void
     */
    private void showRetryDialog() {
        AppToast.showToast(mContext.getString(R.string.partner_retry_failure));
    }
}
