/*
 * Presenter for the tabbed search screen; on subscribe it passes itself to the attached view,
 * which uses it to build its tabs.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

public class QuickSearchListPresenter<V extends QuickSearchListContract.View> extends QuickSearchListContract.Presenter {

    private Context mContext;

    public QuickSearchListPresenter(Context context){
        mContext = context;
    }

    @Override
    public void subscribe() {

        // mMvpView must be attached first, or this call fails with a null reference.
        mMvpView.initView(this);

    }

    @Override
    public void orderListResult(OrderQueryListRpc orderQueryListRpc, RxException throwable) {
    }

}
