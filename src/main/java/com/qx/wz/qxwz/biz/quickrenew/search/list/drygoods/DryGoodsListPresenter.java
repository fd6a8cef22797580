/*
 * Presenter for the dry-goods screen; subscribe has the attached view add its fragment.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods;

import android.content.Context;

public class DryGoodsListPresenter<V extends DryGoodsListContract.View> extends DryGoodsListContract.Presenter {

    private Context mContext;

    public DryGoodsListPresenter(Context context){
        mContext = context;
    }

    @Override
    public void subscribe() {
        // Needs attachView to have been called first, or mMvpView is null.
        mMvpView.initView();
    }

}
