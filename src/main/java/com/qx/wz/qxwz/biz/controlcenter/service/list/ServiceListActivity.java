/*
 * Shows the service instance list screen. After views are bound, it sets the title, builds a
 * ServiceListPresenter from the launch intent and a ServiceListView over the bound content view,
 * attaches them, and calls subscribe. subscribe in turn asks the view to initialise. onResume is
 * passed on to the list view once it exists, and the left title button closes the screen.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;

/**
 * <pre>
 *      desc: 服务列表页面
 * </pre>
 */
@RootLayout(R.layout.act_service_list)
@Route(path = "/console/service-instance/list", name = "服务实例列表", extras = 1000)
public class ServiceListActivity extends BaseActivity {

    private ServiceListPresenter mPresenter;
    private ServiceListView mServiceListView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.view)
    View mView;

    /**
     * This runs after view binding, so mTvTitle, mTvLeft and mView are already set. The view must
     * be attached before subscribe, because subscribe calls initViews on the attached view.
     */
    @AfterViews
    void onCreate() {
        updateTitleView();
        mPresenter = new ServiceListPresenter(this, getIntent());
        mServiceListView = new ServiceListView(this, mView, mPresenter);
        mTvLeft.setVisibility(View.VISIBLE);
        mPresenter.attachView(mServiceListView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mServiceListView stays null until the AfterViews method has built it, so onResume is
        // only passed on after that.
        if (null != mServiceListView) {
            mServiceListView.onResume();
        }
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    /**
     * The default title applies when there is no intent or no SERVICE_NAME extra; otherwise the
     * extra is used as it is.
     */
    private void updateTitleView() {
        Intent intent = getIntent();
        String titleName = mContext.getString(R.string.service_list_name);
        if (null != intent && null != intent.getStringExtra("SERVICE_NAME")) {
            titleName = intent.getStringExtra("SERVICE_NAME");
        }
        mTvTitle.setText(titleName);
    }
}
