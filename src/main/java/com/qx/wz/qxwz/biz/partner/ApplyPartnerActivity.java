/*
 * Hosts the partner-application screen opened through the router path /amb/apply, and wires its
 * presenter to an ApplyPartnerView helper. Once views are bound, onCreate builds the presenter,
 * hands it and the root view to the helper, attaches the helper and calls subscribe, which starts
 * the first auth-info load. Event-bus events then either refresh the helper from auth data or open
 * the partner main screen and close this one. onDestroy detaches the presenter.
 */
package com.qx.wz.qxwz.biz.partner;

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
import com.qx.wz.qxwz.bean.eventbus.EventApplyOpen;
import com.qx.wz.qxwz.bean.eventbus.EventInAuth;
import com.qx.wz.qxwz.biz.partner.reward.main.PartnerMainActivity;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_apply_partner)
@Route(path = "/amb/apply",extras = 1000,name = "申请千寻合伙人")
public class ApplyPartnerActivity extends QxwzBaseActivity {


    @BindView(R.id.view)
    View mView;


    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;

    private ApplyPartnerContract.Presenter   mPresenter;
    private ApplyPartnerView         mApplyPartnerView;

    @AfterViews
    void onCreate() {
        mTvTitle.setText(getContext().getString(R.string.apply_qx_partner_title));
        mTvLeft.setVisibility(View.VISIBLE);
        mPresenter = new ApplyPartnerPresenter(this);
        // The view must be attached before subscribe runs, since subscribe does nothing while
        // getMvpView() returns null.
        mApplyPartnerView = new ApplyPartnerView(this, mView, mPresenter);
        mApplyPartnerView.setContext(this);
        mPresenter.attachView(mApplyPartnerView);
        mPresenter.subscribe();
    }


    @Override
    public void onEventOnUI(EventClass event) {
        if (ObjectUtil.isNull(event)) {
            return;
        }
        if (event instanceof EventInAuth) {
            EventInAuth auth = (EventInAuth) event;
            // mApplyPartnerView stays null until onCreate runs, so auth events handled before then
            // are dropped.
            if (ObjectUtil.nonNull(auth)
                    && ObjectUtil.nonNull(auth.getAuthData())
                    && ObjectUtil.nonNull(mApplyPartnerView)) {
                mApplyPartnerView.viewControllner(auth.getAuthData());
            }
        }else if(event instanceof EventApplyOpen){
          PartnerMainActivity.startRouterActivity(mContext);
          finish();
        }
    }

      public static void startRouterActivity(Context context) {
          routerNavigation(context, ARouter.getInstance().build("/amb/apply"));
      }

    @OnClick(R.id.tv_left)
    public void close(View view){
        finish();
    }

    @Override
    public void onDestroy() {
        // The presenter exists only after onCreate. Nulling the field means a repeated onDestroy
        // skips detachView.
        if(ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

}
