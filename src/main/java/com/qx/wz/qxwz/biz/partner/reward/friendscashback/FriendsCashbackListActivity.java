/*
 * Screen for the friends-cashback detail list, reached by its router path with affiliateUserId and
 * mobile extras. Once views are bound, onCreate builds the presenter with the user id and a
 * FriendsCashbackListView over the root view. It then attaches that view and calls subscribe,
 * which starts the first load. onDestroy detaches and drops the presenter. startRouterActivity is
 * the matching entry point and writes both extras under the same keys this screen reads.
 */
package com.qx.wz.qxwz.biz.partner.reward.friendscashback;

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

@Route(path = "/amb/friends-awards", name = "好友返现明细", extras = 1000)
@RootLayout(R.layout.act_friendscashbacklist)
public class FriendsCashbackListActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvBack;
    private FriendsCashbackListView mTransactionView;
    private FriendsCashbackListPresenter mPresenter;
    //用户id
    @Autowired(name = "affiliateUserId")
    public String mAffiliateUserId;
    @Autowired(name = "mobile")
    public String mAffiliateUserMobile;


    @AfterViews
    void onCreate() {
        // Both fields are read straight from the Intent under the keys the route builder writes,
        // so they are filled even without field injection; a missing extra gives null, which is
        // passed on to the presenter and view as is.
        if (ObjectUtil.nonNull(getIntent())) {
            mAffiliateUserId = getIntent().getStringExtra("affiliateUserId");
            mAffiliateUserMobile = getIntent().getStringExtra("mobile");
        }
        // The order matters: build the presenter and view, set the provider, attach the view, then
        // subscribe, because subscribe loads nothing unless a view is already attached.
        mPresenter = new FriendsCashbackListPresenter(mAffiliateUserId);
        mTransactionView = new FriendsCashbackListView(getContext(), mView, mPresenter, mAffiliateUserMobile);
        //如果有头部控件
        mTvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.partner_friendscashbacklist));
        mTransactionView.setProvider(this);
        mPresenter.attachView(mTransactionView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        // Nulling the field after detachView means a repeated onDestroy skips the detach.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    /**
     * 跳转好友返现明细页
     *
     * @param context         上下文
     * @param affiliateUserId 用户id
     * @param mobile          手机号
     */
    public static void startRouterActivity(Context context, String affiliateUserId, String mobile) {
        // The keys must match the ones read in onCreate; renaming one side alone leaves that field
        // null on arrival.
        routerNavigation(context, ARouter.getInstance()
                .build("/amb/friends-awards")
                .withString("affiliateUserId", affiliateUserId)
                .withString("mobile", mobile)
        );
    }
}
