/*
 * Announcements tab page that wires its view and presenter when the layout is ready. It loads the
 * first page lazily, only once the tab is both created and visible to the user. Either event may
 * come first, so both call fetchData, and a flag keeps the load from running twice.
 */
package com.qx.wz.qxwz.biz.realizeandnews.announcements;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_announcements)
public class AnnouncementsFragment extends QxwzBaseFragment {

    @BindView(R.id.view)
    View mView;
    private AnnouncementsContract.Presenter mPresenter;
    protected boolean mIsVisibleToUser;
    private boolean mIsDataLoaded;

    @AfterViews
    public void onCreate() {
        mPresenter = new AnnouncementsPresenter<>();
        AnnouncementsView view = new AnnouncementsView(getContext(), mView, mPresenter);
        mPresenter.attachView(view);
        mPresenter.subscribe();
        fetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        fetchData();
    }

    private void fetchData() {
        if (!mIsDataLoaded && mIsVisibleToUser && ObjectUtil.nonNull(mPresenter)) {
            mPresenter.getList();
            // Later reloads come from the list's own pull-to-refresh, not from this method.
            mIsDataLoaded = true;
        }
    }

    @Override public void onDestroy() {

        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }
}
