/*
 * Builds the recharge-record tabs. The constructor passes the root view to setView and creates
 * three titles and three RechargeBaseFragment pages, for waiting, completed and timed-out records,
 * in matching order. initView is called from the presenter's subscribe and attaches an adapter
 * that serves those two arrays by position.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qx.wz.qxwz.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordView extends RechargeRecordContract.View{
  private Context mContext;
  /**
   * The page selected when initView runs; nothing here changes it from 0, so the first tab opens.
   */
  private int mPageIndex = 0;
  private List<Fragment> list;
  private String[] mTitles;
  @BindView(R.id.viewPager)
  ViewPager mPager;

  @BindView(R.id.tl)
  TabLayout mTabLayout;

  public RechargeRecordView(Context context, View view) {
    mContext = context;
    // Titles are looked up by page position, so their order must match the order of the fragments
    // added below.
    mTitles = new String[]{
          mContext.getString(R.string.recharge_wait_title),
          mContext.getString(R.string.recharge_complete_title),
          mContext.getString(R.string.recharge_overtime_title)
    };
    setView(view);
    list = new ArrayList<>();
    list.add(RechargeBaseFragment.newInstance(RechargeRecordType.NOT_RECHARGE.getValue()));
    list.add(RechargeBaseFragment.newInstance(RechargeRecordType.RECHARGED.getValue()));
    list.add(RechargeBaseFragment.newInstance(RechargeRecordType.TIMEOUT_CANCEL_RECHARGE.getValue()));
  }

  @Override
  public void initView() {
    // The cast requires the view to be created with a FragmentActivity context; any other context
    // throws ClassCastException.
    final FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
    final MyAdapter adapter = new MyAdapter(manager);
    mPager.setAdapter(adapter);
    mPager.setCurrentItem(mPageIndex);
    // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the adapter must be
    // set first.
    mTabLayout.setupWithViewPager(mPager);
    // With three pages the limit is 2, which keeps every page alive off screen, so switching tabs
    // does not rebuild them.
    mPager.setOffscreenPageLimit(list.size()-1);
  }


  /**
   * Returns the fragments built in the constructor instead of creating new ones on each call.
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
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override
    public int getCount() {
      return list.size();
    }
  }
}
