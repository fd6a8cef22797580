/*
 * Hosts the quick renew search screen. Once its fields are bound, it sets the title, shows the
 * back text and wires a QuickSearchPresenter to a QuickSearchView built on the bound content view.
 * The view needs the presenter when it is constructed. attachView must come before subscribe,
 * because subscribe asks the attached view to initialise. onDestroy detaches before the base class
 * tears down.
 */
package com.qx.wz.qxwz.biz.quickrenew.search;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

/**
 * desc: <qucik renew search activity>.
 */
@RootLayout(R.layout.act_quick_search)
@Route(path = "/quick/renew/search", extras = 1000, name = "快速续费-搜索1")
public class QuickSearchActivity extends QxwzBaseActivity {
    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.titlebar1)
    RelativeLayout titlebar1;

    private QuickSearchView mQuickSearchView;
    private QuickSearchContract.Presenter mPresenter;

    @AfterViews
    void onCreate() {
        mTvTitle.setText(getContext().getString(R.string.quick_renew_title));
        mTvLeft.setVisibility(View.VISIBLE);

        mPresenter = new QuickSearchPresenter();
        mQuickSearchView = new QuickSearchView(this, mView, mPresenter);
        mPresenter.attachView(mQuickSearchView);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The null check plus the reset to null makes a repeated onDestroy skip detaching instead
        // of calling detachView twice.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }

    public static void startRouterActivity(Context context) {
        // This path string must stay equal to the @Route path on the class, or the router finds no
        // destination.
        routerNavigation(context, ARouter.getInstance().build("/quick/renew/search"));
    }
}
