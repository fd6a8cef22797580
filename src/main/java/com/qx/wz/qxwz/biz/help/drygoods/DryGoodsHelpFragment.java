/*
 * Hosts the dry-goods help page and wires its presenter to a DryGoodsHelpView built on the bound
 * root view. It loads the data lazily, only once the fragment is both created and visible to the
 * user, and at most once per presenter. On destroy it detaches and drops the presenter.
 */
package com.qx.wz.qxwz.biz.help.drygoods;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

@SuppressWarnings("deprecation")
@RootLayout(R.layout.frag_help_dry_goods)
public class DryGoodsHelpFragment extends QxwzBaseFragment {
    private boolean mIsVisibleToUser;
    private boolean mIsDataLoaded;
    /**
     * Root view of the layout, handed to DryGoodsHelpView, which binds its own children.
     */
    @BindView(R.id.view)
    View mView;
    private DryGoodsHelpContract.Presenter mPresenter;
    private DryGoodsHelpContract.View serviceView;

    @AfterViews
    void onCreate() {
        mPresenter = new DryGoodsHelpPresenter<>();
        serviceView=new DryGoodsHelpView(getContext(),mView,mPresenter);
        serviceView.setProvider(this);
        // The view must be attached before subscribe, because subscribe calls initView only when a
        // view is attached, and initView creates the adapter and listeners that later loads use.
        mPresenter.attachView(serviceView);
        mPresenter.subscribe();
        fetchData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // The visibility hint can arrive before onCreate. In that case the presenter is still null
        // and nothing loads; onCreate then calls fetchData again, and the saved visibility flag
        // lets the load run.
        fetchData();
    }

    private void fetchData() {
        if (!mIsDataLoaded && mIsVisibleToUser && ObjectUtil.nonNull(mPresenter)) {
            mPresenter.fetchData();
            // Set after the first request, so later visibility changes never reload; reloads come
            // only from pull-to-refresh or the retry buttons.
            mIsDataLoaded = true;
        }
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            // Nulling it makes any later fetchData call a no-op.
            mPresenter = null;
        }
        super.onDestroy();
    }
}
