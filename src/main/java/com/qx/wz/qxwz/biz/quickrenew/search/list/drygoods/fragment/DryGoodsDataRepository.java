/*
 * Runs the dry-goods search requests through DryGoodsModel and keeps the paged result state for
 * one search. Hot keys and associative keys are single requests whose outcome goes straight to the
 * presenter, while result lists are built up across pages in mDryGoodList. getDryGoodsList resets
 * paging for a new key, getMoreDryGoodsList asks for the next page only while the loaded count is
 * below the server total, and a generation counter drops responses from a superseded search.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.DryGoodSearchBean;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.DryGoodsModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class DryGoodsDataRepository {
    private final DryGoodsModel mModel;

    /**
     * Sent as the type or status parameter of every request; it never changes.
     */
    private static final int mStatus = 0;
    private static final int PAGE_COUNTER_ROWS = 20;

    private  String searchKey;

    private int mPage = 1;
    protected int mOffset = 0;
    private int totalCount = 0;
    /**
     * Raised on each new search; list responses compare it with the value captured when their
     * request was made.
     */
    private int mSearchGeneration = 0;

    /**
     * Returned to callers by reference, so the adapter reads this same list as pages are appended.
     */
    private List<DryGoodSearchBean.ListBean> mDryGoodList = new ArrayList<>();

    public DryGoodsDataRepository() {
        mModel = ModelManager.getModelInstance(DryGoodsModel.class);
    }

    public void getHotKeys( final DryGoodsContract.Presenter callback) {
        mModel.getHotKeys(QXHashMap.getTokenHashMap()
                .add("type", mStatus))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<HotKey>() {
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

    public void getAssociativeKeys(String searchKey,final DryGoodsContract.Presenter callback){
        // Asks for only the first five suggestions, as a single page.
        mModel.getAssociativeKeys(QXHashMap.getTokenHashMap()
                .add("type", mStatus)
                .add("page", "1")
                .add("perPage", "5")
                .add("searchKey", searchKey ))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxNLCSingleObserver<DryGoodSearchBean>() {
                    @Override
                    public void onSucceed(DryGoodSearchBean dryGoodSearchBean) {
                        if(ObjectUtil.nonNull(callback)){
                            callback.getAssociativeKeysSuccess(dryGoodSearchBean);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.getAssociativeKeysFail(e);
                    }
                });
    }

    public void getDryGoodsList( String searchKey,final DryGoodsPresenter presenter){
        this.searchKey = searchKey;
        // Bumping the generation first means any page still in flight for the old key is dropped
        // when it arrives.
        mSearchGeneration++;
        mPage = 1;
        mOffset = 0;
        getDryGoodsList(mPage, mOffset, presenter);
    }

    /**
     * Worked case with 20 rows per page and a total of 45: loads end at offsets 20, 40 and 45, and
     * the fourth call finds 45 > 45 false and reports noMoreData.
     */
    public void getMoreDryGoodsList(final DryGoodsPresenter presenter){
        // Only request the next page while fewer items are loaded than the server reports
        if (totalCount > mOffset) {
            getDryGoodsList(mPage, mOffset, presenter);
        } else {
            presenter.noMoreData();
        }
    }

    private void getDryGoodsList( int page,final int offset, final DryGoodsContract.Presenter callback){
        // Captured now so the callback can tell whether a newer search started in the meantime.
        final int generation = mSearchGeneration;
        mModel.getDryGoodList(QXHashMap.getTokenHashMap()
                .add("searchKey", searchKey )
                .add("status", mStatus)
                .add("page", page)
                .add("perPage", PAGE_COUNTER_ROWS)
                .add("category","category$virtual"))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<DryGoodSearchBean>() {
                    @Override
                    public void onSucceed(DryGoodSearchBean dryGoodSearchBean) {
                        // Ignore pages that belong to an earlier search
                        if (generation != mSearchGeneration) {
                            return;
                        }
                        // A zero offset means a fresh search, so drop the previous results
                        if (offset == 0) {
                            // The old results stay in the list until the first page of the new key
                            // arrives, and are cleared only then.
                            mDryGoodList.clear();
                            mOffset = 0;
                        }
                        if(ObjectUtil.nonNull(dryGoodSearchBean)){
                            // The page advances whenever a non-null body arrives, even one with an
                            // empty list, while mOffset grows only with items actually added.
                            mPage++;
                            totalCount = dryGoodSearchBean.getTotalCount();
                            if(CollectionUtil.notEmpty(dryGoodSearchBean.getList())){
                                mDryGoodList.addAll(dryGoodSearchBean.getList());
                                mOffset = mDryGoodList.size();
                            }
                        }
                        // Called even when the body is null, so the view refreshes from whatever
                        // the list now holds.
                        callback.getListSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.getListFail(e);
                    }
                });
    }

    public List<DryGoodSearchBean.ListBean> getDryGoodList(){
        return mDryGoodList;
    }

    public int geTotalCount(){
        return totalCount;
    }


}
