/*
 * Hosts the renewal list screen. It reads the starting tab from the intent, builds the tabbed view
 * and its presenter, and then forwards renewal-count events into the tab titles.
 */
package com.qx.wz.qxwz.biz.quickrenew.list;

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
import com.qx.wz.qxwz.bean.eventbus.EventUpdateRenewNumber;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_quick_renew)
@Route(path = "/quick/renew/list", name = "快速续费(我的)", extras = 1000)
public class QuickRenewActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    private QuickRenewView mQuickRenewView;
    @Autowired(name = "pageindex") int mPageIndex;
    private QuickRenewPresenter mPresenter;

    @AfterViews
    void onCreate() {
        // Reads the extra again with a default of 1, so without a "pageindex" extra the pager
        // opens at index 1, the will-expire tab.
        mPageIndex = getIntent().getIntExtra("pageindex", 1);
        mQuickRenewView = new QuickRenewView(this, mView, mPageIndex);
        mPresenter = new QuickRenewPresenter(this);
        //设置title
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.quick_renew_title_mine));
        // The view is attached before subscribe because subscribe calls initView on the
        // presenter's view, which sets up the pager and tabs.
        mPresenter.attachView(mQuickRenewView);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View v){
        finish();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        if (ObjectUtil.isNull(event)) {
            return;
        }
        // Only renewal-count events are handled. The count and status go to updateTitles, where
        // status 1 relabels the expired tab and status 2 the will-expire tab.
        if (event instanceof EventUpdateRenewNumber) {
            EventUpdateRenewNumber info = (EventUpdateRenewNumber) event;
            if (ObjectUtil.nonNull(info)) {
                final int number = info.getNumber();
                final int status = info.getStatus();
                mQuickRenewView.updateTitles(number,status);
            }
        }
    }

    /**
     * Opens this screen through the router path with the given tab index as the "pageindex" extra.
     * For example, 0 opens the expired tab.
     */
    public static void startRouterActivity(Context context, int pageindex) {
        routerNavigation(context, ARouter.getInstance().build("/quick/renew/list")
                .withInt("pageindex", pageindex));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
