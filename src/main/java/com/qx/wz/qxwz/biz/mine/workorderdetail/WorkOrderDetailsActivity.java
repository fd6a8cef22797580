/*
 * Shows one work order's details, with a presenter and a separate detail view doing the work.
 * After the views are bound, onCreate reads the order number, list position and read status from
 * the intent, then creates the presenter, wraps the content view in a WorkOrderDetailView,
 * attaches it and requests data. EventBus events and the two retry buttons switch the network and
 * system error overlays and reload. Leaving through the title-bar back button or the back key can
 * hand a result to the caller, and onDestroy detaches the presenter.
 */
package com.qx.wz.qxwz.biz.mine.workorderdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.util.RnStringBuffer;
import com.qx.wz.qxwz.util.RnUtils;
import com.qx.wz.utils.ObjectUtil;

/**
 * Registered with ARouter under this path.
 */
@Route(extras = 1000,path = "/user/workorder/detail",name = "工单详情")
@RootLayout(R.layout.act_my_workorder_detail)
public class WorkOrderDetailsActivity extends QxwzBaseActivity{

    @BindView(R.id.error_network)
    View mErrorNet;

    @BindView(R.id.error_system)
    View mErrorSystem;

    /**
     * Filled by the injector and set again from the same extra in onCreate, so both paths give the
     * same value.
     */
    @Autowired(name = "workordernum")
    String mWorkOrderNum;

    @BindView(R.id.view)
    View mView;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.titlebar1)
    RelativeLayout titlebar1;

    private WorkOrderDetailView mDetailView;
    private WorkOrderDetailPresenter mPresenter;

    /**
     * The result is set before finish so the caller receives it.
     */
    @OnClick(R.id.tv_left)
    public void back() {
        setResult();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets a result; returning the superclass's answer keeps the normal back
        // handling, including closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setResult() {
        // A result is set only when the read-status extra equals 2 and the presenter reports a
        // successful load; in every other case none is set here, and the caller gets Activity's
        // default cancelled result.
        if (isRead == 2 && mPresenter.isDetailSsuccess()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_READ_DETAIL", true);
            // The position the caller passed in, or -1 when that extra was missing.
            bundle.putInt("READ_POSITION", current_position);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    @AfterViews
    void onCreate() {
        mTvTitle.setText(getString(R.string.workorder_detail_title));
        mTvLeft.setVisibility(View.VISIBLE);
        // Missing extras fall back to -1 for the position and 0 for the read status.
        current_position = getIntent().getIntExtra("WORK_ORDER_POSITION", -1);
        mWorkOrderNum = getIntent().getStringExtra("workordernum");
        isRead = getIntent().getIntExtra("ORDER_READ_STATUS", 0);
        // do mvp
        mPresenter = new WorkOrderDetailPresenter<>(mWorkOrderNum);
        // The view gets the presenter so it can call back into it; attachView runs before
        // subscribe and requestData, so the view is in place before any data arrives.
        mDetailView = new WorkOrderDetailView(this, mView, mPresenter);
        mPresenter.attachView(mDetailView);
        mPresenter.subscribe();
        mPresenter.requestData();
    }

    private int current_position = -1;
    private int isRead = 0;

    /**
     * Both retry buttons hide both overlays before reloading, so whichever error was shown is
     * cleared.
     */
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.requestData();
    }

    /**
     * EventBus事件
     *
     * @param event
     */
    @Override
    public void onEventOnUI(EventClass event) {
        // Handled like a retry: after a forced re-login the page is reloaded.
        if (event instanceof EventLogin) {
            // 强制重新登录后，需要刷新页面
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            mPresenter.requestData();

        } else if (event instanceof EventErrorNetWork) {
            // 需要展示网络错误的界面
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);

        } else if (event instanceof EventErrorSystem) {
            // 需要展示系统错误的界面
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if onCreate never ran, so the check avoids detaching a view that
        // was never attached.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public static void startRouterActivity(Context context, String workOrderNum, int position, int order_read_status, int needRefresh) {
        Dispatcher.routerDispatcher(context, "qxapp://rn/info?module=" + "hybridMall" + "&needlogin=" + "1" + "&router=" + RnUtils.encodeToRNParams("/workOrder/detail" + new RnStringBuffer()
                .add("WORK_ORDER_POSITION", position + "")
                .add("ORDER_READ_STATUS", order_read_status + "")
                .add("workordernum", workOrderNum)
                .toString()));
    }
}
