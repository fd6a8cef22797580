/*
 * Screen-level view that, when initView runs, places an ApplyDistributorsOpenFragment into the
 * ll_apply_open container through the context's support FragmentManager. The context must be a
 * FragmentActivity, or nothing is added.
 */
package com.qx.wz.qxwz.biz.distributors;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.distributors.applyopen.ApplyDistributorsOpenFragment;
import com.qx.wz.utils.ObjectUtil;

public class ApplyDistributorsView extends ApplyDistributorsContract.View {
    private  ApplyDistributorsOpenFragment mApplyOpenFragment;

    @BindView(R.id.ll_apply_open)
    LinearLayout mLlApplyOpen;

    public ApplyDistributorsView(Context mContext, View view) {
        this.mContext = mContext;
        setView(view);
    }

    @Override
    public void initView() {
        showApplyOpenView();
    }

    /**
     * 编辑分销商界面
     */
    private void showApplyOpenView() {
        // All three must hold: this wrapper has not created a fragment yet, a context is set, and
        // that context is a FragmentActivity. After a successful add, a second call returns at
        // once because mApplyOpenFragment is set.
        if (ObjectUtil.isNull(mApplyOpenFragment) && ObjectUtil.nonNull(mContext) && mContext instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
            // A fragment restored after recreation is already in the container.
            if (ObjectUtil.nonNull(fm.findFragmentById(R.id.ll_apply_open))) {
                // mApplyOpenFragment stays null on this path, so a later call checks the manager
                // again.
                return;
            }
            FragmentTransaction transaction = fm.beginTransaction();
            mApplyOpenFragment = new ApplyDistributorsOpenFragment();
            transaction.add(R.id.ll_apply_open, mApplyOpenFragment);
            transaction.commit();
        }
    }

}
