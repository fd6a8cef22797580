/*
 * Hosts the news list. After its views are bound it creates the presenter, wraps the news view
 * area in a NewsView, attaches it and then subscribes, which starts the first load. Events switch
 * between the list and the network-error or system-error panels. A login event, or a click on
 * either retry button, hides both panels and reloads page one. The presenter is detached and
 * released when the fragment is destroyed.
 */
package com.qx.wz.qxwz.biz.news;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_news)
public class NewsFragment extends QxwzBaseFragment {
    @BindView(R.id.news_view)
    View mView;

    @BindView(R.id.error_network)
    View mErrorNet;
    @BindView(R.id.error_system)
    View mErrorSystem;

    private NewsContract.Presenter mPresenter;

    @AfterViews
    public void onCreate() {
        // The view must be attached before subscribe, because subscribe sets up the list and
        // requests data only when a view is attached.
        mPresenter = new NewsPresenter<>();
        NewsView newsView = new NewsView(getContext(), mView, mPresenter);
        mPresenter.attachView(newsView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.getNewsList();
    }

    /**
     * Event types other than these three are ignored.
     */
    @Override
    public void onEventOnUI(EventClass eventObj) {
        if (eventObj instanceof EventLogin) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            mPresenter.getNewsList();
        } else if (eventObj instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (eventObj instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }
}
