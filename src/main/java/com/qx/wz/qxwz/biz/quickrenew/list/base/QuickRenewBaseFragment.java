/*
 * Hosts one renewal-list tab. Once its views are bound, it lets the subclass set status, then
 * builds, attaches and subscribes the presenter and view for that status, and loads the first
 * page. mIsDataLoaded keeps that load from repeating.
 */
package com.qx.wz.qxwz.biz.quickrenew.list.base;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_renew_list)
public abstract class QuickRenewBaseFragment extends QxwzBaseFragment {
    public static final int TAB_EXPIRED = 1; //已过期
    public static final int TAB_WILL_EXPIRE = 2; //即将过期

    public QuickRenewBaseContract.Presenter mPresenter;
    private QuickRenewBaseContract.View serviceView;
    protected boolean mIsVisibleToUser;
    private boolean mIsDataLoaded;
    public int status;

    @BindView(R.id.view)
    View mView;

    @AfterViews
    void onCreate() {
        // Must run before the presenter is built, because the presenter and its repository read
        // status only in their constructors.
        prepareGetData();
        mPresenter = new QuickRenewBasePresenter<>(status);
        serviceView = new QuickRenewBaseView(getContext(), mView, mPresenter);
        serviceView.setProvider(QuickRenewBaseFragment.this);
        mPresenter.attachView(serviceView);
        mPresenter.subscribe();
        fetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        fetchData();
    }

    /**
     * Skips while mPresenter is null, as when the visibility hint arrives before the views are
     * bound.
     */
    private void fetchData() {
        if (!mIsDataLoaded && ObjectUtil.nonNull(mPresenter)) {
            mPresenter.getList();
            mIsDataLoaded = true;
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the view and clears mPresenter so that fetchData cannot start a load
        // afterwards.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    public abstract void prepareGetData();
}
