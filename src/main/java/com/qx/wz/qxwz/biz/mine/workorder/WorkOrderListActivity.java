/*
 * Builds the work-order list screen in code on top of the act_my_order layout. onCreate sets up
 * the title bar and its create button, fills a ViewPager with four fixed fragments titled from
 * mTitles, links the TabLayout to the pager, and then asks a WorkOrderPresenter for the unread
 * count. The presenter calls back into showUnreadCount, an EventUnreadCountRefresh event asks for
 * the count again, and onDestroy detaches the presenter so that late answers do not reach the
 * activity.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventUnreadCountRefresh;

/**
 * 我的工单: tabs of all / processing / processed / confirmed work orders (the same title bar,
 * TabLayout and ViewPager as the order list, act_my_order); "提交工单" opens CreateOrderFragment.
 * The processed tab shows how many answers are not read yet.
 */
@Route(path = "/qxwz/mine/workorder/workorderlistactivity", extras = 1000, name = "我的工单")
@RootLayout(R.layout.act_my_order)
public class WorkOrderListActivity extends BaseActivity {

    /**
     * Index of the processed tab in both mFragments and mTitles.
     */
    private static final int TAB_PROCESSED = 2;

    /**
     * These instances are created with the activity, and the pager adapter returns the same ones
     * each time. Their order must match mTitles.
     */
    private final Fragment[] mFragments = {new AllWorkOrderFragment(), new ProcessingWorkOrderFragment(),
            new ProcessedWorkOrderFragment(), new ConfirmedWorkOrderFragment()};
    private String[] mTitles;
    private TabLayout mTabLayout;
    private WorkOrderPresenter mPresenter;

    @AfterViews
    void onCreate() {
        mTitles = new String[]{"全部", getString(R.string.workorder_status_progressing),
                getString(R.string.workorder_status_done), getString(R.string.workorder_status_confirm_success)};
        TextView left = findViewById(R.id.tv_left);
        TextView title = findViewById(R.id.tv_center);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(v -> finish());
        title.setText("我的工单");
        addCreateButton(title);

        ViewPager viewPager = findViewById(R.id.viewPager);
        // A limit equal to the page count keeps every tab's fragment alive once it has been
        // created, so switching tabs does not rebuild the lists.
        viewPager.setOffscreenPageLimit(mFragments.length);
        // The deprecated behaviour keeps setUserVisibleHint, which the tabs load on.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        mTabLayout = findViewById(R.id.tl);
        // setupWithViewPager creates the tabs from getPageTitle, so getTabAt(TAB_PROCESSED) is
        // non-null only after this line.
        mTabLayout.setupWithViewPager(viewPager);

        mPresenter = new WorkOrderPresenter(this);
        // The answer arrives later through WorkOrderPresenter.updateUnreadCount.
        mPresenter.unreadCount();
    }

    /**
     * "提交工单" at the right of the title bar.
     */
    private void addCreateButton(TextView title) {
        // The button is added only when the title sits in a LinearLayout; any other bar layout is
        // left without it.
        if (!(title.getParent() instanceof LinearLayout)) {
            return;
        }
        LinearLayout bar = (LinearLayout) title.getParent();
        TextView create = new TextView(this);
        create.setText(R.string.create_work_order);
        create.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        create.setGravity(Gravity.CENTER);
        // 12dp converted to pixels for this screen's density, for example 36 px at density 3.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        create.setPadding(pad, 0, pad, 0);
        create.setOnClickListener(v -> new CreateOrderFragment()
                .show(getSupportFragmentManager(), CreateOrderFragment.class.getName()));
        bar.addView(create, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Number of answers not read yet, on the processed tab.
     */
    public void showUnreadCount(int count) {
        // Does nothing when called before onCreate has run or before the tabs exist.
        if (mTabLayout == null || mTabLayout.getTabAt(TAB_PROCESSED) == null) {
            return;
        }
        // Example: a count of 3 gives the processed title followed by "(3)", while a count of zero
        // or less gives the bare title.
        String text = mTitles[TAB_PROCESSED] + (count > 0 ? "(" + count + ")" : "");
        mTabLayout.getTabAt(TAB_PROCESSED).setText(text);
    }

    @Override
    public void onEventOnUI(EventClass event) {
        if (event instanceof EventUnreadCountRefresh && mPresenter != null) {
            mPresenter.unreadCount();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // The presenter is detached before super.onDestroy, so a reply that arrives later
            // finds no activity to update.
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
