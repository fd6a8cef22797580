/*
 * Shows the solution list for a category under a title bar with a back button. The
 * "/solution/list" route carries the category. init runs after the views are bound: it sets the
 * title, shows the back button and asks the list view to refresh for that category. Tapping the
 * back button finishes the activity.
 */
package com.qx.wz.qxwz.biz.solution;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.biz.common.view.solution.SolutionDetailListView;

@RootLayout(R.layout.act_solution_detail_layout)
@Route(path = "/solution/list", name = "解决方案")
public class SolutionDetailActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.sdlv_list)
    SolutionDetailListView mSolutionDetailListView;
    @Autowired(name = "category")
    String mCategory;

    @AfterViews
    void init() {
        initView();

    }

    private void initView() {
        // The category is read straight from the intent here, so the value is set whether or not
        // router injection has already run.
        mCategory = getIntent().getStringExtra("category");
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.solution_tab_title));
        // The list view is given the category to load; a missing extra passes null.
        mSolutionDetailListView.refresh(mCategory);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_left)
    public void close(View v) {
        finish();
    }

    /**
     * Uses the same path and "category" key that initView reads back.
     */
    public static void startActivity(Context context, String category) {
        routerNavigation(context, ARouter.getInstance().build("/solution/list").withString("category", category));
    }
}
