/*
 * Drives paged loading of recharge details for one recharge number, ten items per page. A refresh
 * resets to page 1 and a load-more moves to the next page. Both ask the repository, which calls
 * back into this presenter. mPage and mCurLoadStatus are shared between a request and its
 * callback, so the status passed to the view is whichever one was set last.
 */
package com.qx.wz.qxwz.biz.recharge.detail;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;

public class RechargeDetailPresenter extends RechargeDetailContract.Presenter implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener {

    private final int COUNTER = 10;

    public static final int LOADMORE = 1;
    public static final int REFRESH = 2;

    private final int IDLE = 0;

    private Context mContext;

    private RechargeDetailRepository mRepository;
    private int mCurLoadStatus = IDLE;
    private int mPage = 1;
    private String mRechargeNo;

    public RechargeDetailPresenter(Context context, String rechargeNo) {
        this.mContext = context;
        this.mRechargeNo = rechargeNo;
        mRepository = new RechargeDetailRepository();
    }

    @Override
    public void subscribe() {
        if (mMvpView != null) {
            mMvpView.initView();
            initData();
        }
    }

    public void initData() {
        mPage = 1;
        mCurLoadStatus = REFRESH;
        mRepository.getRechargeDetailList(mRechargeNo, mPage, COUNTER, this);
    }

    @Override
    public void onRechargeDetailSuccess(RechargeDetailRpc rpc) {
        if (rpc == null) {
            return;
        }
        mMvpView.onRechargeDetailSuccess(mCurLoadStatus, rpc);
        // The server's page number replaces the local one, so the next load-more continues from
        // the page actually returned.
        mPage = rpc.getPage();
    }

    @Override
    public void onRechargeDetailFail(RxException ex) {
        // Undoes the increment made in onLoadMore so a retry asks for the same page. For example,
        // a failed page 3 leaves mPage at 2.
        if (mCurLoadStatus == LOADMORE) {
            mPage--;
        }
        mMvpView.onRechargeDetailFail(ex);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {
        mCurLoadStatus = LOADMORE;
        mPage++;
        mRepository.getRechargeDetailList(mRechargeNo, mPage, COUNTER, this);
    }
}
