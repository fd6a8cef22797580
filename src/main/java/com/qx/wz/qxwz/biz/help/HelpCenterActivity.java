/*
 * Help screen. It sets the title, shows the back text, which finishes the activity, and places one
 * HelpFragment in view_help_center. ARouter can open it under /help/activity-center, and
 * startRouterActivity builds that same path.
 */
package com.qx.wz.qxwz.biz.help;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;

/**
 * DESCRIPTION：帮助中心和干货库
 */
@RootLayout(R.layout.act_help_center)
@Route(path = "/help/activity-center", name = "干货资料帮助中心 ")
public class HelpCenterActivity extends QxwzBaseActivity {

    @BindView(R.id.tv_center) TextView mTvTitle;
    @BindView(R.id.tv_left) TextView mTvBack;

    /**
     * Order here: title text, then back button visibility, then the fragment. initFragment needs
     * the container view to be in the layout already.
     */
    @AfterViews void onCreate() {
        mTvTitle.setText(getString(R.string.home_dashborad_title));
        mTvBack.setVisibility(View.VISIBLE);
        initFragment();
    }

    @OnClick(R.id.tv_left)
    public void close(View view){
        finish();
    }

    /**
     * Adds a HelpFragment to view_help_center unless one is already there, such as a restored one.
     */
    public void initFragment() {
        if (getSupportFragmentManager().findFragmentById(R.id.view_help_center) != null) {
            return;
        }
        // commit is asynchronous, so the fragment is attached later, not before initFragment
        // returns.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.view_help_center, new HelpFragment());
        transaction.commit();
    }

    public static void startRouterActivity(Context context) {
        routerNavigation(
                context,
                ARouter.getInstance().build("/help/activity-center")
        );
    }

}
