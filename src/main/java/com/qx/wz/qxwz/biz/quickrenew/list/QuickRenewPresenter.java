/*
 * Drives the renewal list view. subscribe asks the attached view to build itself with this
 * presenter, and the context given at construction is kept in a field.
 */
package com.qx.wz.qxwz.biz.quickrenew.list;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

public class QuickRenewPresenter<V extends QuickRenewContract.View> extends QuickRenewContract.Presenter {

    private Context mContext;

    public QuickRenewPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void subscribe() {
        mMvpView.initView(this);
    }

    @Override
    public void orderListResult(OrderQueryListRpc result, RxException e) {

    }

}
