/*
 * Builds the coupons screen: a ViewPager with tabs for unused, used and expired coupons, plus a
 * banner image whose click follows the advertisement's jump target. The presenter first calls
 * initView to attach the pager adapter and tabs, and later calls onGetAdsResult to load the
 * banner. The ad's JumpInfo is kept as a view tag so that couponsAdsClick can read it back.
 */
package com.qx.wz.qxwz.biz.coupons;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AdvertiseRpc;
import com.qx.wz.qxwz.bean.JumpInfo;
import com.qx.wz.qxwz.biz.schemerouter.JumpHandler;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponsView extends CouponsContract.View implements ViewPager.OnPageChangeListener{
    private Context mContext;
    /**
     * Titles in the same order as mFragList, because getPageTitle and getItem use the same index.
     */
    private String[] mTitles;
    private List<Fragment> mFragList;
    @BindView(R.id.iv_coupons_ads)
    ImageView mAds;

    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.tl)
    TabLayout mTabLayout;

    private CouponsContract.Presenter mPresenter;


    public CouponsView(Context context, View view) {
        mContext = context;
        mTitles = new String[]{ mContext.getString(R.string.tab_title_unused), mContext.getString(R.string.tab_title_used),
                mContext.getString(R.string.tab_title_expired)};
        setView(view);
        mFragList = new ArrayList<>();
        mFragList.add(new UnusedCouponsFragment());
        mFragList.add(new UsedCouponsFragment());
        mFragList.add(new ExpiredCouponsFragment());
    }

    @Override
    public void initView(CouponsContract.Presenter presenter) {
        mPresenter = presenter;

        // The context must be a FragmentActivity, since it is cast here to get the support
        // fragment manager.
        FragmentManager fragmentManager = ((FragmentActivity)mContext).getSupportFragmentManager();
        MyAdapter adapter = new MyAdapter(fragmentManager);

        // A limit of size minus one (2 for three tabs) keeps every page's fragment alive, so
        // switching tabs does not destroy their cached list views.
        mPager.setOffscreenPageLimit(mFragList.size() - 1);
        mPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mPager);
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
     * Serves the fixed fragment list, whose instances are created once in the constructor.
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
    public void onGetAdsResult(AdvertiseRpc rpc) {
        // The JumpInfo is stored under the view's own id as the tag key, matching the lookup in
        // couponsAdsClick.
        mAds.setTag(mAds.getId(),rpc.getJumpInfo());
        Glide.with(mContext)
                .load(rpc.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(mAds);
    }

    @OnClick(R.id.iv_coupons_ads)
    public void couponsAdsClick() {
        // Until an ad has arrived the tag is null, so a click does nothing.
        if(ObjectUtil.nonNull(mAds.getTag(mAds.getId()))){
            JumpInfo jumpInfo = (JumpInfo) mAds.getTag(mAds.getId());
            JumpHandler.handlerJumpInfo(mContext,jumpInfo);

        }
    }
}
