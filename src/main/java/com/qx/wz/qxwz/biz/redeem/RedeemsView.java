/*
 * Runs a redeem screen built from three fragment pages (unused, used and expired) in a view pager,
 * a tab strip, an advert image and a tips dialog. The constructor builds the page titles and
 * fragments, and these must exist before initView attaches the adapter and tabs. The presenter
 * then pushes results into onGetTipsResult and onGetAdsResult. The advert's jump info is stored as
 * a view tag keyed by the image's own id, and the click handler reads it back from that tag, so a
 * tap before any advert result arrives does nothing.
 */
package com.qx.wz.qxwz.biz.redeem;

import android.content.Context;
import android.os.Bundle;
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
import com.qx.wz.qxwz.bean.RedeemTipsBean;
import com.qx.wz.qxwz.biz.schemerouter.JumpHandler;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class RedeemsView extends RedeemsContract.View implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_redeems_ads)
    ImageView mAds;

    @BindView(R.id.viewPager)
    ViewPager mPager;

    @BindView(R.id.tl)
    TabLayout mTabLayout;

    private Context mContext;
    private RedeemsContract.Presenter mPresenter;
    /**
     * mFragList and mTitles are read by the same position; getCount follows mFragList, so mTitles
     * needs at least as many entries or getPageTitle goes out of bounds.
     */
    private List<Fragment> mFragList;
    private String[] mTitles;

    public RedeemsView(Context context, View rootView) {
        mContext = context;
        mTitles = new String[]{mContext.getString(R.string.tab_title_unused), mContext.getString(R.string
                .tab_title_used), mContext.getString(R.string.tab_title_expired)};
        setView(rootView);
        mFragList = new ArrayList<>();
        mFragList.add(new UnusedRedeemsFragment());
        mFragList.add(new UsedRedeemsFragment());
        mFragList.add(new ExpiredRedeemsFragment());
    }

    @Override
    public void initView(RedeemsContract.Presenter presenter) {
        mPresenter = presenter;
        // The cast requires the context given to the constructor to be a FragmentActivity, or this
        // line throws ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        MyAdapter adapter = new MyAdapter(fragmentManager);
        // With three pages the limit is 2, so every page stays alive and none is rebuilt when
        // swiping from one end to the other.
        mPager.setOffscreenPageLimit(mFragList.size() - 1);
        mPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mPager);//此方法自动调用了TabLayout里面mPager的setOnPageChangeListener方法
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

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in the constructor instead of a new fragment per call,
            // so each page keeps its own fragment object.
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
    public void onGetTipsResult(RedeemTipsBean tips) {
        // A null tips result shows no dialog.
        if (ObjectUtil.isNull(tips)) return;
        if (mContext != null && mContext instanceof FragmentActivity) {
            // No dialog is shown while the activity is finishing or after its state has been saved.
            if (((FragmentActivity) mContext).isFinishing()
                    || ((FragmentActivity) mContext).getSupportFragmentManager().isStateSaved()) {
                return;
            }
            RedeemTipsDialogFragment dialog = new RedeemTipsDialogFragment();
            Bundle b = new Bundle();
            b.putString("REDEEMS_TIPS_TITLE", tips.getTitle());
            b.putString("REDEEMS_TIPS_CONTENT", tips.getContent());
            dialog.setArguments(b);
            // The class name serves as the fragment tag of the dialog.
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(),
                    RedeemTipsDialogFragment.class.getName());
        }
    }

    @Override
    public void onGetAdsResult(AdvertiseRpc rpc) {
        // Keying the tag by the image's id lets redeemsAdsClick read the jump info back; rpc must
        // not be null here.
        mAds.setTag(mAds.getId(), rpc.getJumpInfo());
        // The source is cached on disk and the memory cache is skipped, so each load is read from
        // disk or network rather than from memory.
        Glide.with(mContext).load(rpc.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true)
                .into(mAds);
    }

    @OnClick(R.id.iv_redeems_ads)
    public void redeemsAdsClick() {
        // With no tag set, a tap is ignored.
        if (ObjectUtil.nonNull(mAds.getTag(mAds.getId()))) {
            JumpInfo info = (JumpInfo) mAds.getTag(mAds.getId());
            JumpHandler.handlerJumpInfo(mContext, info);
        }
    }
}
