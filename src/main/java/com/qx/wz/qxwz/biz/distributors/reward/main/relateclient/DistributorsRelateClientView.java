/*
 * Shows related clients as two pages of list fragments in a ViewPager, kept in step with a
 * DistributorsPopularizeView header that also displays the two account counts. initView must run
 * before the other methods, because it creates the fragment list and adapter. Swiping updates the
 * header through onPageSelected, and tapping a header item moves the pager through onItemSelect.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient;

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
import com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.list.DistributorsRCListFragment;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsPopularizeView;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

final class DistributorsRelateClientView extends DistributorsRelateClientContract.View implements ViewPager.OnPageChangeListener, DistributorsPopularizeView.ItemSelectListener {

    @BindView(R.id.rc_viewPager)
    ViewPager mPager;

    @BindView(R.id.rc_pop_view)
    DistributorsPopularizeView mPopularizeView;

    private List<Fragment> mFragList;
    private int mPageIndex;
    private FragmentManager mFm;

    public DistributorsRelateClientView(Context context, View view, FragmentManager fragmentManager, DistributorsRelateClientContract.Presenter presenter){
        mContext = context;
        // The fragment manager is kept for initView, which builds the pager adapter from it.
        mFm = fragmentManager;
        setView(view);
    }

    @Override
    public void initView() {
        MyAdapter adapter = new MyAdapter(mFm);
        mFragList = new ArrayList<>();
        //内部下级个人账户
        mFragList.add((DistributorsRCListFragment) ARouter.getInstance()
                .build("/qxwz/distributors/distributorsrclistfragment")
                .withString("type", "subAccount")
                .navigation());
        //内部下级有付费订单个人账户
        mFragList.add((DistributorsRCListFragment) ARouter.getInstance()
                .build("/qxwz/distributors/distributorsrclistfragment")
                .withString("type", "subPaidAccount")
                .navigation());
        mPager.setAdapter(adapter);
        // mPageIndex keeps its default of 0 in the shown code, so the first page opens.
        mPager.setCurrentItem(mPageIndex);
        // With 2 pages, a limit of 2 keeps both list fragments alive while swiping instead of
        // recreating them.
        mPager.setOffscreenPageLimit(mFragList.size());
        mPager.addOnPageChangeListener(this);

        int currentItem = mPager.getCurrentItem();
        mPopularizeView.setItemSelectListener(this);
        mPopularizeView.setSelect(currentItem);
    }

    @Override
    public void showData(RelateClientRpc data) {
        // Only the nested account info feeds the header counts; when it is null, the counts stay
        // as they were.
        if(ObjectUtil.nonNull(data.getAccountInfo())){
            mPopularizeView.showData(data.getAccountInfo().getSubAccount(), data.getAccountInfo().getSubPaidAccount());
        }
    }

    @Override
    public void showAccountInfo(AccountInfoBean data) {
        // A null bean from an account-info event is ignored, leaving the shown counts unchanged.
        if(ObjectUtil.nonNull(data)){
            mPopularizeView.showData(data.getSubAccount(), data.getSubPaidAccount());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPopularizeView.setSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemSelect(int position) {
        mPager.setCurrentItem(position);
    }

    private class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are served from mFragList, so its order fixes which list sits at each header
            // position.
            return mFragList.get(position);
        }

        @Override
        public int getCount() {
            return mFragList.size();
        }
    }
}
