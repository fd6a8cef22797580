/*
 * Tabbed help page: a ViewPager holds two fixed fragments, dry goods at position 0 and help center
 * at position 1, and a TabLayout is tied to the pager. initView, called from the presenter's
 * subscribe, installs the adapter and replaces the tabs with two titled ones. It then moves to
 * mPageIndex when that index is not 0. mPager and mTabLayout must be bound before initView or
 * setPageIndex runs. The page-change callbacks do nothing.
 */
package com.qx.wz.qxwz.biz.help;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.help.drygoods.DryGoodsHelpFragment;
import com.qx.wz.qxwz.biz.help.helpcenter.HelpCenterFragment;

import java.util.ArrayList;
import java.util.List;

final class HelpView extends HelpContract.View implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager) ViewPager mPager;
    @BindView(R.id.tl) TabLayout mTabLayout;

    /**
     * The order of this list sets the page positions and must match the order of the tabs added in
     * initView.
     */
    private List<Fragment> mFragList;
    private FragmentManager mFragmentManager;
    private int mPageIndex;

    public HelpView(FragmentManager fm, Context context,int pageIndex) {
        mFragmentManager = fm;
        mContext = context;
        mPageIndex = pageIndex;
        mFragList = new ArrayList<>();
        mFragList.add(new DryGoodsHelpFragment());
        mFragList.add(new HelpCenterFragment());
    }

    @Override
    void initView() {
        // Uses the fragment manager passed in, which HelpFragment supplies as its child manager.
        MyAdapter myAdapter = new MyAdapter(mFragmentManager);
        // With two pages, a limit of 2 keeps both fragments alive while the user switches between
        // them.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(myAdapter);
        mTabLayout.setupWithViewPager(mPager);
        // setupWithViewPager fills tabs from the adapter's page titles, and MyAdapter gives none.
        // So those tabs are removed and two titled tabs are added after setup.
        mTabLayout.removeAllTabs();
        final TabLayout.Tab dryGoodsT = mTabLayout.newTab().setText(R.string.search_dry_goods_lable);//干货
        final TabLayout.Tab helpCenterT = mTabLayout.newTab().setText(R.string.help_center_table);//帮助中心
        mTabLayout.addTab(dryGoodsT);
        mTabLayout.addTab(helpCenterT);
        mPager.addOnPageChangeListener(this);
        // Page 0 is already shown by default, so only a nonzero index moves the pager. ViewPager
        // clamps out-of-range values, so 5 lands on page 1.
        if (mPageIndex != 0){
            mPager.setCurrentItem(mPageIndex);
        }
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
        // mPager must already be bound, or this call fails.
        mPager.setCurrentItem(mPageIndex);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances made in the constructor. FragmentPagerAdapter calls this only
            // when it has no fragment stored for that position.
            return mFragList.get(position);
        }

        @Override
        public int getCount() {
            return mFragList.size();
        }
    }
}
