/*
 * Hosts the third-party account verification screen. init is marked @AfterViews, and it reads the
 * ThirdPartyInfo from the launching intent, builds a presenter and a view wrapper around the bound
 * root view, attaches the wrapper to the presenter and calls subscribe. Event-bus events close the
 * screen on logout, or pass a smart-verification result into the wrapper's verify view. onDestroy
 * detaches the presenter before the base class tears down. Other screens open it through
 * startRouterActivity, which routes by path and puts the info under the same "third_party" key
 * that init reads.
 */
package com.qx.wz.qxwz.biz.mine.accountverification;

import android.app.Activity;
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
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.bean.eventbus.EventLogout;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.utils.ObjectUtil;

/**
 * The layout and route annotations tie this screen to act_account_verification and the
 * "/account/verification" path; startRouterActivity builds the same path string, so both must
 * change together.
 */
@RootLayout(R.layout.act_account_verification)
@Route(path = "/account/verification", name = "账号验证",extras = 1000)
public class AccountVerificationActivity extends QxwzBaseActivity {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvBack;
    @Autowired(name = "third_party")
    public ThirdPartyInfo mThirdPartyInfo;
    private AccountVerificationView mAccountVerificationView;
    private AccountVerificationPresenter mPresenter;

    @AfterViews
    public void init() {
        if (ObjectUtil.nonNull(getIntent())) {
            // The extra is read by hand here, so the wrapper gets whatever the intent holds under
            // "third_party", possibly null.
            mThirdPartyInfo = (ThirdPartyInfo) getIntent().getSerializableExtra("third_party");
        }
        // The presenter must exist before the wrapper, which keeps it to send captcha requests;
        // attachView then lets presenter callbacks reach the wrapper.
        mPresenter = new AccountVerificationPresenter<>();
        mAccountVerificationView = new AccountVerificationView(getContext(), mView, mThirdPartyInfo, mPresenter);
        mTvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.third_account_verification_title));
        mAccountVerificationView.setProvider(this);
        // attachView must come before subscribe, because subscribe calls initView and getAuthInfo
        // only when getMvpView() is non-null.
        mPresenter.attachView(mAccountVerificationView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick(R.id.tv_left)
    public void back() {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass ec) {
        if (ec instanceof EventLogout) {
            finish();
        }
        // This is a separate if and not else-if, so each event type is tested on its own.
        if (ec instanceof EventSmartH5) {
            SmartCodeBean smartCodeBean = ((EventSmartH5) ec).getSmartCodeBean();
            // The result is passed on only when the wrapper, its bound verify view and the event's
            // bean all exist, and it is always passed as a success (true).
            if (ObjectUtil.nonNull(mAccountVerificationView) && ObjectUtil.nonNull(mAccountVerificationView.mSmartVerfyView)){
                if (ObjectUtil.nonNull(smartCodeBean)){
                    mAccountVerificationView.mSmartVerfyView.smartVerifyResult(true, smartCodeBean);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached once and the field cleared, so a repeated onDestroy skips this
        // block.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 启动Activity
     *
     * @param context
     */
    public static void startRouterActivity(Activity context, ThirdPartyInfo thirdPartyInfo) {
        // Routes by path rather than by class and puts the info as a Parcelable under
        // "third_party".
        routerNavigation(context, ARouter.getInstance().build("/account/verification")
                .withParcelable("third_party", thirdPartyInfo));
    }

}
