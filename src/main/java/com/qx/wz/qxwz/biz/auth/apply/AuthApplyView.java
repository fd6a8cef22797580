/*
 * Builds the two-tab person/company application pager. The constructor binds the layout, stores
 * the requested start index and creates the person fragment, given pagesource in its arguments
 * when not blank, followed by the company fragment. initView, called from the presenter's
 * subscribe, creates a FragmentPagerAdapter over that list on the activity's fragment manager,
 * selects the start tab and links the TabLayout so that its titles come from mTitles. The fragment
 * list and titles are shared with the inner adapter, which uses one position to index both.
 */
package com.qx.wz.qxwz.biz.auth.apply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.auth.apply.company.CompanyApplyFragment;
import com.qx.wz.qxwz.biz.auth.apply.person.PersonApplyFragment;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthApplyView extends AuthApplyContract.View implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.tl)
    TabLayout mTabLayout;

    private Context mContext;
    private List<Fragment> mFragList;
    private String[] mTitles;
    private AuthApplyContract.Presenter mPresenter;
    /**
     * Pager index: 0 is the person tab and 1 the company tab; the constructor copies authType here
     * without a range check.
     */
    private int mPageIndex = 0;

    public AuthApplyView(Context mContext,View view, int authType,String pageSource){
        this.mContext = mContext;
        this.mPageIndex = authType;
        mTitles = new String[]{mContext.getString(R.string.auth_right_person),mContext.getString(R.string.auth_right_company)};
        setView(view);
        mFragList = new ArrayList<>();
        PersonApplyFragment personApplyFragment = new PersonApplyFragment();
        if (StringUtil.isNotBlank(pageSource)){
            Bundle bundle = new Bundle();
            bundle.putString("pagesource", pageSource);
            personApplyFragment.setArguments(bundle);
        }
        mFragList.add(personApplyFragment);
        mFragList.add(new CompanyApplyFragment());

    }
    @Override
    public void initView(AuthApplyContract.Presenter presenter) {
        mPresenter = presenter;

        // Assumes the context is a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        FragmentManager fm = ((FragmentActivity)mContext).getSupportFragmentManager();
        MyAdapter mAdapter = new MyAdapter(fm);
        mPager.setAdapter(mAdapter);
        // Set before setupWithViewPager so the tab layout starts on the already selected page.
        mPager.setCurrentItem(mPageIndex);
        mTabLayout.setupWithViewPager(mPager);

    }

    public void setCurIndex(int i){
        // Ignores the call while mPager is null, that is, before binding or after unbinding.
        if(ObjectUtil.nonNull(mPager)){
            mPager.setCurrentItem(i);
        }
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


    /**
     * 构造adapter
     */
    private class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow list order, 0 person and 1 company, matching the order of mTitles.
            return mFragList.get(position);
        }

        @Override
        public int getCount() {
            return mFragList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

}
