/*
 * Declares the push presenter contract: upload a device token or a message's read status, and
 * receive the success or failure reports that the data layer delivers.
 */
package com.qx.wz.qxwz.biz.push;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;

public interface PushContract extends IContract {
    abstract class Presenter extends BasePresenter {
        public abstract void uploadDeviceToken(String deviceId);

        public abstract void uploadReadStatus(String msgNo);

        public abstract void uploadDeviceTokenSuccess(String data);

        public abstract void uploadDeviceTokenFailed(RxException e);
    }
}
