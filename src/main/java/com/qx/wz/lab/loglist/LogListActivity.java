/*
 * Hosts six log pages, one per level filter, in a ViewPager with matching tabs. It builds the
 * fragment list and the title array in the same index order, and the pager adapter serves both by
 * position. The current page index is tracked through onPageSelected, and the search button sends
 * the typed text to the fragment at that index, which reloads or filters its own list. A clear
 * icon empties the search field, and the left title button closes the screen.
 */
package com.qx.wz.lab.loglist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.base.AppToast;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LogListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TextView tv_left, tv_center, tv_right;
    private ImageView iv_clearall;
    private ViewPager mPager;
    private TabLayout mTabLayout;
    private EditText et_search_content;
    private TextView tv_search;
    /**
     * Fragment instances are created once here and handed to the pager by index, so search calls
     * reach the same objects that are on screen.
     */
    private List<LogListFagment> list;
    private String[] mTitles;
    /**
     * Updated only in onPageSelected; it starts at 0, the "All" page.
     */
    private int mCurrentPosition = 0;

    @Override
    protected void onCreate(Bundle saveInstanse) {

        super.onCreate(saveInstanse);
        setContentView(R.layout.act_log_list);
        initialViews();


    }

    private void initialViews() {

        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_center = (TextView) findViewById(R.id.tv_center);
        iv_clearall = (ImageView) findViewById(R.id.iv_clearall);
        tv_right.setVisibility(View.GONE);
        tv_center.setText("日志列表");

        mPager = (ViewPager) findViewById(R.id.viewPager);
        mTabLayout = (TabLayout) findViewById(R.id.tl);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        tv_search = (TextView) findViewById(R.id.tv_search);


        // Titles must stay in the same order as the fragments added below, because getPageTitle
        // and getItem share the position index; for example, index 2 pairs "Warn" with
        // WarnFagment.
        mTitles = new String[]{"All", "Error", "Warn", "Debug", "verbose", "Info"};
        list = new ArrayList<>();
        list.add(new AllFagment());
        list.add(new ErrorFagment());
        list.add(new WarnFagment());
        list.add(new DebugFagment());
        list.add(new VerboseFagment());
        list.add(new InfoFagment());


        // The single-argument FragmentPagerAdapter constructor keeps setUserVisibleHint calls on
        // page changes, which LogListFagment uses to decide when to load.
        FragmentManager supportFragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        MyAdapter adapter = new MyAdapter(supportFragmentManager);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(this);

        // The tab labels come from MyAdapter.getPageTitle once the tabs are linked to the pager.
        mTabLayout.setupWithViewPager(mPager);

        // mCurrentPosition is still 0 at this point, so the pager starts on the "All" page.
        pageShow(mCurrentPosition);

        tv_search.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Stays empty when the field or its text is null; the presenter treats blank text
                // as a request for the unfiltered list of that level.
                String search_content = "";
                if (ObjectUtil.nonNull(et_search_content) && ObjectUtil.nonNull(et_search_content.getText())) {
                    search_content = et_search_content.getText().toString();
                }
                    // Only the visible page is searched, and the toast is shown whether or not
                    // anything matched.
                    list.get(mCurrentPosition).getLogSearchResults(search_content);
                    AppToast.showToast("Logs has alreay Refreshed");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_clearall.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Only empties the field; the list is not reloaded until search is pressed again.
                et_search_content.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Does nothing unless some view already has focus when the screen is set up.
        hideSoftKeyboard(this);

    }

    /**
     * Guarded so it is harmless if called before the pager has been found.
     */
    public void pageShow(int position) {
        if (mPager != null) {
            mPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the index used by the search button in step with the page the user swiped to.
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Serves the prebuilt fragments from the list and the titles from the parallel array.
     */
    private class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mTitles[position];
        }
    }

    /**
     * Hides the keyboard for the focused view's window; if nothing has focus, it returns without
     * doing anything.
     */
    public static void hideSoftKeyboard(Activity activity) {

        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
