/*
 * Builds a two-page tabbed pager. The constructor creates a cash-coupon fragment and a redeem-code
 * fragment, each given the same RenewRpc as an argument. initView, called from the presenter's
 * subscribe, sets an adapter over those fragments and links the TabLayout to the pager. mTitles
 * and mFragList share indices, so position 0 is the coupon page and position 1 the redeem-code
 * page. The context given must be a FragmentActivity.
 */
package com.qx.wz.qxwz.biz.renew;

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
import com.qx.wz.qxwz.bean.RenewRpc;
import com.qx.wz.qxwz.biz.renew.coupon.CashCouponFragment;
import com.qx.wz.qxwz.biz.renew.redeem.RedeemCodeFragment;

import java.util.ArrayList;
import java.util.List;

public class RedeemView extends RedeemContract.View implements ViewPager.OnPageChangeListener {
    private Context mContext;
    @BindView(R.id.viewPager) ViewPager mPager;
    @BindView(R.id.tl) TabLayout mTabLayout;
    private String[] mTitles;
    private List<Fragment> mFragList;

    private RedeemContract.Presenter mPresenter;

    public RedeemView(Context context, View view, RenewRpc rpc) {
        mContext = context;
        // Keep this order matched with the additions to mFragList below, since getPageTitle and
        // getItem use the same position.
        mTitles = new String[]{
                mContext.getString(R.string.renew_cash_coupon),
                mContext.getString(R.string.renew_redeem_code)
        };
        setView(view);
        mFragList = new ArrayList<>();
        mFragList.add(initCashCouponFragment(rpc));
        mFragList.add(initRedeemFragment(rpc));
    }

    private RedeemCodeFragment initRedeemFragment(RenewRpc renewRpc) {
        Bundle bundle = new Bundle();
        // A null rpc gives an empty Bundle, and the fragment then reads null from it.
        if(renewRpc!= null){
            bundle.putParcelable(RedeemActivity.KEY_RENEW_RPC, renewRpc);
        }
        RedeemCodeFragment fragment = new RedeemCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private CashCouponFragment initCashCouponFragment(RenewRpc renewRpc) {
        // Same argument handling as the redeem-code fragment; a null rpc leads to the coupon
        // page's empty state.
        Bundle bundle = new Bundle();
        if(renewRpc != null){
            bundle.putParcelable(RedeemActivity.KEY_RENEW_RPC, renewRpc);
        }
        CashCouponFragment cashCouponFragment = new CashCouponFragment();
        cashCouponFragment.setArguments(bundle);
        return cashCouponFragment;
    }

    @Override
    public void initView(RedeemContract.Presenter presenter) {
        mPresenter = presenter;
        // Throws ClassCastException if the constructor was given a context that is not a
        // FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        MyAdapter adapter = new MyAdapter(fragmentManager);
        mPager.setAdapter(adapter);
        // setupWithViewPager creates tabs from the adapter's page titles, so the tab labels are
        // the strings in mTitles.
        mTabLayout.setupWithViewPager(mPager);
    }

    /**
     * Returns the prebuilt fragments rather than creating new ones per position; with two
     * fragments the count is 2.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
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
