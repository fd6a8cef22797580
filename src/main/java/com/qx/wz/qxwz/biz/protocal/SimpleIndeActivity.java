/*
 * Screen for the "/main/simpleIndex" route. It builds the presenter and view, wires them together
 * and starts them. It also tears them down on destroy. It lets the view handle the back key.
 */
package com.qx.wz.qxwz.biz.protocal;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;

@RootLayout(R.layout.act_protocal)
@Route(path = "/main/simpleIndex", name = "简首页")
public class SimpleIndeActivity extends QxwzBaseActivity{

    @BindView(R.id.view)
    View mView;
    private SimpleIndexView mSimpleIndexView;
    private SimpleIndexPresenter mPresenter;

    @AfterViews
    void onCreate() {
        // Records the current time under "nowAllow" each time the screen is built.
        SharedUtil.setPreferLong("nowAllow", System.currentTimeMillis());
        mPresenter = new SimpleIndexPresenter(this);
        mSimpleIndexView = new SimpleIndexView(this,mView,mPresenter);
        mSimpleIndexView.setProvider(this);
        // attachView must come before subscribe, because subscribe calls initViews on the attached
        // view.
        mPresenter.attachView(mSimpleIndexView);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and dropping the presenter keeps it from reaching the view after destroy.
        if (ObjectUtil.nonNull(mPresenter)){
            mPresenter.detachView();
            mPresenter = null;
        }
    }
    public static void startRouterActivity(Context context){
        routerNavigation(context,
                ARouter.getInstance().build("/main/simpleIndex"));
    }
    @Override
    public void onBackPressed() {
        // super is not called, so the view alone decides whether back goes up a page or exits.
        mSimpleIndexView.onBackPressed();
    }
}
