/*
 * Hosts the related-client list screen, keyed by the type field carrying @Autowired on this route.
 * Once the views are bound, it builds the presenter and the view wrapper, links them and starts
 * the first load. On destroy it detaches the presenter from the view.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.list;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_distributors_rc_list)
@Route(path = "/qxwz/distributors/distributorsrclistfragment")
public class DistributorsRCListFragment extends QxwzBaseFragment {

    @Autowired
    String type;
    @BindView(R.id.view)
    View mView;
    private DistributorsRCListView mDistributorsRCListView;
    private DistributorsRCListContract.Presenter mPresenter;


    @AfterViews
    private void onCreate() {
        // The presenter is made first because the view wrapper's constructor needs it. attachView
        // must come before subscribe, since subscribe acts only when a view is attached.
        mPresenter = new DistributorsRCListPresenter(type);
        mDistributorsRCListView = new DistributorsRCListView(getContext(), mView, mPresenter);
        mDistributorsRCListView.setProvider(this);
        mPresenter.attachView(mDistributorsRCListView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        //解除presenter对view的引用
        if (ObjectUtil.nonNull(mPresenter)) {
            // Detaching and dropping the presenter stops any later repository callbacks from
            // reaching this view.
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }


}
