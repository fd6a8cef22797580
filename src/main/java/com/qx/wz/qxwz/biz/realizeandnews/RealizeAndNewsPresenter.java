/*
 * Presenter that holds the host activity only to hand its support FragmentManager to the view on
 * subscribe. Both subscribe and pageShow do nothing when no view is attached, so attachView must
 * come first.
 */
package com.qx.wz.qxwz.biz.realizeandnews;

import androidx.fragment.app.FragmentActivity;

import com.qx.wz.utils.ObjectUtil;

public class RealizeAndNewsPresenter<V extends RealizeAndNewsContract.View> extends RealizeAndNewsContract.Presenter {

    private FragmentActivity mContext;

    public RealizeAndNewsPresenter(FragmentActivity context) {
        mContext = context;
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView(mContext.getSupportFragmentManager());
        }
    }

    @Override
    public void pageShow(int page) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.pageShow(page);
        }
    }

}
