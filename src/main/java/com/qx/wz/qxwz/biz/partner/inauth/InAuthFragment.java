/*
 * Hosts the in-auth screen. Once views are bound, it creates an InAuthPresenter and an InAuthView
 * over the bound root view, attaches them and starts the first check. On destroy, it detaches and
 * drops the presenter before the fragment's own teardown.
 */
package com.qx.wz.qxwz.biz.partner.inauth;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

/**
 *******************************************************
 * @file InAuthFragment.java
 * @brief 内部认证  fragment
 ********************************************************
 */
@RootLayout(R.layout.frag_in_auth)
public class InAuthFragment extends QxwzBaseFragment {
    @BindView(R.id.view)
    View mView;

    private InAuthPresenter mPresenter;
    private InAuthView mInAuthView;

    @AfterViews
    void onCreate() {
        mPresenter = new InAuthPresenter<>();
        mInAuthView = new InAuthView(getContext(), mView, mPresenter);
        mInAuthView.setProvider(this);

        // Attach before subscribe: subscribe calls initView only when a view is attached. Without
        // initView no polling handler exists, so failed checks are never retried.
        mPresenter.attachView(mInAuthView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
