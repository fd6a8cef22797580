/*
 * Hosts the ecological partner screen, reached through the router path that startRouterActivity
 * also builds. Once views are bound, onCreate creates the presenter and view, attaches them and
 * calls subscribe so the view sets up its list. onResume then asks the presenter for the list, so
 * data loads on first show and again each time the screen comes back. onDestroy detaches and drops
 * the presenter, after which onResume's null check skips loading.
 */
package com.qx.wz.qxwz.biz.distributors.ecological;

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
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.RTextView;

@RootLayout(R.layout.act_ecological_partner)
@Route(name = "生态合作伙伴", path = "/distributors/ecological-partner")
public class EcologicalPartnerActivity extends QxwzBaseActivity {
    @BindView(R.id.tv_left)
    RTextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    private EcologicalPartnerView mEcologicalPartnerView;
    @BindView(R.id.view)
    View mView;
    private EcologicalPartnerPresenter mPresenter;

    @AfterViews
    void onCreate() {
        mPresenter = new EcologicalPartnerPresenter();
        // The view gets the presenter here so that retry taps on its error placeholder can ask for
        // the list again.
        mEcologicalPartnerView = new EcologicalPartnerView(this, mView, mPresenter);
        mEcologicalPartnerView.setProvider(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.qx_distributors_ecologicalpartner_title));
        // Attach before subscribe: subscribe calls initView only when getMvpView is non-null.
        mPresenter.attachView(mEcologicalPartnerView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.getAmbList();
        }
    }

    @OnClick({R.id.tv_left})
    public void close(View v) {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        // No event is handled; a null event returns early and any other event falls through with
        // no effect.
        if (ObjectUtil.isNull(event)) {
            return;
        }
    }

    public static void startRouterActivity(Context context) {
        routerNavigation(context, ARouter.getInstance().build("/distributors/ecological-partner"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
