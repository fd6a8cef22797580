/*
 * Hosts the reward-detail screen opened through the router path "/amb/award". After views are
 * bound, onCreate creates a RewardDetailPresenter and a RewardDetailView over the bound root view,
 * sets up the title bar, attaches the view and subscribes, which triggers the first reward
 * request. startRouterActivity is how other screens open it with a chosen list tab.
 */
package com.qx.wz.qxwz.biz.partner.reward;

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
 * @Desc: 奖励明细
 */
@Route(path = "/amb/award", name = "奖励明细", extras = 1000)
@RootLayout(R.layout.act_reward_detail)
public class RewardDetailActivity extends QxwzBaseActivity {

    /**
     * Selected list tab handed to RewardDetailView: 1 shows unpaid rewards, any other value the
     * paid ones.
     */
    @Autowired(name = "pageindex")
    public int            mPageIndex    = 0;
    @BindView(R.id.view)
    View                  mView;
    @BindView(R.id.tv_left)
    TextView              mTvLeft;
    @BindView(R.id.tv_center)
    TextView              mTvTitle;
    @BindView(R.id.iv_right)
    ImageView             mIvRight;
    private RewardDetailPresenter mPresenter;
    private RewardDetailView        mRewardDetailView;

    @AfterViews
    void onCreate() {
        // Re-reads the extra with a default of 0, so a missing extra selects the paid list here
        // whatever the field held before.
        mPageIndex = getIntent().getIntExtra("pageindex", 0);
        Logger.d("mPageIndex : " + mPageIndex);
        mPresenter = new RewardDetailPresenter<>();
        mRewardDetailView = new RewardDetailView(this, mView, mPresenter, mPageIndex);
        mRewardDetailView.setProvider(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.reward_detail_title));
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setBackgroundResource(R.mipmap.icon_question1);
        // The view must be attached before subscribe, because subscribe only calls initView and
        // starts the request when getMvpView returns a view.
        mPresenter.attachView(mRewardDetailView);
        mPresenter.subscribe();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left)
    public void close(View v) {

        finish();
    }

    @Override
    public void onEventOnUI(EventClass eventClass) {
        if (ObjectUtil.isNull(eventClass)) {
            return;
        }
    }

    public static void startRouterActivity(Context context, int pageIndex) {
        routerNavigation(context, ARouter.getInstance()
                .build("/amb/award")
                .withInt("pageindex", pageIndex));
    }

}
