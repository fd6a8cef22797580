/*
 * Starts the order screen by handing itself to the view, and switches the view to the second tab
 * once when a session flag asks for it.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;
import com.qx.wz.utils.SessionUtil;

public class MyOrderPresenter<V extends MyOrderContract.View> extends MyOrderContract.Presenter {
    private Context mContext;

    public MyOrderPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void subscribe() {
        // mMvpView must already be attached before subscribe runs, since initView is called on it
        // directly.
        mMvpView.initView(this);
    }

    @Override
    public void orderListResult(OrderQueryListRpc queryListRpc, RxException e) {

    }

    @Override
    public void showPaidTabIfRequested(Intent data) {
        // Show the second page once when the session flag is set, then clear the flag
        if (SessionUtil.getInt("WHEREFROM")==1){
            // The flag is reset before switching, so a later call with the flag still 0 leaves the
            // current tab alone.
            SessionUtil.setInt("WHEREFROM",0);
           mMvpView.pageShow(1);
        }

    }


}
