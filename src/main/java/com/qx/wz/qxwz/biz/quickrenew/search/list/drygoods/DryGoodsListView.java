/*
 * Places one DryGoodsFragment into the ll_dry_goods_view container through the host activity's
 * support fragment manager when initView runs.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment.DryGoodsFragment;

public class DryGoodsListView extends DryGoodsListContract.View {

    @BindView(R.id.ll_dry_goods_view)
    LinearLayout mLlDryGoodsView;

    private Context mContext;

    public DryGoodsListView(Context context, View view){
        mContext = context;
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        // Skips adding when the container already holds a fragment, for example one the fragment
        // manager restored after recreation, so no second copy is stacked.
        if (fragmentManager.findFragmentById(R.id.ll_dry_goods_view) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.ll_dry_goods_view, new DryGoodsFragment());
        // commit is asynchronous, so the fragment shows up on a later main-thread pass.
        transaction.commit();
    }
}
