/*
 * Hosts the online distributor home screen: it reads the requested tab index from the launching
 * intent, builds a presenter and a view wrapper around the bound root view, wires them together
 * and starts loading. The static starters navigate here through ARouter and pass the tab index
 * under "pageindex".
 */
package com.qx.wz.qxwz.biz.distributors.reward.main;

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

@Route(path = "/distributors/main",extras = 1000,name = "线上分销商主页")
@RootLayout(R.layout.act_distributors_main)
public class DistributorsMainActivity extends QxwzBaseActivity {

    private DistributorsMainView mDistributorsMainView;

    private DistributorsMainPresenter mPresenter;

    @Autowired(name = "pageindex")
    int mPageIndex;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.view)
    View mView;

    @AfterViews
    void onCreate() {
        // Reads the extra directly and falls back to 0, the first tab, when the launcher passed
        // none.
        mPageIndex = getIntent().getIntExtra("pageindex",0);
        mPresenter = new DistributorsMainPresenter();
        mDistributorsMainView = new DistributorsMainView(this, mView,mPresenter,mPageIndex);
        mDistributorsMainView.setProvider(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.qx_distributors_main_title));

        // attachView must run before subscribe, because the presenter's subscribe only sets up the
        // view and fetches when a view is attached.
        mPresenter.attachView(mDistributorsMainView);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View v) {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass messageEvent) {
        if (ObjectUtil.isNull(messageEvent)) return;
    }

    /**
     * Same as passing pageIndex 0.
     */
    public static void startRouterActivity(Context context) {
        startRouterActivity(context,0);
    }

    /**
     * pageIndex becomes the ViewPager position, so 0, 1 and 2 select the three tabs.
     */
    public static void startRouterActivity(Context context,int pageIndex) {
        routerNavigation(context, ARouter.getInstance().build("/distributors/main").withInt("pageindex",pageIndex));
    }
}
