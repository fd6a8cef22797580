/*
 * Shows two fragments in a ViewPager with a TabLayout: the register page at index 0 and the bind
 * page at index 1, both built with the same ThirdPartyInfo. initViews wires the adapter, the tabs
 * and the page listener, then opens the requested start page. setPageIndex switches pages later
 * and needs mPager already bound.
 */
package com.qx.wz.qxwz.biz.login.unionlogin;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.biz.login.unionlogin.binded.UnionBindedFragment;
import com.qx.wz.qxwz.biz.login.unionlogin.register.UnionRegisterFragment;

import java.util.ArrayList;
import java.util.List;

public class UnionLoginView extends UnionLoginContract.View implements ViewPager.OnPageChangeListener{

    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.tl)
    TabLayout mTabLayout;

    private FragmentManager mFragmentManager;
    private int mPageIndex;
    private List<Fragment> mFragList;

    public UnionLoginView(FragmentManager fm, Context ctx, int index, ThirdPartyInfo info) {
        this.mFragmentManager = fm;
        this.mContext = ctx;
        this.mPageIndex = index;
        // List order fixes page order, and the tab titles below assume register first and bind
        // second.
        mFragList = new ArrayList<Fragment>();
        mFragList.add(new UnionRegisterFragment(info));
        mFragList.add(new UnionBindedFragment(info));
    }

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time, so each fragment is created once, in the
            // constructor.
            return mFragList.get(position);
        }

        @Override
        public int getCount() {
            return mFragList.size();
        }

    }

    // 初始化
    @Override
    public void initViews() {
        MyAdapter adapter = new MyAdapter(mFragmentManager);
        // With two pages, a limit of 2 keeps both fragments alive while switching.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mPager);

        // setupWithViewPager fills tabs from page titles, which this adapter does not supply, so
        // they are replaced with two tabs titled from string resources.
        mTabLayout.removeAllTabs();
        TabLayout.Tab tab1 = mTabLayout.newTab().setText(R.string.third_account_register_table);
        TabLayout.Tab tab2 = mTabLayout.newTab().setText(R.string.third_account_binded_table);
        mTabLayout.addTab(tab1);
        mTabLayout.addTab(tab2);
        mPager.addOnPageChangeListener(this);
        // Index 0 is already the pager's first page. ViewPager clamps out-of-range values, so 1
        // opens the bind page and 5 also lands on it.
        if (mPageIndex!= 0) {
            mPager.setCurrentItem(mPageIndex);
        }
    }

    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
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
}
