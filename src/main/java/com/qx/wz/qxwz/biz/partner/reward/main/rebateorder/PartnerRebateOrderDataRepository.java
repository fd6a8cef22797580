/*
 * Loads the paged rebate bill list and the partner outline summary for the presenter, and keeps
 * the accumulated rows and the paging cursor between calls. A refresh resets the cursor to page 1
 * and offset 0, while each later load-more call reuses the page and offset left by the previous
 * success. Every request passes through a shared feed transformer and then the presenter's
 * lifecycle transformer before subscribing. Results come back through presenter callbacks.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.rebateorder;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.BillListBean;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PartnerOutlineModel;
import com.qx.wz.qxwz.model.PartnerRebateOrderModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class PartnerRebateOrderDataRepository {
    /**
     * Rows requested per page, sent as pageSize.
     */
    private static final int PAGE_COUNTER_ROWS = 10;
    /**
     * Next page number to request; it advances only after a response whose data is non-null.
     */
    private int mPage = 1;
    /**
     * Rows held so far, compared against totalCount; load more proceeds only while the server
     * total exceeds this count.
     */
    protected int mOffset = 0;
    private int totalCount = 0;
    private PartnerRebateOrderModel mModel;
    private PartnerOutlineModel mOutlineModel;
    private List<BillListBean.DataBean> mList;
    private BillListBean mBillListBean;

    public PartnerRebateOrderDataRepository(){
        mList = new ArrayList();
        mModel = ModelManager.getModelInstance(PartnerRebateOrderModel.class);
        mOutlineModel = ModelManager.getModelInstance(PartnerOutlineModel.class);
    }

    public void getPartnerOutlineInfo(final PartnerRebateOrderContract.Presenter callback){

        mOutlineModel.getPartnerOutline(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxNLCSingleObserver<PartnerOutlineRpc>() {
                    @Override
                    public void onSucceed(PartnerOutlineRpc data) {
                        callback.getPartnerOutlineInfoSuccess(data);
                    }

                    // A failed outline request sends no callback to the presenter.
                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    public void fetchData(final PartnerRebateOrderContract.Presenter presenter) {
        mPage = 1;
        mOffset=0;
        fetchData(mPage, mOffset, presenter);
    }

    public void fetchMoreData(final PartnerRebateOrderContract.Presenter presenter) {
        // Example with 23 items: the first load leaves offset 10 and page 2, the next leaves 20
        // and page 3, and the next leaves 23 and page 4. After that, 23 is not greater than 23, so
        // noMoreData is reported.
        if (totalCount>mOffset){
            fetchData(mPage, mOffset, presenter);
        }else {
            presenter.noMoreData();
        }
    }

    /**
     * Only page is sent to the server; offset decides whether a success replaces the held rows
     * (offset 0) or appends to them.
     */
    public void fetchData(final int page, final int offset, final PartnerRebateOrderContract.Presenter callback) {
        mModel.getPartnerRebateBillOrder(QXHashMap.getTokenHashMap()
                .add("pageNo",page)
                .add("pageSize", PAGE_COUNTER_ROWS)
                .add("ambType", "ambassador")
                .add("countItems",true))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<BillListBean>() {
                    @Override
                    public void onSucceed(BillListBean result) {
                        mBillListBean = result;
                        // The list is cleared on success rather than before the request, so the
                        // previous rows stay in place until the new first page arrives.
                        if(offset == 0) {
                            mList.clear();
                            mOffset = 0;
                        }
                        if (ObjectUtil.nonNull(result)&&ObjectUtil.nonNull(result.getData())){
                            // The page advances even when the returned data list is empty, while
                            // the offset moves only when rows are added.
                            mPage ++;
                            totalCount=result.getItems();
                            if (CollectionUtil.notEmpty(result.getData())){
                                mList.addAll(result.getData());
                                mOffset=mList.size();
                            }
                        }
                        // Success is reported even when the result or its data is null; the view
                        // then reads the list back through the presenter.
                        callback.fetchDataSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.fetchDataFail(e);
                    }
                });
    }

    public List<BillListBean.DataBean> getList() {
        return mList;
    }

    public BillListBean getBillListBean() {
        return mBillListBean;
    }
}
