/*
 * Hosts the distributor reward detail screen: on start it reads which tab to show from the
 * "pageindex" extra, builds a presenter and a view object over the bound layout, wires them
 * together and starts loading. The activity itself only sets up the title bar and closes on the
 * left title text; data loading and list drawing happen in DistributorsRewardDetailView and its
 * presenter. Other screens open it through startRouterActivity.
 */
package com.qx.wz.qxwz.biz.distributors.reward;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

/**
 * 功能描述:  分销商奖励明细显示
 */
@Route(path = "/distributors/award", name = "分销商奖励明细", extras = 1000)
@RootLayout(R.layout.act_reward_distributors_detail)
public class DistributorsRewardDetailActivity extends QxwzBaseActivity {

    private DistributorsRewardDetailView mDistributorsRewardDetailView;
    private DistributorsRewardDetailPresenter mPresenter;

    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    /**
     * 0 selects the paid tab and 1 the unpaid tab in DistributorsRewardDetailView; any other value
     * shows the paid tab.
     */
    @Autowired(name = "pageindex")
    public int mPageIndex = 0;

    @AfterViews
    void onCreate() {
        // Read again with default 0, so a missing extra gives the paid tab whatever mPageIndex
        // held before.
        mPageIndex = getIntent().getIntExtra("pageindex", 0);
        Logger.d("mPageIndex : " + mPageIndex);
        mPresenter = new DistributorsRewardDetailPresenter();
        mDistributorsRewardDetailView = new DistributorsRewardDetailView(this, mView, mPresenter, mPageIndex);
        mDistributorsRewardDetailView.setProvider(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.reward_detail_title));
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setBackgroundResource(R.mipmap.icon_question1);
        // attachView must come before subscribe, because subscribe and getPartnerReward only reach
        // the view, and only start the request, while getMvpView() is non-null.
        mPresenter.attachView(mDistributorsRewardDetailView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        DistributorsRewardDetailActivity.this.finish();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        if (ObjectUtil.isNull(event)) {
            return;
        }
    }

    /**
     * 启动此Activity
     *
     * @param context
     * @param pageIndex
     */
    public static void startRouterActivity(Context context, int pageIndex) {
        // The extra key matches the @Autowired name and the key read in onCreate.
        routerNavigation(context, ARouter.getInstance().build("/distributors/award").withInt("pageindex", pageIndex));
    }
}
