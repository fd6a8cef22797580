/*
 * Receives a fetched document on success, or the request error.
 */
package com.qx.wz.qxwz.biz.docments;

import com.qx.wz.net.RxException;

public interface GetDocCallBack<T> {
        void getDocSuccess(T doc);
        void getDocFail(RxException e);
}
