/*
 * Drives the distributor home layout. It builds a three-page tab pager that opens at the requested
 * tab, and it fades a cover background in as the app bar collapses. When data arrives it fills the
 * header container and arms the help icon, whose dialog pulls the distributor document through the
 * presenter. Fragments and tab titles are created together in the constructor, in matching order.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main;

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
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.qxwz.biz.distributors.reward.main.outline.DistributorsOutlineFragment;
import com.qx.wz.qxwz.biz.distributors.reward.main.rebateorder.DistributorsRebateOrderFragment;
import com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.DistributorsRelateClientFragment;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsMainContainerView;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

final class DistributorsMainView extends DistributorsMainContract.View {

    @BindView(R.id.distributorsmaincontainerview)
    DistributorsMainContainerView mDistributorMainContainerView;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingtoolbarlayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.titlebar1)
    ViewGroup mTitleBarBg;

    @BindView(R.id.cover_bg)
    ViewGroup mCoverBg;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tl)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mPager;
    /**
     * Tab titles that line up by index with mFragList, since getPageTitle reads position i from
     * here; both must keep the same length and order.
     */
    private String[] mTitles;
    /**
     * The three page fragments, built in the constructor and returned by MyAdapter.getItem.
     */
    private List<Fragment> mFragList;
    private DistributorsMainContract.Presenter mPresenter;
    /**
     * The initial pager position. ViewPager clamps values outside 0 to 2 to the nearest page.
     */
    private int mPageIndex;

    public DistributorsMainView(Context context, View view,  DistributorsMainContract.Presenter presenter,int pageIndex) {
        mContext = context;
        mPresenter = presenter;
        mPageIndex = pageIndex;
        mTitles = new String[]{mContext.getString(R.string.qx_distributors_main_tab_outline),
                mContext.getString(R.string.qx_distributors_main_tab_relate_client),
                mContext.getString(R.string.qx_distributors_main_tab_rebate_order)};
        mFragList = new ArrayList<>();
        mFragList.add(new DistributorsOutlineFragment());
        mFragList.add(new DistributorsRelateClientFragment());
        mFragList.add(new DistributorsRebateOrderFragment());
        // The @BindView fields are filled by DistributorsMainView_ViewBinding from a source view,
        // and they must be set before initView or showData use them.
        setView(view);
    }

    @Override
    public void initView() {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_help);
        // The cast throws ClassCastException unless the context given to the constructor is a
        // FragmentActivity.
        FragmentManager manager = ((FragmentActivity)mContext).getSupportFragmentManager();
        MyAdapter adapter = new MyAdapter(manager);
        mPager.setAdapter(adapter);
        // The adapter is set first, so the pager knows its page count when the initial item is
        // selected.
        mPager.setCurrentItem(mPageIndex);
        // A limit equal to the page count keeps all three pages alive while swiping.
        mPager.setOffscreenPageLimit(mFragList.size());
        mTabLayout.setupWithViewPager(mPager);

        mTitleBarBg.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        final int color = getContext().getResources().getColor(R.color.color_302F2E);

        // Fade in the cover background as the app bar collapses
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset is 0 when expanded and negative while collapsing. For example, an
                // offset of -150 with a range of 300 gives 0.5.
                float alphaF = Math.abs(verticalOffset) * 1.0f / totalScrollRange;
                // Scales to 0 to 255, capped at 255. For example, 0.5 gives 127.5, which truncates
                // to 127.
                int alpha = (int) (alphaF * 255f > 255f ? 255f : alphaF * 255f);
                // Extracts the RGB channels so that the colour's own alpha is replaced by the
                // scroll-based alpha.
                int red = (color & 0xff0000) >> 16;
                int green = (color & 0x00ff00) >> 8;
                int blue = (color & 0x0000ff);
                mCoverBg.setBackgroundColor(Color.argb(alpha,red,green,blue));
            }
        });
    }

    @Override
    public void showData(PartnerMainRpc partnerMainRpc) {
        // The help icon gets its listener only here, so it does nothing until the first successful
        // load.
        mDistributorMainContainerView.refreshLayout(partnerMainRpc);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                DistributorDocRpc rpc = mPresenter.getDistributorDoc();
                // Uses an empty body when the document or its content is null; otherwise the
                // description goes through StringUtil.getEmptyFomartStr.
                String body = ObjectUtil.nonNull(rpc)
                        && ObjectUtil.nonNull(rpc.getContent())
                        ? StringUtil.getEmptyFomartStr(rpc.getContent().getAmbDescription())
                        : "";
                new CommonDialogFragment.Builder(getContext())
                    .setBody(body)
                    .setTitle(getContext().getResources().getString(R.string.qx_distributors_dialog_title))
                    .setPositive(getContext().getResources().getString(R.string.i_know))
                    .setHeightScale(0.5f)
                    .setWidthScale(0.9f)
                    .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onNegativeClick() {

                        }

                        @Override
                        public void onPositiveClick() {

                        }
                    }).create();
                // Reports the click to the Sensors analytics helper after the dialog is built.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void showDoc() {

    }


    /**
     * Both pages and titles come from the lists built in the constructor, so the count and the
     * positions stay in step.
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
}
