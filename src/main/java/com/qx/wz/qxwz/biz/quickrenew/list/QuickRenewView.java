/*
 * Shows the two renewal tabs, expired and will-expire, in a ViewPager linked to a TabLayout. The
 * constructor binds views, loads both titles and creates both fragments. initView, reached through
 * the presenter's subscribe, installs the adapter, selects the starting page and links the tabs.
 * updateTitles rewrites one entry of mTitles and refreshes the adapter so the tab labels show a
 * count.
 */
package com.qx.wz.qxwz.biz.quickrenew.list;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

import java.util.ArrayList;
import java.util.List;

public class QuickRenewView extends QuickRenewContract.View implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tl) TabLayout mTabLayout;
    @BindView(R.id.viewPager) ViewPager mPager;

    private int mPageIndex = 0;
    private int titleCount = 0;
    private List<Fragment> list;
    private QuickRenewContract.Presenter mPresenter;
    private Context mContext;
    private MyAdapter mMyAdapter;

    private String titleExpired = null;
    private String titleWillExpire = null;
    /**
     * Read by the adapter's getPageTitle. Index 0 is the expired title and 1 the will-expire
     * title, matching the fragment order in list.
     */
    private String[] mTitles;
    public QuickRenewView(Context context, android.view.View mView, int pageIndex) {
        mContext = context;
        mPageIndex = pageIndex;
        titleExpired = context.getString(R.string.quick_renew_tab_expired);
        titleWillExpire = context.getString(R.string.quick_renew_tab_will_expire);

        mTitles = new String[]{titleExpired, titleWillExpire};

        setView(mView);

        list = new ArrayList<>();
        list.add(new ExpiredFragment());
        list.add(new WillExpireFragment());
        titleCount = list.size();
    }

    @Override
    public void initView(QuickRenewContract.Presenter presenter) {
        mPresenter = presenter;
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager fm = ((FragmentActivity)mContext).getSupportFragmentManager();
        mMyAdapter =  new MyAdapter(fm);
        mPager.setAdapter(mMyAdapter);
        // The page is selected before setupWithViewPager, so the linked tabs start on that same
        // index.
        mPager.setCurrentItem(mPageIndex);
        mTabLayout.setupWithViewPager(mPager);
    }

    @Override
    public void pageShow(int pageIndex) {
        if(mPager != null){
            mPager.setCurrentItem(pageIndex);
        }
    }

    /**
     * Appends the count to the tab title; status 1 is the expired tab, status 2 the will-expire tab.
     */
    public void updateTitles(int number, int status){
        // The length check guards the two fixed indexes, and a status other than 1 or 2 changes
        // nothing. For example, number 3 with status 2 yields the will-expire title followed by
        // "(3)", while a number of 0 or less restores the plain title.
        if(mTitles != null && mTitles.length == titleCount){
            if(status == 1){
                if(number <= 0){
                    mTitles[0] = titleExpired;
                }else {
                    mTitles[0] = titleExpired + "(" + number + ")";
                }
            }
            if(status == 2){
                if(number <= 0){
                    mTitles[1] = titleWillExpire;
                }else {
                    mTitles[1] = titleWillExpire + "(" + number + ")";
                }
            }
        }
        // Runs even when no title changed, and needs initView to have run first because mMyAdapter
        // is only created there.
        mMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Serves the fragments from list and the titles from mTitles by the same position, so both
     * must stay in the same order.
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
            Log.e("QuickRenewView","mTitles[position]  == "+mTitles[position]);
            return mTitles[position];
        }
    }
}
