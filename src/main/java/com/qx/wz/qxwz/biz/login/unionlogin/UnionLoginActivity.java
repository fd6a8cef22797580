/*
 * Routed at /user/union-login, this screen shows the third-party account register and bind pages.
 * startRouterActivity sends the ThirdPartyInfo as the third_party extra with a request code. The
 * annotated onCreate() reads that extra and builds UnionLoginView with the fragment manager and
 * page index. It then attaches UnionLoginPresenter and starts it, which sets up the pager. The
 * presenter is also registered as an observer of the activity's lifecycle.
 */
package com.qx.wz.qxwz.biz.login.unionlogin;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;

@Route(path = "/user/union-login", name = "联合登录")
@RootLayout(R.layout.act_union_login)
public class UnionLoginActivity extends QxwzBaseActivity {

    @Autowired(name = "third_party")
    public ThirdPartyInfo mThirdPartyInfo;

    /**
     * Static, so the value is shared by every instance and survives between launches;
     * startRouterActivity does not set it.
     */
    @Autowired(name = "pageindex")
    public static int mPageIndex;

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;

    private UnionLoginView mUnionLoginView;
    private UnionLoginPresenter mUnionLoginPresenter;

    @AfterViews
    void onCreate() {
        // Read straight from the intent, so the info is present here whether or not injection has
        // run.
        mThirdPartyInfo = (ThirdPartyInfo) getIntent().getParcelableExtra("third_party");
        mTvTitle.setText(R.string.union_login_title);

        mUnionLoginView = new UnionLoginView(getSupportFragmentManager(), mContext,mPageIndex, mThirdPartyInfo);
        mUnionLoginView.setView(mView);
        mUnionLoginPresenter = new UnionLoginPresenter();
        mUnionLoginPresenter.attachView(mUnionLoginView);
        mUnionLoginPresenter.subscribe();
        getLifecycle().addObserver(mUnionLoginPresenter);
    }

    /**
     * 携带第三方账号信息跳转到联合登录界面
     */
    public static void startRouterActivity(Activity activity, ThirdPartyInfo info,
                                           int requestCode) {
        Postcard postcard = ARouter.getInstance()
                .build("/user/union-login")
                .withParcelable("third_party", info);
        routerNavigation(activity, postcard, requestCode);
    }
}
