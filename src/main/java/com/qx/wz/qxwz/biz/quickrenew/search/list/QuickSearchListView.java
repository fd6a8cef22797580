/*
 * Builds the two-tab pager of the search screen. The constructor fixes two titles and creates one
 * DryGoodsFragment and one ProductServiceFragment. initView, called from the presenter's
 * subscribe, installs an adapter over those fragments, moves to the requested page and links the
 * tab strip. Titles and fragments are matched by index, so both must keep the same length and
 * order.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment.DryGoodsFragment;
import com.qx.wz.qxwz.biz.quickrenew.search.list.service.ProductServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class QuickSearchListView extends QuickSearchListContract.View implements ViewPager.OnPageChangeListener {


    @BindView(R.id.viewPager)
    ViewPager mPager;

    @BindView(R.id.tl)
    TabLayout mTabLayout;

    private QuickSearchListContract.Presenter mPresenter;

    private Context mContext;
    private MyAdapter mMyAdapter;
    private String[] mTitles;
    private List<Fragment> list;
    /**
     * Tab index to show first, as given by the caller.
     */
    private int mPageIndex = 0;
    private int titleCount = 0;

    public QuickSearchListView(Context context, View view, int pageIndex){
        mContext = context;
        mPageIndex = pageIndex;
        // Index 0 is the dry-goods title and index 1 the service-list title, matching the fragment
        // order below.
        mTitles = new String[]{
            mContext.getString(R.string.search_dry_goods_lable),
            mContext.getString(R.string.search_servicelist_lable)
        };

        setView(view);

        list = new ArrayList<>();
        list.add(new DryGoodsFragment());
        list.add(new ProductServiceFragment());
        titleCount = list.size();

    }

    @Override
    public void initView(QuickSearchListContract.Presenter presenter) {
        mPresenter = presenter;
        // mContext must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        mMyAdapter = new MyAdapter(fragmentManager);
        mPager.setAdapter(mMyAdapter);
        // ViewPager clamps the index to 0..count-1, so with two pages a value of 5 shows page 1.
        // It is set before setupWithViewPager so that the tab strip selects the same page.
        mPager.setCurrentItem(mPageIndex);
        // Creates one tab per adapter page, each titled by getPageTitle.
        mTabLayout.setupWithViewPager(mPager);

    }


    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instances each time. FragmentPagerAdapter asks for an item
            // only when no fragment is already attached for that position.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Logs every title lookup at error level.
            Log.e("QuickRenewView", "mTitles[position]  == "+mTitles[position]);
            return mTitles[position];
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * mPager is null once the binding is unbound, so a later call does nothing.
     */
    @Override
    public void pageShow(int position) {
        if(mPager != null){
            mPager.setCurrentItem(position);
        }

    }


}
