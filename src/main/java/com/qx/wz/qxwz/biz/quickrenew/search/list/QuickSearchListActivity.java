/*
 * Hosts the search screen that pages between two result tabs, opened through the
 * "/search/material-service" route with an optional starting tab index. Once views are bound,
 * onCreate builds QuickSearchListView on the bound mView and creates the presenter. It then
 * attaches the view and calls subscribe, which has the view build its pager. onDestroy detaches
 * the presenter and drops it.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_quick_renew)
@Route(path = "/search/material-service",
        name = "搜索-干货资料和服务")
public class QuickSearchListActivity extends QxwzBaseActivity{

    @Autowired(name = "pageindex")
    int mPageIndex;

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;




    private QuickSearchListPresenter mPresenter;
    private QuickSearchListView mQuickSearchListView;


    @AfterViews
    void onCreate() {
        // Re-reads the extra with a default of 1, so without it the pager opens on the second tab
        // (index 1); this replaces any value injected into the field.
        mPageIndex = getIntent().getIntExtra("pageindex", 1);
        mQuickSearchListView = new QuickSearchListView(this, mView, mPageIndex);
        mPresenter = new QuickSearchListPresenter(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.search_title));

        // Attach must come before subscribe, because subscribe calls initView on the presenter's
        // view.
        mPresenter.attachView(mQuickSearchListView);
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
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run safely when onCreate never created the presenter.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }


    @Override
    public void onEventOnUI(EventClass ec) {
        if(ObjectUtil.isNull(ec)) {
            return;
        }

    }




    /**
     * Opens this screen with pageIndex as the "pageindex" extra; 0 selects the first tab and 1 the
     * second.
     */
    public static void startRouterActivity(Context context, int pageIndex) {
        QuickSearchListActivity.routerNavigation(context, ARouter.getInstance().build("/search/material-service")
                .withInt("pageindex", pageIndex));
    }


}
