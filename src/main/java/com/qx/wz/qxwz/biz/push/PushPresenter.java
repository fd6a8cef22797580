/*
 * Uploads the push device token with a bounded retry and reports message read status using the
 * last token it stored. A failed upload posts MSG_RETRY_UPLOAD_TOKEN to mHandler after RETRY_TIME,
 * and the handler re-sends mAliDeviceId; a success resets the count. A shared instance comes from
 * getInstance.
 */
package com.qx.wz.qxwz.biz.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.qx.wz.net.RxException;
import com.qx.wz.utils.StringUtil;

public class PushPresenter extends PushContract.Presenter {
    private Context mContext = null;
    private static PushPresenter pushPresenter = null;
    private PushDataRepository mRepository;
    private static final int RETRY_MAX_COUNT = 3;
    /**
     * Failures at counts 0, 1 and 2 each post a retry 5000 ms later. A fourth failure in a row
     * finds 3 and clears pending retries instead. Only a success sets the count back to 0.
     */
    private int retryCount = 0;
    private String mAliDeviceId;
    private static final int MSG_RETRY_UPLOAD_TOKEN = 0x01;
    private static final int RETRY_TIME = 5 * 1000;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_RETRY_UPLOAD_TOKEN) {
                uploadDeviceToken(mAliDeviceId);
            }
        }
    };

    /**
     * Created on the first call; the contexts passed to later calls are ignored.
     */
    public static PushPresenter getInstance(Context mContext) {
        if (pushPresenter == null) {
            pushPresenter = new PushPresenter(mContext);
        }
        return pushPresenter;
    }

    public PushPresenter(Context context) {
        this.mContext = context;
        mRepository = new PushDataRepository();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void uploadDeviceToken(String deviceToken) {
        // A blank token is ignored and leaves the previously stored token in place.
        if (StringUtil.isBlank(deviceToken)) {
            return;
        }
        mAliDeviceId = deviceToken;

        mRepository.uploadDeviceToken(mContext, mAliDeviceId, this);
    }

    @Override
    public void uploadDeviceTokenSuccess(String data) {
        retryCount = 0;
    }

    @Override
    public void uploadDeviceTokenFailed(RxException e) {
        if (retryCount < RETRY_MAX_COUNT) {
            mHandler.sendEmptyMessageDelayed(MSG_RETRY_UPLOAD_TOKEN, RETRY_TIME);
            retryCount++;
        } else {
            mHandler.removeMessages(MSG_RETRY_UPLOAD_TOKEN);
        }
    }

    @Override
    public void uploadReadStatus(String msgNo) {
        // Read status needs a token already stored by uploadDeviceToken; until then the call is
        // dropped.
        if (StringUtil.isBlank(msgNo)||StringUtil.isBlank(mAliDeviceId)) {
            return;
        }
        mRepository.uploadReadStatus(mContext, mAliDeviceId, msgNo, this);
    }

    public void setDataCenter(PushDataRepository repository) {
        mRepository = repository;
    }
}
