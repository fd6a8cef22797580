/*
 * Recharge-detail view with empty callbacks: it keeps only the context, does not store the
 * presenter it receives, and does nothing on setup, success or failure.
 */
package com.qx.wz.qxwz.biz.solution;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.biz.recharge.detail.RechargeDetailContract;
import com.qx.wz.qxwz.biz.recharge.detail.RechargeDetailPresenter;

public class SolutionDetailView extends RechargeDetailContract.View {

    public SolutionDetailView(Context context, RechargeDetailPresenter mRechargeDetailPresenter) {
        mContext = context;
    }

    @Override
    public void initView() {

    }


    @Override
    public void onRechargeDetailSuccess(int curLoadStatus, RechargeDetailRpc rpc) {

    }

    @Override
    public void onRechargeDetailFail(RxException rxException) {

    }
}
