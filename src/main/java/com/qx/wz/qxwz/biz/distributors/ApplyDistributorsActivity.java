/*
 * Hosts the distributor application screen: once its views are bound it sets the title, shows the
 * back button, and connects an ApplyDistributorsPresenter to an ApplyDistributorsView built around
 * the bound container. Subscribing the presenter makes the view add the application fragment. The
 * screen closes when the back button is pressed or when an EventDistributorsOpen event reaches
 * onEventOnUI.
 */
package com.qx.wz.qxwz.biz.distributors;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.eventbus.EventDistributorsOpen;
import com.qx.wz.utils.ObjectUtil;

/** @see ApplyDistributorsContract */
@RootLayout(R.layout.act_apply_distributors)
@Route(path = "/distributors/apply", name = "申请线上分销商",extras = 1000)
public class ApplyDistributorsActivity extends QxwzBaseActivity {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    private ApplyDistributorsContract.Presenter mPresenter;
    private ApplyDistributorsView mApplyDistributorsView;
    
    @AfterViews
    void onCreate() {
        mTvTitle.setText(getContext().getString(R.string.apply_qx_distributors_title));
        mTvLeft.setVisibility(View.VISIBLE);
        mPresenter = new ApplyDistributorsPresenter<>();
        mApplyDistributorsView = new ApplyDistributorsView(this, mView);
        mApplyDistributorsView.setContext(this);
        // subscribe calls initView only when getMvpView gives a non-null view, so the view must be
        // attached before subscribe for the fragment to be added.
        mPresenter.attachView(mApplyDistributorsView);
        mPresenter.subscribe();
    }
    
    @OnClick(R.id.tv_left)
    public void close(View view){
        finish();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy and the field is then cleared, so a
        // second pass finds null and does not detach again.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    public static void startRouterActivity(Context context) {
        // This path matches the @Route annotation on this class, so the call navigates to this
        // activity.
        routerNavigation(context, ARouter.getInstance().build("/distributors/apply"));
    }

    @Override
    public void onEventOnUI(EventClass ec) {
        if (ObjectUtil.isNull(ec)) {
            return;
        }
        // Events of any other type are ignored.
        if (ec instanceof EventDistributorsOpen){
            finish();
        }
    }
}
