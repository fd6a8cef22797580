/*
 * Shows related clients as a two-page pager of list fragments, one page per account type, under a
 * header whose selection stays in step with the pager in both directions. The presenter calls
 * initView to build the pages. showData, or showAccountInfo from the fragment's events, then puts
 * the two account values into the header. Tapping a header item moves the pager, and a page change
 * moves the header highlight.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list.PartnerRCListFragment;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerPopularizeView;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

final class PartnerRelateClientView extends PartnerRelateClientContract.View implements
        ViewPager.OnPageChangeListener, PartnerPopularizeView.ItemSelectListener {

    @BindView(R.id.rc_viewPager)
    ViewPager mPager;

    private FragmentManager mFm;

    private List<Fragment> mFragList;
    /**
     * Never assigned here, so it keeps its default 0 and the pager opens on the first page.
     */
    private int mPageIndex;

    @BindView(R.id.rc_pop_view)
    PartnerPopularizeView mPartnerPopularizeView;

    public PartnerRelateClientView(Context context, View view, FragmentManager fm,
                                   PartnerRelateClientContract.Presenter presenter) {
        mContext = context;
        mFm = fm;
        setView(view);
    }

    @Override
    public void initView() {
        MyAdapter adapter = new MyAdapter(mFm);
        mFragList = new ArrayList<>();

        // Both pages are the same routed fragment and differ only in the type argument. Their
        // order in the list is the page index the header uses: 0 is subAccount and 1 is
        // subPaidAccount.
        PartnerRCListFragment fragment1 = (PartnerRCListFragment) ARouter.getInstance().build("/qxwz/partner/partnerrclistfragment").withString("type", "subAccount").navigation();
        mFragList.add(fragment1);
        PartnerRCListFragment fragment2 = (PartnerRCListFragment) ARouter.getInstance().build("/qxwz/partner/partnerrclistfragment").withString("type", "subPaidAccount").navigation();
        mFragList.add(fragment2);


        // The list is filled before the adapter is attached, which matters because the adapter
        // reads mFragList directly.
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(mPageIndex);
        // Setting the limit to the page count, 2, keeps both pages alive rather than rebuilding
        // them on each swipe.
        mPager.setOffscreenPageLimit(mFragList.size());
        mPager.addOnPageChangeListener(this);

        // Reads the current page back, 0 here, so the header highlight matches the page the pager
        // opened on.
        int currentItem = mPager.getCurrentItem();
        mPartnerPopularizeView.setItemSelectListener(this);
        mPartnerPopularizeView.setSelect(currentItem);

    }


    @Override
    public void showData(RelateClientRpc bean) {
        // When the account info is null, the header is left unchanged.
        if (ObjectUtil.nonNull(bean.getAccountInfo())) {
            mPartnerPopularizeView.showData(bean.getAccountInfo().getSubAccount(),
                    bean.getAccountInfo().getSubPaidAccount());
        }

    }

    @Override
    public void showAccountInfo(AccountInfoBean accountInfoBean) {
        if (ObjectUtil.nonNull(accountInfoBean)) {
            mPartnerPopularizeView.showData(accountInfoBean.getSubAccount(), accountInfoBean.getSubPaidAccount());
        }
    }

    @Override
    public void onItemSelect(int position) {
        // If the position differs from the current page, the pager reports onPageSelected, which
        // sets the header selection again to the same value.
        mPager.setCurrentItem(position);
    }


    /**
     * Implement the OnPageChangeListener
     */
    @Override
    public void onPageSelected(int position) {
        mPartnerPopularizeView.setSelect(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * This class is the adapter class
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in initView rather than creating new ones, so position
            // must be 0 or 1.
            return mFragList.get(position);
        }

        @Override
        public int getCount() {
            return mFragList.size();
        }

    }
}
