/*
 * Fragment for the tabbed help page. After the views are bound, it builds a HelpView with the page
 * index, hands it the bound root view, and attaches a HelpPresenter. It then subscribes the
 * presenter and registers it as a lifecycle observer. The presenter is detached in onDestroy.
 * mPageIndex is static, so one value is shared by every instance and outlives any single fragment.
 */
package com.qx.wz.qxwz.biz.help;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_help)
@Route(path = "/help/center", name = "帮助")
public class HelpFragment extends QxwzBaseFragment {

    @Autowired(name = "pageindex") public static int mPageIndex;
    @BindView(R.id.view) View mView;

    private HelpPresenter mHelpPresenter;
    private HelpView mHelpView;

    @AfterViews
    void onCreate() {
        mHelpView = new HelpView(getChildFragmentManager(), mContext,mPageIndex);
        mHelpView.setView(mView);
        mHelpPresenter = new HelpPresenter();
        mHelpPresenter.attachView(mHelpView);
        mHelpPresenter.subscribe();
        // Registered last, so the presenter's onStart callback runs only after it already holds
        // the view.
        getLifecycle().addObserver(mHelpPresenter);
    }

    /**
     * Before onCreate has run, only the static field changes, and HelpView reads it when it is
     * built. After that, the pager also moves at once.
     */
    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
        if(ObjectUtil.nonNull(mHelpView)) {
            mHelpView.setPageIndex(pageIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The guard covers a fragment destroyed before onCreate ran. Nulling the field also makes
        // a repeat call harmless.
        if(ObjectUtil.nonNull(mHelpPresenter)) {
            mHelpPresenter.detachView();
            mHelpPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onEventOnUI(EventClass bean) {
    }
}
