/*
 * Holds the paging state and the accumulated rows for the dry-goods list. Each request asks the
 * help model for one page of 20 rows. Results are merged into a single list, and the outcome is
 * reported to the presenter passed in. A reset load starts again from page one. A load-more call
 * asks for the next page only while fewer rows are held than the server's total.
 */
package com.qx.wz.qxwz.biz.help.drygoods;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.DryGoodsHelpBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.HelpModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class DryGoodsHelpDataRepository  {
    /**
     * Next page number to request; it starts at 1 and advances only after a non-null response.
     */
    private int mPage=1;
    /**
     * Number of rows currently held; load-more compares it with totalCount.
     */
    protected int mOffset=0;
    private static final int PAGE_COUNTER_ROWS = 20;
    /**
     * Total row count reported by the most recent non-null response; while it is 0, load-more
     * reports no more data.
     */
    private int totalCount=0;
    private List<DryGoodsHelpBean.ListBean> mGoodsList=new ArrayList<>();
    private final HelpModel mModel = ModelManager.getModelInstance(HelpModel.class);
    public void getGoodsList(DryGoodsHelpContract.Presenter mPresenter) {
        mPage=1;
        mOffset=0;
        getGoodsList(mPage,mOffset,mPresenter);
    }

    public void getMoreGoodsList(DryGoodsHelpContract.Presenter mPresenter) {
        // For example, with totalCount 45, two pages give mOffset 40, so page 3 is requested;
        // after that mOffset is 45 and noMoreData is reported.
        if (totalCount>mOffset){
            getGoodsList(mPage,mOffset,mPresenter);
        }else {
            mPresenter.noMoreData();
        }
    }

    private void getGoodsList(int page, int offset, DryGoodsHelpContract.Presenter mPresenter) {
        mModel.getGoodsList(QXHashMap.getTokenHashMap().add("page",page).add("perPage",PAGE_COUNTER_ROWS))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(mPresenter.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<DryGoodsHelpBean>() {
                    @Override
                    public void onSucceed(DryGoodsHelpBean data) {
                        // The offset captured when the request was made decides this. Only a reset
                        // load clears the old rows, and it clears them on success, so a failed
                        // refresh keeps the previous list.
                        if (offset==0){
                            mGoodsList.clear();
                            mOffset=0;
                        }
                        if (ObjectUtil.nonNull(data)){
                            mPage++;
                            totalCount=data.getTotalCount();
                            if (CollectionUtil.notEmpty(data.getList())){
                                mGoodsList.addAll(data.getList());
                                // Recomputed from the list size, so a short last page still yields
                                // an exact count.
                                mOffset=mGoodsList.size();
                            }
                        }
                        mPresenter.getGoodsListSuccess();
                    }

                    @Override
                    public void onFailed(RxException t) {
                        mPresenter.getGoodsListFail(t);
                    }
                });
    }

    /**
     * Returns the live list rather than a copy; the adapter receives this same list through the
     * presenter.
     */
    public List<DryGoodsHelpBean.ListBean> getGoodsList(){
        return mGoodsList;
    }
}
