/*
 * Opens the service configuration screen. It shows a title, a save label and a back button in the
 * bar, builds a ServiceConfigPresenter from the launching intent, and wraps the content view in a
 * ServiceConfigView driven by that presenter.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.config;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;

@RootLayout(R.layout.act_service_config)
public class ServiceConfigActivity extends BaseActivity{

    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.view)
    View mView;

    private ServiceConfigPresenter mPresenter;

    @AfterViews
    void onCreate() {
        mTvTitle.setText(mContext.getString(R.string.service_config_title));
        mTvRight.setText(mContext.getString(R.string.service_config_save));
        mTvRight.setVisibility(View.VISIBLE);
        mTvLeft.setVisibility(View.VISIBLE);
        // The presenter is created before ServiceConfigView because the view takes it in its
        // constructor; attachView then links them back the other way.
        mPresenter = new ServiceConfigPresenter(this,getIntent());
        ServiceConfigView serviceConfigView = new ServiceConfigView(this, mView, mPresenter);
        mPresenter.attachView(serviceConfigView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The left title button only finishes the activity; it saves nothing.
     */
    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }
}
