/*
 * Shows the three order lists in a ViewPager with a TabLayout. The constructor fills titles and
 * fragments in the same order, and the private adapter reads both lists by index, so position 0 is
 * waiting payment, 1 already paid, 2 cancelled. initView must run after the views are bound,
 * because it sets the adapter on mPager.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.content.Context;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.qx.wz.qxwz.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderView extends MyOrderContract.View implements ViewPager.OnPageChangeListener {

    private MyOrderContract.Presenter mPresenter;
    private Context mContext;
    private String[] mTitles;
    private List<Fragment> list;

    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.tl)
    TabLayout mTabLayout;
    public MyOrderView(Context context, View view) {
        this.mContext=context;
        // Title order must match the fragment order below, since getPageTitle and getItem use the
        // same index.
        mTitles = new String[]{context.getString(R.string.order_title_wait_pay),
                context.getString(R.string.order_title_already_pay),
                context.getString(R.string.order_title_cancel_pay)};
        setView(view);
        list = new ArrayList<>();
        list.add(new WaitPayFragment());
        list.add(new AlreadyPayFragment());
        list.add(new CancelPayFragment());

    }


    @Override
    public void initView(MyOrderContract.Presenter presenter) {
        this.mPresenter=presenter;
        // mContext must be a FragmentActivity, otherwise this cast throws ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        MyAdapter myAdapter = new MyAdapter(fragmentManager);
        mPager.setAdapter(myAdapter);
        // The tabs take their labels from the adapter's getPageTitle, so the adapter has to be set
        // first.
        mTabLayout.setupWithViewPager(mPager);
    }

    @Override
    public void pageShow(int position) {
        // mPager is null until the views are bound, and in that case the call does nothing;
        // pageShow(1) selects the already-paid list.
        if (mPager!=null)
           mPager.setCurrentItem(position);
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
     * Returns the fragment instances made in the constructor rather than new ones, and the page
     * count is the size of that list, currently 3.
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
}
