/*
 * Shows a service's accounts in three swipeable tabs (inactive, in service, expired) and opens on
 * the tab that matches the service type in the arguments Bundle. The constructor builds the
 * fragments and titles and reads that type. initView must run afterwards, once the bound fields
 * are set, to attach the adapter, link the TabLayout and jump to the chosen page. The fragment
 * order, title order and position constants must agree, because the adapter indexes the list and
 * the title array by the same position.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.content.Context;
import android.os.Bundle;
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

public class MyAccountListView extends MyAccountListContract.View implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.tl)
    TabLayout mTabLayout;

    /**
     * Built once in the constructor; the adapter's getItem returns these stored instances instead
     * of creating new ones.
     */
    private List<Fragment> list;
    private String mServiceType;
    private MyAccountListContract.Presenter mPresenter;
    private Context mContext;
    private static final int INACTIVE_POSITION = 0;
    private static final int ONGOING_POSITION = 1;
    private static final int EXPIRED_POSITION = 2;
    /**
     * Set only in initView from the service type; swiping between pages does not change it here.
     */
    private int mCurrentPosition = 0;

    private String[] mTitles;

    public MyAccountListView(Context context, View view, Bundle bundle) {
        mContext = context;
        mTitles = new String[]{mContext.getString(R.string.accountlist_title_inactive),
                               mContext.getString(R.string.accountlist_title_nservice),
                               mContext.getString(R.string.accountlist_title_expired)};
        setView(view);
        list = new ArrayList<>();
        list.add(new InactiveFagment());
        list.add(new InServiceFagment());
        list.add(new ExpiredFagment());
        // The same Bundle object is passed to every fragment as its arguments.
        for (int i = 0;i < list.size();i ++){
            list.get(i).setArguments(bundle);
        }
        mServiceType = bundle.getString("SERVICE_INSTANCE_TYPE");
    }

    @Override
    public void initView(MyAccountListContract.Presenter presenter) {
        mPresenter = presenter;
        // Assumes the Context given to the constructor is a FragmentActivity; any other Context
        // makes this cast throw ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        MyAdapter myAdapter = new MyAdapter(fragmentManager);
        mPager.setAdapter(myAdapter);
        // Runs after setAdapter so the tabs are created from the adapter's page titles.
        mTabLayout.setupWithViewPager(mPager);
        // A null type is mapped to the empty string because switching on a null String throws
        // NullPointerException. A missing or unrecognised type then falls to default and opens
        // position 0.
        switch (mServiceType == null ? "" : mServiceType) {
            case "SERVICE_INACTIVE":
                mCurrentPosition = INACTIVE_POSITION;
                break;

            case "SERVICE_ONGOING":
                mCurrentPosition = ONGOING_POSITION;
                break;

            case "SERVICE_EXPIRED":
                mCurrentPosition = EXPIRED_POSITION;
                break;

            default:
                mCurrentPosition = INACTIVE_POSITION;
                break;
        }
        pageShow(mCurrentPosition);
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
            return mTitles[position];
        }
    }

    @Override
    public void pageShow(int position) {
        // The pager field is null before binding and after unbind, so a call at those times is
        // ignored.
        if (mPager != null) {
            mPager.setCurrentItem(position);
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
}
