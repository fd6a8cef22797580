/*
 * Hosts the invoice list screen: it sets up the title bar, builds a presenter plus a MyInvoiceView
 * wrapped around the layout's content view, and starts loading once views are bound. The right
 * title action opens an invoice description page in a web view, and the left action closes the
 * screen.
 */
package com.qx.wz.qxwz.biz.shopping.myInvoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;

@RootLayout(R.layout.act_invoice)
@Route(path = "/user/invoice", name = "我的发票", extras = 1000)
public class MyInvoiceActivity extends QxwzBaseActivity {

    @BindView(R.id.tv_center)
    TextView mTvCenter;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view)
    View mView;

    private MyInvoicePresenter mPresenter;

    /**
     * Runs after view binding, so the bound title views already exist. attachView must come before
     * subscribe, because subscribe calls the attached view's initViews, which requests page 1 of
     * the list; reversing the two would leave the presenter with no view to call.
     */
    @AfterViews
    void onCreate() {
        mTvCenter.setText(getContext().getString(R.string.item_horizontal_invoice));
        mTvLeft.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getContext().getString(R.string.invoice_appley));
        mPresenter = new MyInvoicePresenter();
        MyInvoiceView view = new MyInvoiceView(this, mView, mPresenter);
        view.setContext(this);
        mPresenter.attachView(view);
        mPresenter.subscribe();
    }

    /**
     * Opens the invoice description web page in WebViewActivity, asking that screen to hide the
     * right icon of its own title bar.
     */
    @OnClick(R.id.tv_right)
    public void clickInvoiceApply(){
        Logger.d("go invoice apply");
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", true);
        intent.putExtra("url", "https://m.company.example/invoice-desp.html?embed=app");
        IntentUtil.startActivity(mContext, intent);
    }

    @OnClick(R.id.ll_left)
    public void close(View view) {
        finish();
    }

    /**
     * Navigates through ARouter to the same path this class registers in its Route annotation.
     */
    public static void startRouterActivity(Context context) {
        routerNavigation(context, ARouter.getInstance().build("/user/invoice"));
    }

}
