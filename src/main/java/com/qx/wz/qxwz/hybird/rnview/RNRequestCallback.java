/*
 * Groups two callback interfaces for asynchronous share requests, each pairing a success method
 * with a failure method that receives an RxException.
 */
package com.qx.wz.qxwz.hybird.rnview;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ShareInfo;

public class RNRequestCallback {

    public interface ShareInfoCallback {
        void onShareInfoSuccess(ShareInfo info);

        void onShareInfoFail(RxException rxException);
    }

    public interface UploadShareIdCallback {
        void onUploadShareIdSuccess(String id);

        void onUploadShareIdFail(RxException rxException);
    }

}
