/*
 * Receives the result of the IM configuration lookup: the user info on success, and no detail on
 * failure.
 */
package com.qx.wz.qxwz.biz.im;

import com.qx.wz.qxwz.bean.ImUserInfo;

public interface ImConfigInfoListener {
    void getImConfigInfoSucess(ImUserInfo val);
    void getImConfigInfoFailure();
}
