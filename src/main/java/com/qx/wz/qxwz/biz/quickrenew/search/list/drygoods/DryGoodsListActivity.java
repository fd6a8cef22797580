/*
 * Hosts a single-list screen, reached through the "/search/material" route, that shows the
 * dry-goods fragment under its own title. onCreate runs after views are bound. It builds
 * DryGoodsListView and sets the header, then creates the presenter, attaches the view and
 * subscribes, which adds the fragment. onDestroy detaches the presenter and drops it.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_dry_goods)
@Route(path = "/search/material",
        name = "搜索-干货资料")
public class DryGoodsListActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    private DryGoodsListPresenter mPresenter;
    private DryGoodsListView mDryGoodsListView;

    @AfterViews
    void onCreate() {
        // The view is created before the presenter so it is ready to attach.
        mDryGoodsListView = new DryGoodsListView(this, mView);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.search_dry_goods_lable));

        mPresenter = new DryGoodsListPresenter(this);
        // subscribe calls initView on the attached view, so attach must come first.
        mPresenter.attachView(mDryGoodsListView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass ec) {
        if(ObjectUtil.isNull(ec)) {
            return;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard lets onDestroy run when onCreate never created the presenter.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
    /**
     * Passes no extras, unlike the tabbed search screen's launcher.
     */
    public static void startRouterActivity(Context context) {
        DryGoodsListActivity.routerNavigation(context, ARouter.getInstance().build("/search/material"));
    }
}
