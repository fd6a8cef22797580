/*
 * Shows the personal authentication result reached from the free-trial flow, registered with
 * ARouter under /auth/auth-result. onCreate fixes the personal title and wires an
 * FtAuthResultPresenter to an FtAuthResultView that is also given the presenter; subscribe then
 * sets up the view and starts the audit-info request. Leaving by the back key or the left title
 * text either hands control to the view for a retry or goes to the home page. Main-thread EventBus
 * events react to free-trial authentication success by going home and to failure by showing its
 * message.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult.freetry;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.AppToast;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.auth.EventFtAuthFailure;
import com.qx.wz.qxwz.bean.auth.EventFtAuthSuccess;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 试用认证结果页面
 */
@Route(
        path = "/auth/auth-result",
        name = "个人认证结果页面（免费试用入口）",
        extras = 1000
)
@RootLayout(R.layout.act_ft_auth_result)
public class FtAuthResultActivity extends QxwzBaseActivity {
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.view)
    View mView;


    private FtAuthResultContract.Presenter mPresenter;
    private FtAuthResultView mFtAuthResultView;

    @AfterViews
    void onCreate() {
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.auth_person_apply_result));
        mPresenter = new FtAuthResultPresenter<FtAuthResultContract.View>();
        // The view is kept in a field so doBackEvent can ask it about retrying, and it also
        // receives the presenter.
        mFtAuthResultView = new FtAuthResultView(this, mView, mPresenter);
        mPresenter.attachView(mFtAuthResultView);
        // subscribe starts the network request, so it must follow attachView; a reply that arrives
        // later reaches the view through the presenter.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter; the null check covers onDestroy arriving when the
        // AfterViews method never set it.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        doBackEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_left})
    public void close(View view) {
        doBackEvent();
    }

    private void doBackEvent() {
        // handlerQuit runs on every back action while the view exists; if the view then reports a
        // retry, doAuthApplyEvent takes over and the home page is skipped.
        if (ObjectUtil.nonNull(mFtAuthResultView)) {
            mFtAuthResultView.handlerQuit();
            if (mFtAuthResultView.isRetryAuth()) {
                mFtAuthResultView.doAuthApplyEvent();
                return;
            }
        }
        // This is reached when the view is missing or no retry is pending.
        RNJumpUtil.goHomePage();
    }

    /**
     * form 跳转认证结果页使用
     *
     * @param mContext
     */
    public static void startRouterActivity(Context mContext, String pageSource, int requestCode) {
        // A null context does nothing. Only an Activity can receive a result, so requestCode is
        // used only in that branch and any other context starts the page without it. Both paths
        // pass pageSource under the key pagesource.
        if (ObjectUtil.nonNull(mContext)) {
            if (mContext instanceof Activity) {
                routerNavigation(((Activity) mContext), ARouter.getInstance().build("/auth/auth-result").withString("pagesource", pageSource), requestCode);
            } else {
                routerNavigation(mContext, ARouter.getInstance().build("/auth/auth-result").withString("pagesource", pageSource));
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnUI(EventClass eventBean) {
        if (ObjectUtil.isNull(eventBean)) {
            return;
        }
        // Only the two free-trial auth events are handled, and any other EventClass is ignored
        // here.
        if (eventBean instanceof EventFtAuthSuccess) {
            RNJumpUtil.goHomePage();

        }else if (eventBean instanceof EventFtAuthFailure) {
            EventFtAuthFailure authFailure = (EventFtAuthFailure) eventBean;
            // The toast appears only for a message that is not blank, so a failure without text
            // passes silently.
            if (ObjectUtil.nonNull(authFailure) && StringUtil.isNotBlank(authFailure.getFailureMsg())){
                AppToast.showToast(authFailure.getFailureMsg());
            }
        }
    }
}
