/*
 * Screen opened at route /placeholder/holder5 that builds its presenter and view pair once its
 * views are bound. The @AfterViews method creates PlaceHolderPresenter5, wraps the bound mView in
 * a PlaceHolderView5 that holds that presenter, attaches the view, then calls subscribe, which
 * makes the presenter call initView. startRouterActivity opens the screen through ARouter by the
 * same path the @Route annotation declares.
 */
package com.qx.wz.qxwz.biz.placeholder.holder5;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

@Route(name = "PlaceHolderActivity5", path = "/placeholder/holder5")
@RootLayout(R.layout.act_placeholder5)
public class PlaceHolderActivity5 extends QxwzBaseActivity {
    @BindView(R.id.view)
    View mView;
    private PlaceHolderPresenter5 mPresenter;
    private PlaceHolderView5 mPlaceHolderView5;

    @AfterViews
    void onCreate() {
        mPresenter = new PlaceHolderPresenter5();
        // mView must already be bound here, because the view wrapper stores it and hands it to
        // setView.
        mPlaceHolderView5 = new PlaceHolderView5(this, mView, mPresenter);
        mPlaceHolderView5.setProvider(this);
        // attachView has to come before subscribe: subscribe calls initView only when getMvpView()
        // is non-null, so swapping the two lines would skip initView.
        mPresenter.attachView(mPlaceHolderView5);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEventOnUI(EventClass aEventClass) {
        // Null events return at once.
        if(ObjectUtil.isNull(aEventClass)){
            return;
        }
    }

    /**
     * Opens this page through ARouter.
     */
    public static void startRouterActivity(Context context) {
        // The path must match the @Route path above, or ARouter will not find this page.
        routerNavigation(context, ARouter.getInstance().build("/placeholder/holder5"));
    }


}
