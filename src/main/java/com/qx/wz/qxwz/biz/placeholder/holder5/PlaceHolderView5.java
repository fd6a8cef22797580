/*
 * View side of holder5 that keeps the context, root view and presenter the activity passes in and
 * registers the root view with the base class.
 */
package com.qx.wz.qxwz.biz.placeholder.holder5;

import android.content.Context;
import android.view.View;

final class PlaceHolderView5 extends PlaceHolderContract5.View {

    private PlaceHolderPresenter5 mPresenter;

    public PlaceHolderView5(Context aContext, View aView, PlaceHolderPresenter5 aPresenter){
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
