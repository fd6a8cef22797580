/*
 * Builds the search screen once its views are bound. It creates a ProductServicePresenter and a
 * ProductServiceView around the bound root view, attaches the view and then calls subscribe, and
 * it detaches the presenter when the fragment is destroyed.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.service;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_product_service)
public class ProductServiceFragment extends QxwzBaseFragment{

    @BindView(R.id.view)
    View mView;

    private ProductServicePresenter<?> mPresenter;
    private boolean mIsInitialed;
    private ProductServiceView serviceView;


    @AfterViews
    void onCreate(){
        mIsInitialed = true;
        mPresenter = new ProductServicePresenter<>();
        serviceView =  new ProductServiceView( getContext(),mView,mPresenter);
        serviceView.setProvider(this);
        // attachView must come before subscribe, because subscribe calls initView and
        // showRefreshStart only when a view is attached.
        mPresenter.attachView(serviceView);
        mPresenter.subscribe();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag ignores visibility changes that arrive before the views are bound; after that,
        // showing the page hides the soft keyboard.
        if (mIsInitialed) {
            if (isVisibleToUser) {
                AppUtil.hideSoftKeyboard(getContext());
            }
        }
    }

    @Override
    public void onDestroy() {
        if(ObjectUtil.nonNull(mPresenter)){
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
