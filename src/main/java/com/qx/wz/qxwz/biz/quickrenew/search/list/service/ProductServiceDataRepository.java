/*
 * Holds the paging state and the accumulated result list for a product-service search. It issues
 * three kinds of requests through DryGoodsModel: hot keys, up to five associative keys, and pages
 * of 20 results. getServiceList starts a new search by resetting the page and offset and
 * incrementing a generation counter; getMoretMessageList fetches the next page only while the
 * server's total exceeds what has already been loaded. Each response goes back to the presenter
 * passed in, which also supplies the lifecycle transformer every request is composed with.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.service;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.qxwz.bean.ProductServiceSearchBean;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.DryGoodsModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductServiceDataRepository {
    private static final int PAGE_COUNTER_ROWS = 20;
    /**
     * Sent as the "type" parameter of the hot key and associative key requests.
     */
    private static final int mStatus = 1;



    private final DryGoodsModel mModel;

    /**
     * Next page to request; it advances only after a non-null page response.
     */
    private int mPage = 1;
    /**
     * Number of results held in mServiceList, compared with totalCount to decide whether more
     * pages exist.
     */
    protected int mOffset = 0;
    private int totalCount = 0;
    private String searchKey;
    /**
     * Incremented on every new search; each request captures it so that a late response to an
     * older search can be recognised.
     */
    private int mSearchGeneration = 0;


    private List<ProductServiceSearchBean.ListBean> mServiceList = new ArrayList<>();



    public ProductServiceDataRepository() {
        mModel = ModelManager.getModelInstance(DryGoodsModel.class);
    }

    /**
     * 获取热词库
     */
    public void getHotKeys(ProductServiceContract.Presenter callback) {
        mModel.getHotKeys(QXHashMap.getTokenHashMap().add("type",mStatus))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<HotKey>(){
                    @Override
                    public void onSucceed(HotKey hotKey) {
                        if(ObjectUtil.nonNull(callback)){
                            callback.getHotKeysSuccess(hotKey);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.getHotKeysFail(e);
                    }
                });
    }


    /**
     * 获取联想词库
     */
    public void getAssociativeKeys(String str, ProductServiceContract.Presenter callback) {
        // Always asks for the first page of five suggestions for the typed text.
        mModel.getAssociativeKeysService(QXHashMap.getTokenHashMap().add("type",mStatus).add("page","1").add("perPage","5")
                        .add("searchKey",str))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxNLCSingleObserver<ProductServiceSearchBean>(){
                    @Override
                    public void onSucceed(ProductServiceSearchBean productOptionalSearch) {
                        if(ObjectUtil.nonNull(callback)){
                            callback.getAssociativeKeysSuccess(productOptionalSearch);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.getAssociativeKeysFail(e);
                    }
                });
    }






    public void getServiceList(String searchKey ,final ProductServiceContract.Presenter presenter){
        this.searchKey = searchKey;
        mSearchGeneration++;
        mPage = 1;
        mOffset = 0;
        getProductServiceList(mPage,mOffset,presenter);
    }

    public void getMoretMessageList(final ProductServiceContract.Presenter presenter) {
        // Example: with totalCount 45, successive loads leave mOffset at 20, then 40, then 45, and
        // the next call finds 45 is not greater than 45, so it reports noMoreData. Before any
        // search both values are 0, so this branch also reports noMoreData.
        if (totalCount > mOffset) {
            getProductServiceList(mPage,mOffset,presenter);
        } else {
            presenter.noMoreData();
        }
    }


    private void getProductServiceList(int page, int offset,final ProductServiceContract.Presenter callback) {
        final int generation = mSearchGeneration;
        mModel.getProductServiceList(QXHashMap.getTokenHashMap().add("searchKey",searchKey)
                .add("page",page).add("perPage",PAGE_COUNTER_ROWS))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<ProductServiceSearchBean>(){
                    @Override
                    public void onSucceed(ProductServiceSearchBean productServiceSearchBean) {
                        // Ignore pages that belong to an earlier search
                        if (generation != mSearchGeneration) {
                            return;
                        }
                        // The list is cleared only when the first page of a search arrives, so the
                        // previous results stay visible until then.
                        if (offset == 0) {
                            mServiceList.clear();
                            mOffset = 0;
                        }

                        if (ObjectUtil.nonNull(productServiceSearchBean)) {
                                // The page advances even when the returned list is empty, while
                                // mOffset changes only when items were added.
                                mPage++;
                                totalCount = productServiceSearchBean.getTotalCount();
                                if(CollectionUtil.notEmpty(productServiceSearchBean.getList())){
                                    mServiceList.addAll(productServiceSearchBean.getList());
                                    mOffset = mServiceList.size();
                                }

                        }

                        // Success is reported even when the response body was null.
                        callback.getListSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.getListFail(e);
                    }
                });
    }



    /**
     * Returns the live list itself, so the adapter sees the clear and addAll calls made above.
     */
    public List<ProductServiceSearchBean.ListBean> getServiceList() {
        return mServiceList;
    }


    public int geTotalCount() {
        return totalCount;
    }

}
