/*
 * Hosts the related-client list screen for one type. After its views are bound, it builds the
 * presenter with that type and the view wrapper around the bound root view, links them, and
 * subscribes to start the first refresh. On destroy it detaches the view and drops the presenter
 * before the superclass teardown.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_partner_rc_list)
@Route(path = "/qxwz/partner/partnerrclistfragment")
public class PartnerRCListFragment extends QxwzBaseFragment {

    /**
     * Supplied from the "type" argument by the injector; it must be set before onCreate runs,
     * because the presenter keeps the value it has at that point.
     */
    @Autowired
    String type ;

    @BindView(R.id.view)
    View mView; // 生成view,注入presenter

    private PartnerRCListView mPartnerRCListView; // view层
    private PartnerRCListContract.Presenter mPresenter; // presenter

    @AfterViews
    private void onCreate() {
        mPresenter = new PartnerRCListPresenter<>(type); // presenter实例化
        mPartnerRCListView = new PartnerRCListView(getContext(), mView, mPresenter);// view层实例化
        mPartnerRCListView.setProvider(this);
        // Attaching has to come before subscribe, which does nothing while no view is attached.
        mPresenter.attachView(mPartnerRCListView); // 注入view层
        // subscribe initialises the views and auto-refreshes, which reaches fetchData through the
        // refresh listener.
        mPresenter.subscribe(); // 初始化视图并开始刷新
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView(); // view层回收
            mPresenter = null; // presenter回收
        }
        super.onDestroy();
    }
}
