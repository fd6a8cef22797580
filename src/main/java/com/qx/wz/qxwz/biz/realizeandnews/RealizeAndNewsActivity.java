/*
 * Hosts the tabbed screen reached through the "/main/introduce" route. It reads the starting tab
 * index, builds the pager view and its presenter, wires them together and asks for that tab.
 * startRouterActivity is the matching entry point that packs the index into the route.
 */
package com.qx.wz.qxwz.biz.realizeandnews;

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
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_realize_and_news)
@Route(path = "/main/introduce", name = "公告头条")
public class RealizeAndNewsActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;
    @Autowired(name = "tabindex")
    int mPage;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    private RealizeAndNewsContract.Presenter mPresenter;

    @AfterViews
    void onCreate() {
        // Re-reads the extra with a default of 0, so a missing "tabindex" opens the first tab
        // whatever value was injected before.
        mPage = getIntent().getIntExtra("tabindex", 0);
        RealizeAndNewsView view = new RealizeAndNewsView(this, mView);
        mPresenter = new RealizeAndNewsPresenter<>(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.realize_title));
        // Attach comes before subscribe because the presenter only builds the pager when a view is
        // attached. The page can only be selected once the pager has its adapter.
        mPresenter.attachView(view);
        mPresenter.subscribe();
        mPresenter.pageShow(mPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @Override public void onDestroy() {

        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }

    public static void startRouterActivity(Context context, int page) {
        QxwzBaseActivity.routerNavigation(context, ARouter.getInstance()
                .build("/main/introduce")
                .withInt("tabindex", page));
    }
}
