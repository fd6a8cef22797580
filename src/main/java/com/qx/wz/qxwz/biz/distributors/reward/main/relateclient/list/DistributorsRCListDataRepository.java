/*
 * Pages the related-client list from PartnerRelateClientModel and keeps the rows loaded so far. A
 * fresh load resets the page to 1 and the offset to 0. Load-more reuses the current page and
 * offset, but only while the server's item count is above the rows held. Each network result is
 * merged into the shared list, and then the presenter is called back with success, failure, no
 * more data or account info.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.list;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PartnerRelateClientModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

// Model之数据提供者, 所有其他数据访问接口,应封装在此类. 其他类不应直接操作Model.data()级别接口
public class DistributorsRCListDataRepository {
    //服务列表倒入请求页(起始页)
    private int mPage = 1;
    //服务列表倒入请求记录数
    private static final int PAGE_COUNTER_ROWS = 10;
    //offset
    protected int mOffset = 0;
    //当前的该类型服务总数目
    private int totalCount = 0;
    //服务列表源
    private List<RelateClientRpc.PageListBean.DataBean> mServiceList = new ArrayList<>();
    private PartnerRelateClientModel mModel;

    public DistributorsRCListDataRepository() {
        mModel = ModelManager.getModelInstance(PartnerRelateClientModel.class);
    }

    /**
     * Restarting at page 1 with offset 0 makes the success handler clear the old rows before
     * adding the new page.
     */
    public void fetchData(DistributorsRCListContract.Presenter presenter, String type) {
        mPage = 1;
        mOffset = 0;
        fetchData(mPage, mOffset, presenter, type);
    }


    /**
     * Example with 25 items at 10 per page: offsets 10 and 20 each fetch another page, and offset
     * 25 reaches noMoreData. If the first load got nothing, both counts are 0, so it reports
     * noMoreData at once.
     */
    public void fetchMoreData(DistributorsRCListContract.Presenter presenter, String type) {
        //当前服务列表加载个数小于服务总数时
        if (totalCount > mOffset)
            fetchData(mPage, mOffset, presenter, type);
        else
            presenter.noMoreData();
    }


    /**
     * 拉取网络数据
     */
    public void fetchData(int page, int offset, DistributorsRCListContract.Presenter callback, String type) {
        // Only page, perPage and countItems go to the server. The offset argument is not sent. It
        // only decides, in onSucceed, whether the list is cleared first.
        mModel.getPartnerRelate(type,QXHashMap.getTokenHashMap().add("page", page).add("perPage",
                PAGE_COUNTER_ROWS)
                .add("countItems", true))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<RelateClientRpc>() {
                    @Override
                    public void onSucceed(RelateClientRpc result) {
                        //如果是初始化第一页则清空加载记录
                        if (offset == 0) {
                            mServiceList.clear();
                            mOffset = 0;//重置
                        }
                        if (ObjectUtil.nonNull(result)&&ObjectUtil.nonNull(result.getPageList())) {
                            // The page advances only when a page list came back, so a null body
                            // leaves the next request on the same page.
                            mPage++;    //页码追加
                            totalCount = result.getPageList().getItems();

                            if (CollectionUtil.notEmpty(result.getPageList().getData())) {
                                mServiceList.addAll(result.getPageList().getData());
                                // The offset counts rows actually held, so an empty page leaves it
                                // unchanged.
                                mOffset = mServiceList.size();
                            }
                        }
                        if (ObjectUtil.nonNull(result)&&ObjectUtil.nonNull(result.getAccountInfo())) {
                            callback.fetchAccountInfoSuccess(result.getAccountInfo());
                        }

                        // Success is reported even when the result or its page list is null, so
                        // the view falls through to its empty-list check.
                        callback.fetchDataSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.fetchDataFail(e);
                    }
                });
    }

    /**
     * 获取服务列表
     */

    public List<RelateClientRpc.PageListBean.DataBean> getServiceList() {
        // Returns the live list, not a copy. The view's adapter reads it after each success.
        return mServiceList;
    }
}
