/*
 * Hosts the mine tab. Once views are bound, it builds a MineView over the root layout, attaches it
 * to a new MinePresenter and calls subscribe; subscribe must follow attachView because the
 * presenter reads its view there. Each resume asks the presenter to scroll up and reload, and the
 * wave animation runs only while the fragment is resumed and visible. Network and system error
 * panels are shown from bus events and hidden again before any retry.
 */
package com.qx.wz.qxwz.biz.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseFragment;
import com.qx.wz.base.EventClass;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.qxwz.bean.eventbus.MineErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.MineErrorSystem;
import com.qx.wz.utils.ObjectUtil;

/**
 *  "我的" tab 页面
 */
@RootLayout(R.layout.frag_mine)
public class MineFragment extends BaseFragment   {

    @BindView(R.id.error_netowrk)
    View mErrorNet;
    @BindView(R.id.error_system)
    View mErrorSystem;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    private MinePresenter mMinePresenter;
    private MineView mineView;

    @AfterViews
    void onCreate(){
        mineView = new MineView(getContext());
        mineView.setView(mRootView);
        mMinePresenter = new MinePresenter(getActivity());
        mMinePresenter.attachView(mineView);
        mMinePresenter.subscribe();
        mTvTitle.setText(R.string.title_tab5);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because the view and presenter are null until onCreate runs, and again after
        // onDestroy clears them.
        if(ObjectUtil.nonNull(mineView)){
            mineView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        if(mMinePresenter != null) mMinePresenter.onResume();
        if(ObjectUtil.nonNull(mineView)){
            mineView.startWave();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(ObjectUtil.nonNull(mineView)){
            mineView.stopWave();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(ObjectUtil.nonNull(mMinePresenter)){
            mMinePresenter.detachView();
            mMinePresenter=null;
        }
        mineView=null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(ObjectUtil.nonNull(mineView)) {
            if (hidden) {
                mineView.stopWave();
            } else {
                mineView.startWave();
            }
        }
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        // Retry reuses onResume, which reloads data through the presenter.
        onResume();
    }

    @Override
    public void onEventOnUI(EventClass even) {
        if (even instanceof EventResume) {
            // Only resume events named for this fragment trigger a reload; the presenter's
            // WebReload event is ignored here.
            if ("MineFragment".equals(((EventResume) even).getName())) {
                reload();
            }
        }else if (even instanceof MineErrorNetWork){
            // The two error panels are exclusive: showing one hides the other.
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        }else if (even instanceof MineErrorSystem){
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    private void reload(){
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        onResume();
    }
}
