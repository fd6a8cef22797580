/*
 * Hosts the frozen-amount detail list at the "/coffers/frozen-list" route. After the views are
 * bound, it builds the presenter and a FrozenDetailListView around mView, sets the title, attaches
 * the view and calls subscribe, which starts loading. onDestroy detaches the view and drops the
 * presenter.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

/**
 * 类描述: 交易明细（冻结金额明细）
 */
@Route(path = "/coffers/frozen-list", extras = 1000, name = "资金冻结明细")
@RootLayout(R.layout.act_frozen_details)
public class FrozenDetailListActivity extends QxwzBaseActivity {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    /**
     * Not injected by annotation. It is created in the AfterViews method with the presenter it
     * reports to.
     */
    private FrozenDetailListView mTransactionView;
    @BindView(R.id.tv_left)
    TextView mTvBack;
    private FrozenDetailListPresenter mPresenter;

    @AfterViews
    void onCreate() {
        // The presenter is created before the view because the view's constructor takes it.
        // attachView must come before subscribe, because subscribe does nothing when no view is
        // attached.
        mPresenter = new FrozenDetailListPresenter();
        mTransactionView = new FrozenDetailListView(getContext(), mView, mPresenter);

        mTvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.capitalaccount_frozen_details_title));
        mTransactionView.setProvider(this);
        mPresenter.attachView(mTransactionView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        // This null check covers the case where the AfterViews method never ran, so mPresenter was
        // never set.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }

        // The presenter is detached before super.onDestroy, so late results are not forwarded to a
        // view that is being torn down.
        super.onDestroy();
    }

    public static void startRouterActivity(Context context) {
        Postcard card = ARouter.getInstance().build("/coffers/frozen-list");
        routerNavigation(context, card);
    }

    @OnClick({R.id.tv_left})
    public void close(View view) {
        finish();
    }
}
