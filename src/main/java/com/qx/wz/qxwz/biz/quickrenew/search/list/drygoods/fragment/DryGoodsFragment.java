/*
 * Hosts the dry-goods search screen: once views are bound it builds the presenter and
 * DryGoodsView, attaches the view and starts the presenter, and on destroy it detaches and drops
 * the presenter.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_dry_goods)
public class DryGoodsFragment extends QxwzBaseFragment {
    public DryGoodsPresenter mPresenter;
    private boolean mIsInitialed;
    @BindView(R.id.view)
    View mView;
    private DryGoodsView serviceView;

    @AfterViews
    void onCreate(){
        mIsInitialed = true;
        mPresenter = new DryGoodsPresenter();
        serviceView = new DryGoodsView(getContext(), mView, mPresenter);
        serviceView.setProvider(this);
        // Attach comes before subscribe because subscribe only calls initView and showRefreshStart
        // while getMvpView() is non-null.
        mPresenter.attachView(serviceView);
        mPresenter.subscribe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag keeps the keyboard call from running before the views are set up.
        if (mIsInitialed && isVisibleToUser) {
            AppUtil.hideSoftKeyboard(getContext());
        }
    }

    @Override public void onDestroy() {
        if(ObjectUtil.nonNull(mPresenter)){
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }


}
