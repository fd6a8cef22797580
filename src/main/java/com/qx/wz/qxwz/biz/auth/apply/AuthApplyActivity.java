/*
 * Hosts the authentication application screen. Reached through the /auth/auth route, it takes an
 * auth type and page source from the intent, builds an AuthApplyView and AuthApplyPresenter, and
 * sets up the header with back and benefits controls. It then attaches and subscribes the
 * presenter so the view sets up its pager. The static starters build that route with an optional
 * page source, using a request code only when the caller is an Activity. When a child returns for
 * request 20001 this screen closes, passing result 20002 up if it received it.
 */
package com.qx.wz.qxwz.biz.auth.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;

/**
 * Description :认证申请界面
 */
@RootLayout(R.layout.act_auth_apply)
@Route(path = "/auth/auth", name = "认证申请",extras = 1000)
public class AuthApplyActivity extends QxwzBaseActivity {

    /**
     * Its value selects the first tab shown: 0 is the person tab and 1 the company tab, following
     * the order of AuthApplyView's list.
     */
    @Autowired(name = "authtype")
    public int mAuthType;

    /**
     * Handed to the person tab only when it is not blank.
     */
    @Autowired(name = "pagesource")
    public String mPageSource;

    private AuthApplyPresenter mPresenter;

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view)
    View mView;

    @AfterViews
    void onCreate(){
        // Re-reads both extras directly, overriding any injected values; a missing authtype
        // becomes 0, so the person tab opens.
        if (ObjectUtil.nonNull(getIntent())){
            mAuthType =getIntent().getIntExtra("authtype",0);
            mPageSource = getIntent().getStringExtra("pagesource");
        }
        AuthApplyView authApplyView = new AuthApplyView(this,mView,mAuthType,mPageSource);
        mPresenter = new AuthApplyPresenter();
        mTvLeft.setVisibility(View.VISIBLE);

        mTvTitle.setText(mContext.getString(R.string.auth_right_user));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.auth_right_profit);


        // attachView must come before subscribe(), which calls initView on the attached view.
        mPresenter.attachView(authApplyView);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(value = {R.id.tv_left})
    public void close(View view){
        finish();
    }

    @OnClick(value = {R.id.tv_right})
    public void gotoAuthProfit(){
        // Opens the benefits page in the in-app web view; the url extra carries the address for
        // WebViewActivity.
        Intent intent = new Intent(mContext,WebViewActivity.class);
        intent.putExtra("url","https://m.company.example/user-rights.html?embed=app");
        IntentUtil.startActivity(mContext,intent);
    }

    /**
     * Builds the route with no extras, so the screen opens on the person tab with no page source.
     */
    public static void startRouterActivity(Context mContext){
        routerNavigation(mContext, ARouter.getInstance().build("/auth/auth"));
    }

    /**
     * 进入认证申请页面
     */
    public static void startRouterActivity(Context context,String pageSource,int requestCode){
        if (ObjectUtil.nonNull(context)) {
            // Only an Activity can receive a result, so the request code is used just in that
            // branch; other contexts navigate without one, and a null context does nothing.
            if (context instanceof Activity) {
                routerNavigation((Activity) context, ARouter.getInstance().build("/auth/auth").withString("pagesource",pageSource),requestCode);
            } else {
                routerNavigation(context, ARouter.getInstance().build("/auth/auth").withString("pagesource",pageSource));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("AuthApplyActivity", " AuthApplyActivity  requestCode = " + requestCode + "  resultCode =  " + resultCode);
        // Example: a child finishing with requestCode 20001 and resultCode 20002 makes this screen
        // also return 20002 and close; any other resultCode for 20001 still closes it, but without
        // setting a result.
        if (requestCode == 20001) {
            if (resultCode == 20002) {
                setResult(20002);
            }
            finish();
        }
    }
}
