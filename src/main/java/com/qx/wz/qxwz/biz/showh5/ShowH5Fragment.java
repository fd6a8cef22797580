/*
 * Hosts an H5 page on the act_web_view layout. It wires a ShowH5Presenter, a ShowH5View and a
 * ShowH5DataRepository together, then routes lifecycle and bus events to the presenter. Network
 * and system error events each show one of two error panels, and tapping the retry button on
 * either panel hides both and reloads. The presenter is cleared in onDestroy, so onResume and the
 * event handler check it for null before use.
 */
package com.qx.wz.qxwz.biz.showh5;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.h5.BaseH5Fragment;
import com.qx.wz.qxwz.bean.eventbus.EventDistributorsOpen;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.qxwz.bean.share.EventShareResult;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_web_view)
public class ShowH5Fragment extends BaseH5Fragment {
    @BindView(R.id.ll_act_web_view)
    LinearLayout mView;
    @BindView(R.id.error_network)
    View mErrorNet;
    @BindView(R.id.error_system)
    View mErrorSystem;

    /**
     * Runs once the views are bound and hands the web container to the base class.
     */
    @AfterViews
    void initView() {
        setUp(mView);
    }

    @Override
    protected void initPresenter() {
        // getArguments() must be non-null. url is read as given, and both flags default to false
        // when absent.
        String url = getArguments().getString("url");
        boolean mNeedAcquireProductCount = getArguments().getBoolean("NEED_ACQUIRE_PRODUCT_COUNT",false);
        boolean mNeedHideTitleBarRightIcon = getArguments().getBoolean("NEED_HIDE_TITLE_BAR_RIGHT_ICON",false);

        // The view wraps this same presenter instance and gets the fragment as its provider. The
        // repository is attached to the presenter last.
        mBaseH5Presenter = new ShowH5Presenter(getActivity(), url, mNeedAcquireProductCount, mNeedHideTitleBarRightIcon);
        mBaseH5View = new ShowH5View((ShowH5Presenter) mBaseH5Presenter);
        mBaseH5View.setProvider(this);
        mBaseH5DataRepository = new ShowH5DataRepository();
        mBaseH5Presenter.setmBaseH5DataRepository(mBaseH5DataRepository);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(ObjectUtil.nonNull(mBaseH5Presenter)){
            mBaseH5Presenter.onResume();
        }
    }


    @Override
    public void onDestroy() {
        // Detaches and nulls the presenter before super.onDestroy, so a later resume or event sees
        // null and skips it.
        if (ObjectUtil.nonNull(mBaseH5Presenter)) {
            mBaseH5Presenter.detachView();
            mBaseH5Presenter = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError(){
        // Both panels are hidden whichever retry button was tapped, then the page reloads.
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mBaseH5Presenter.reload();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        if (event instanceof EventResume) {
            // Only an EventResume named WebReload triggers a reload; events with other names are
            // ignored.
            if (((EventResume) event).getName().equals("WebReload")) {
                if(ObjectUtil.nonNull(mBaseH5Presenter)){
                    mBaseH5Presenter.reload();
                }
            }
        } else if (event instanceof EventErrorNetWork) {
            // The two error panels exclude each other: each error event shows its own panel and
            // hides the other.
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (event instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        } else if (event instanceof EventDistributorsOpen) {
            if(ObjectUtil.nonNull(mBaseH5Presenter)){
                mBaseH5Presenter.reload();
            }
        } else if (event instanceof EventShareResult) {
            // Only a successful share is reported, and only while a presenter is still attached.
            if (((EventShareResult) event).isShareuccess()&&ObjectUtil.nonNull(mBaseH5Presenter)) {
                mBaseH5Presenter.uploadSharedActivityId();
            }
        }
    }

    /**
     * Forwards an activity result to the presenter. Unlike onResume and the event handler, it does
     * not check the presenter for null.
     */
    public void onResultInfo(int requestCode, Intent data){
        mBaseH5Presenter.onResultInfo(requestCode,data);
    }
}
