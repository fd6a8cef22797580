/*
 * View side of holder4 that keeps the context, root view and presenter the activity passes in and
 * registers the root view with the base class.
 */
package com.qx.wz.qxwz.biz.placeholder.holder4;

import android.content.Context;
import android.view.View;

final class PlaceHolderView4 extends PlaceHolderContract4.View {

    private PlaceHolderPresenter4 mPresenter;

    public PlaceHolderView4(Context aContext, View aView, PlaceHolderPresenter4 aPresenter){
        mContext = aContext;
        mView = aView;
        mPresenter = aPresenter;
        // setView runs last, after mContext and mView are set.
        setView(aView);
    }

    @Override
    public void initView() {

    }
}
