/*
 * Builds the partner main screen's UI: a three-tab ViewPager over fixed outline, related-client
 * and rebate-order fragments, a collapsing app bar whose cover fades in as it scrolls, and a help
 * icon that opens a rules dialog. The presenter calls initView first, once the view is attached,
 * and calls showData after each successful fetch. showData fills the header container and sets the
 * help click handler. Titles and fragments are kept in parallel lists, so index i of each
 * describes the same tab.
 */
package com.qx.wz.qxwz.biz.partner.reward.main;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.qxwz.biz.partner.reward.main.outline.PartnerOutlineFragment;
import com.qx.wz.qxwz.biz.partner.reward.main.rebateorder.PartnerRebateOrderFragment;
import com.qx.wz.qxwz.biz.partner.reward.main.relateclient.PartnerRelateClientFragment;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerMainContainerView;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

final class PartnerMainView extends PartnerMainContract.View {

    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.tl)
    TabLayout mTabLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.titlebar1)
    ViewGroup mTitleBarBg;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingtoolbarlayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.partnermaincontainerview)
    PartnerMainContainerView mPartnerMainContainerView;
    @BindView(R.id.cover_bg)
    ViewGroup mCoverBg;

    /**
     * Tab titles, in the same order and of the same length as mFragList.
     */
    private String[] mTitles;
    /**
     * Each fragment is created once in the constructor and reused by the adapter.
     */
    private List<Fragment> mFragList;
    private PartnerMainContract.Presenter mPresenter;
    /**
     * Pager position selected in initView.
     */
    private int mPageIndex;

    public PartnerMainView(Context context, View previewView, PartnerMainContract.Presenter presenter,
                           int pageIndex) {
        mContext = context;
        mPresenter = presenter;
        mPageIndex = pageIndex;
        // The order here must match mFragList below, since getPageTitle and getItem share the
        // position.
        mTitles = new String[]{mContext.getString(R.string.qx_partner_main_tab_outline),
                mContext.getString(R.string.qx_partner_main_tab_relate_client),
                mContext.getString(R.string.qx_partner_main_tab_rebate_bills)};
        mFragList = new ArrayList<>();
        mFragList.add(new PartnerOutlineFragment());
        mFragList.add(new PartnerRelateClientFragment());
        mFragList.add(new PartnerRebateOrderFragment());

        // Hands the root view to the base class; the @BindView fields are used only later, in
        // initView and showData.
        setView(previewView);
    }

    @Override
    public void initView() {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_help);

        // The context must be a FragmentActivity; any other context fails this cast.
        FragmentManager fm = ((FragmentActivity)mContext).getSupportFragmentManager();
        MyAdapter adapter = new MyAdapter(fm);
        mPager.setAdapter(adapter);
        // Set before setupWithViewPager so the tab strip starts on the same page.
        mPager.setCurrentItem(mPageIndex);
        // With the limit equal to the page count (3), all fragments stay created while the user
        // switches tabs.
        mPager.setOffscreenPageLimit(mFragList.size());
        mTabLayout.setupWithViewPager(mPager);

        // The title bar stays transparent; the tint comes from mCoverBg instead.
        mTitleBarBg.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        final int color = getContext().getResources().getColor(R.color.color_2D363F);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {



                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Fraction of the app bar that is collapsed. verticalOffset runs from 0 down to
                // -totalScrollRange, so an offset of -150 with a range of 300 gives 0.5. If the
                // range is 0, 0/0 yields NaN, which the int cast below turns into alpha 0.
                float currentScrollW = (Math.abs(verticalOffset) * 1.0f) / (totalScrollRange * 1.0f);
                // Alpha is fraction*255 capped at 255, so 0.5 gives 127 after truncation. The RGB
                // channels are taken from color by masking and shifting, so only the cover's
                // opacity changes.
                mCoverBg.setBackgroundColor(Color.argb((int) (currentScrollW * 255 > 255 ?
                        255 : currentScrollW * 255), (color & 0xff0000) >> 16, (color & 0xff00) >> 8, color & 0xff));
            }
        });

    }

    @Override
    public void showData(PartnerMainRpc rpc) {

       //刷新容器视图数据
        mPartnerMainContainerView.refreshLayout(rpc);

        // Set on every showData call, and each call replaces the previous handler.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //弹窗提示规则说明
                PartnerDocRpc rpc = mPresenter.getPartnerDoc();
                // Falls back to an empty body when no document or no content is stored.
                String body = "";
                if(ObjectUtil.nonNull(rpc) && ObjectUtil.nonNull(rpc.getContent())){
                    body = StringUtil.getEmptyFomartStr(rpc.getContent().getAmbDescription());
                }
                // The dialog is built with scales 0.5 and 0.9, and its button callbacks do
                // nothing, so it only shows the text.
                new CommonDialogFragment.Builder(getContext())
                        .setBody(body)
                        .setTitle(getContext().getResources().getString(R.string.qx_partner_desc_title))
                        .setPositive(getContext().getResources().getString(R.string.i_know))
                        .setHeightScale(0.5f)
                        .setWidthScale(0.9f)
                        .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                            @Override
                            public void onCloseClick() {

                            }

                            @Override
                            public void onPositiveClick() {

                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        }).create();

                // Reports the click to the analytics SDK after the dialog is built.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
    }

    @Override
    public void showDoc() {


    }

    /**
     * Serves the prebuilt fragments by position; getCount bounds the positions to mFragList's
     * size.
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
            // Relies on mTitles having at least as many entries as mFragList.
            return mTitles[position];
        }
    }
}
