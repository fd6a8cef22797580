/*
 * Registration screen at route "/user/register", which may carry a source string. Once its views
 * are bound, it sets up the title bar and builds the presenter and RegisterView, passing the
 * source to the view. It then attaches them and calls subscribe, and that call makes the presenter
 * invoke initView. A logout event closes the screen, while a smart-verify event passes its result
 * into the view's verification widget. onDestroy detaches the presenter.
 */
package com.qx.wz.qxwz.biz.register;

import android.app.Activity;
import android.os.Bundle;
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
import com.qx.wz.qxwz.bean.eventbus.EventLogout;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_register)
@Route(path = "/user/register", name = "用户注册")
public class RegisterActivity extends QxwzBaseActivity {

    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view)
    View mView;

    private RegisterView mRegisterView;
    private RegisterContract.Presenter mPresenter;

    @Autowired(name = "source")
    public String mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(R.color.white);
    }

    @AfterViews
    void onCreate() {
        mTvTitle.setText(R.string.register_title);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.register_go_login);
        // Order matters: subscribe skips initView while mMvpView is null, so attachView has to run
        // before it.
        mPresenter = new RegisterPresenter<RegisterContract.View>();
        mRegisterView = new RegisterView(this, mView, mPresenter, mSource);
        mPresenter.attachView(mRegisterView);
        mRegisterView.setProvider(this);
        mPresenter.subscribe();
        SensorTrackUtil.regSource("LoginActivity");
    }

    @OnClick(R.id.iv_left)
    public void close(View v) {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void goLogin(View v) {
        RNJumpUtil.goLogin(null);
    }

    @Override
    public void onEventOnUI(EventClass event) {
        // The two event checks are independent; a logout event finishes the activity.
        if (event instanceof EventLogout) {
            finish();
        }
        if (event instanceof EventSmartH5) {
            SmartCodeBean smartCodeBean = ((EventSmartH5) event).getSmartCodeBean();
            // Nothing is forwarded if the view has not been built, if it has no verification
            // widget yet, or if the event carries no code bean.
            if(ObjectUtil.nonNull(mRegisterView) && ObjectUtil.nonNull(mRegisterView.mSmartVerfyView)
                    && ObjectUtil.nonNull(smartCodeBean)){
                // The result is always reported as passed (true) together with the bean from the
                // event.
                mRegisterView.mSmartVerfyView.smartVerifyResult(true, smartCodeBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Presenter callbacks check mMvpView before using the view, so detaching here stops
        // pending results from reaching a destroyed screen.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the same route with the "source" extra that the injector later reads into mSource,
     * and starts it for a result under requestCode.
     */
    public static void startRouterActivity(Activity from, String source, int requestCode){
        routerNavigation(from, ARouter.getInstance().build("/user/register")
                .withString("source", source), requestCode);
    }
}
