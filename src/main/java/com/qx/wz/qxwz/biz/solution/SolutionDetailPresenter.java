/*
 * Holds paging state for a recharge-detail list and passes results to the view. subscribe sets up
 * the view and resets to page 1 in refresh mode. A pull-to-refresh resets it again; load-more
 * switches the mode and advances the page. On success the view gets the mode and the result, and
 * the page is then taken from the response; if a load-more fails, the page is stepped back.
 */
package com.qx.wz.qxwz.biz.solution;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.biz.recharge.detail.RechargeDetailContract;
import com.qx.wz.qxwz.biz.recharge.detail.RechargeDetailRepository;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;

public class SolutionDetailPresenter extends RechargeDetailContract.Presenter implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener {


    private final int COUNTER = 10;
    public static final int LOADMORE = 1;
    public static final int REFRESH = 2;
    private final int IDLE = 0;
    /**
     * Takes IDLE, LOADMORE or REFRESH; it is sent with each success so the view knows how to apply
     * the data.
     */
    private int mCurLoadStatus = IDLE;// 当前加载数据的状态  1 加载更多 2 刷新
    private int mPage = 1;
    private String mRechargeNo;

    private Context mContext;
    private RechargeDetailRepository mRepository;

    public SolutionDetailPresenter(Context context, String rechargeNo) {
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

    @Override
    public void initData() {
        mPage = 1;
        mCurLoadStatus = REFRESH;
    }


    @Override
    public void onRechargeDetailSuccess(RechargeDetailRpc rpc) {
        // A null response is dropped without telling the view.
        if (rpc == null) {
            return;
        }
        mMvpView.onRechargeDetailSuccess(mCurLoadStatus,rpc);
        // The response's page number replaces the local count after the view has been updated.
        mPage = rpc.getPage();
    }

    @Override
    public void onRechargeDetailFail(RxException rxException) {
        if (mCurLoadStatus == LOADMORE) {
            // For example, load-more moves page 2 to 3; if that request fails the page returns to
            // 2, so the next load-more asks for 3 again.
            mPage--;
        }
        mMvpView.onRechargeDetailFail(rxException);

    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {
        mCurLoadStatus = LOADMORE;
        mPage++;
    }
}
