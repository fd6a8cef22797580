/*
 * Two-tab pager view. The constructor binds the layout and creates both page fragments; initView
 * hands them to a FragmentPagerAdapter and links the TabLayout to the pager; pageShow selects a
 * tab by index. Titles and fragments live in two parallel structures indexed by the same position.
 */
package com.qx.wz.qxwz.biz.realizeandnews;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.news.NewsFragment;
import com.qx.wz.qxwz.biz.realizeandnews.announcements.AnnouncementsFragment;

import java.util.ArrayList;
import java.util.List;

public class RealizeAndNewsView extends RealizeAndNewsContract.View implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.tl)
    TabLayout mTabLayout;

    private List<Fragment> list;
    private String[] mTitles;

    public RealizeAndNewsView(FragmentActivity context, View view) {
        mContext = context;
        // Title order must match the fragment order added below: index 0 is AnnouncementsFragment
        // and index 1 is NewsFragment.
        mTitles = new String[]{mContext.getString(R.string.realize_announcement_tab), mContext.getString(R.string.realize_headnews_tab)};
        setView(view);
        list = new ArrayList<>();
        list.add(new AnnouncementsFragment());
        list.add(new NewsFragment());
    }

    @Override
    public void initView(@NonNull FragmentManager fragmentManager) {
        MyAdapter adapter = new MyAdapter(fragmentManager);
        mPager.setAdapter(adapter);
        // Linking after setAdapter lets the TabLayout build one tab per adapter page, labelled by
        // getPageTitle.
        mTabLayout.setupWithViewPager(mPager);
    }

    @Override
    public void pageShow(int page) {
        if (mPager != null) {
            // ViewPager clamps an index outside 0..1 to the nearest valid page.
            mPager.setCurrentItem(page);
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
            // Positions come from the adapter's count of two, so they stay within the two titles.
            return mTitles[position];
        }

    }
}
