/*
 * Fragment pager adapter that keeps the view of the page the pager marks as primary, which callers
 * then read through getPrimaryItem.
 */
package com.qx.wz.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class AttractScrollViewPagerAdapter extends FragmentPagerAdapter {

    private View mCurrentView;

    public AttractScrollViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Plain View pages are stored without calling super. Fragment pages still go through
        // super, then the fragment's root view is kept, which is null if it has none yet.
        if (object instanceof View) {
            mCurrentView = (View) object;
        } else if (object instanceof Fragment) {
            super.setPrimaryItem(container, position, object);
            mCurrentView = ((Fragment) object).getView();
        }
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }
}
