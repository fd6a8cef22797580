/*
 * Hosts the partner main screen. It reads which tab to open from the launch intent and builds a
 * PartnerMainPresenter and a PartnerMainView over the bound root view. It then attaches the view
 * and subscribes, so the presenter sets up the tabs and requests data. The back label closes the
 * screen, and onDestroy detaches the presenter. The static helpers launch the screen through the
 * router path "/amb/main", passing the tab index as "pageindex".
 */
package com.qx.wz.qxwz.biz.partner.reward.main;

import android.content.Context;
import android.content.res.Resources;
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

/**
 * 合伙人 主页
 */
@Route(path = "/amb/main", extras = 1000, name = "示例公司合伙人主页")
@RootLayout(R.layout.act_partner_main)
public class PartnerMainActivity extends QxwzBaseActivity {

    /**
     * Index of the tab to show first; 0 when the intent carries none.
     */
    @Autowired(name = "pageindex")
    int mPageIndex;

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.view)
    View mView;

    private PartnerMainPresenter mPresenter;
    private PartnerMainView mPartnerMainView;

    @AfterViews
    void onCreate() {
        // Re-reads the extra with a default of 0, so the value handed to the view never depends on
        // the field's earlier contents.
        mPageIndex = getIntent().getIntExtra("pageindex",0);
        mPresenter = new PartnerMainPresenter();
        // The view receives the presenter and the start tab, and selects that tab in initView.
        mPartnerMainView = new PartnerMainView(this, mView, mPresenter,mPageIndex);
        mPartnerMainView.setProvider(this);

        mTvLeft.setVisibility(View.VISIBLE);
        final Resources resources = mContext.getResources();
        mTvTitle.setText(resources.getString(R.string.qx_partner_main_title));

        // subscribe checks mMvpView before doing anything, so the view must be attached first or
        // no tabs are built and no request is made.
        mPresenter.attachView(mPartnerMainView);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        if (ObjectUtil.isNull(event)) {
            return;
        }
    }

    @Override
    public void onDestroy() {
        // Detaching and dropping the presenter before super.onDestroy keeps later results from
        // reaching the destroyed view.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the first tab (index 0).
     */
    public static void startRouterActivity(final Context context) {
        startRouterActivity(context,0);
    }

    /**
     * pageIndex travels as "pageindex" and the view uses it as a pager position, so it should lie
     * in 0..2 for the three tabs.
     */
    public static void startRouterActivity(final Context context, int pageIndex) {
        routerNavigation(context, ARouter.getInstance().build("/amb/main")
                .withInt("pageindex",pageIndex));
    }
}
