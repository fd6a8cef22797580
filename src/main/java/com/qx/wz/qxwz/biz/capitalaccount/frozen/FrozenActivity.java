/*
 * Shows the frozen-funds screen reachable through the "/coffers/frozen" route. In the lifecycle
 * onCreate it tints the status bar. Once the views are bound, it shows the back button, hides
 * rl_ds_msg and sets the title from the capitalaccount_my_account string. Tapping the back view
 * finishes the activity.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;

@RootLayout(R.layout.act_frozen)
@Route(path = "/coffers/frozen", extras = 1000, name = "冻结页面")
public class FrozenActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.rl_ds_msg)
    RelativeLayout mRlDsMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar tint is applied after super.onCreate, once the base activity has finished
        // its own setup.
        setTranslucentStatus(R.color.color_mine_head_bg_start);
    }

    /**
     * This no-argument onCreate is a separate method from the lifecycle onCreate(Bundle). It
     * dereferences the bound fields, so it relies on running after binding, which the AfterViews
     * annotation marks.
     */
    @AfterViews
    void onCreate() {
        mTvLeft.setVisibility(View.VISIBLE);
        mRlDsMsg.setVisibility(View.GONE);
        mTvTitle.setText(mContext.getString(R.string.capitalaccount_my_account));

        }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public static void startRouterActivity(Context context) {
        Postcard card = ARouter.getInstance().build("/coffers/frozen");
        routerNavigation(context, card);
    }

    /**
     * Bound to tv_left, so the back view simply closes the screen.
     */
    @OnClick({R.id.tv_left})
    public void close(View view) {
        finish();
    }


}
