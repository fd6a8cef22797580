/*
 * Drives the frozen-detail list. subscribe takes a default time range from TranscationTimeManager,
 * initialises the view and requests the frozen types. When the types arrive, the first type is
 * selected, a code-to-name map is built, and fetchData queries the first page. The repository
 * reports back to this presenter, which forwards each result to the view only while one is
 * attached. The presenter keeps the current type and time range so the view can read them and
 * re-query.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist;

import com.qx.wz.jsbridge.utils.CollectionUtil;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.FrozenDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.TranscationTimeManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述: 交易明细（冻结金额明细）
 */
public class FrozenDetailListPresenter<V extends FrozenDetailListContract.View> extends FrozenDetailListContract.Presenter {
    private FrozenDetailListDataRepository mModel;
    private String mStartTime;
    private String mEndTime;
    private TranscationTimeManager mTranscationTimeManager;
    private String mType;
    /**
     * Starts as an empty map, so getHashType() never returns null before the types load.
     */
    private HashMap<String, String> mHashMapType = new HashMap<>();


    public FrozenDetailListPresenter() {
        super();
        mModel = new FrozenDetailListDataRepository();
    }

    @Override
    public void subscribe() {
        // Without an attached view nothing happens, so the time manager stays null and no types
        // are requested.
        if (ObjectUtil.nonNull(getMvpView())) {
            mTranscationTimeManager = new TranscationTimeManager();

            mStartTime = mTranscationTimeManager.getStartTimeYY_MM_DD_HHMMSS();
            mEndTime = mTranscationTimeManager.getEndTimeYY_MM_DD_HHMMSS();

            getMvpView().initView();
            //查询交易类型列表
            getTransactionType();
        }
    }

    @Override
    public void fetchData() {
        // Runs a query only when type, start and end are all non-blank. mType is empty until the
        // types arrive or a query is made explicitly.
        if (StringUtil.isNotBlank(mType) && StringUtil.isNotBlank(mStartTime)
                && StringUtil.isNotBlank(mEndTime)) {
            getFrozenDetailList(mType, mStartTime, mEndTime);
        }
    }

    @Override
    public void getFrozenDetailList(String type, String strart, String end) {
        mType = type;
        mStartTime = strart;
        mEndTime = end;

        // Unlike the callbacks below, this call dereferences getMvpView() without a null check, so
        // it expects a view to be attached.
        getMvpView().showRefreshStart();
        // Passes itself as the callback. The repository resets paging and starts from page 1.
        mModel.getFrozenDetailList(type, strart, end, this);
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().noMoreData();
        }
    }

    @Override
    public void getMoreFrozenDetailList() {
        // The repository decides whether another page exists and calls noMoreData when none does.
        mModel.getMoreFrozenDetailList(this);
    }

    @Override
    public void getFrozenDetailSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getFrozenDetailSuccess();
        }
    }

    @Override
    public List<FrozenDetailBean.DataBean> getAdapterList() {
        // The adapter receives the repository's live list, so it must be refreshed after each
        // success callback to show new rows.
        return mModel.getFrozenDetailList();
    }

    @Override
    public void getTransactionType() {
        mModel.getFrozenType(this);
    }

    // 获取类型成功，去查询交易接口
    @Override
    public void getTransactionTypeSuccess(TransactionTypeBean bean) {
        if (ObjectUtil.nonNull(getMvpView())) {
            // Only a non-empty type list picks a default type and starts the detail query.
            // Otherwise the view is just told about the bean.
            if (ObjectUtil.nonNull(bean) && CollectionUtil.notEmpty(bean.getList())
                    && bean.getList().size() > 0) {
                TransactionTypeBean.ListBean firstType = bean.getList().get(0);
                mType = firstType.getType();

                //设置可供查询的类型
                mHashMapType = getHashType(bean);

                // fetchData uses the time range set in subscribe together with the type just
                // chosen.
                fetchData();

            }

            // The view hears about the types after the detail query has started, so
            // showRefreshStart reaches it first.
            getMvpView().getTransactionTypeSuccess(bean);
        }
    }

    @Override
    public void getTransactionTypeFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getTransactionTypeFail(e);
        }
    }

    @Override
    public HashMap<String, String> getHashType() {
        return mHashMapType;
    }

    /**
     * Builds a type-to-name map from the bean and skips null entries. A later entry with the same
     * type overwrites an earlier one. For example, entries {A,"x"} and {B,"y"} give {A:"x",
     * B:"y"}.
     */
    public HashMap<String, String> getHashType(TransactionTypeBean bean) {
        HashMap<String, String> hashMapType = new HashMap<>();
        if (ObjectUtil.nonNull(bean)) {
            List<TransactionTypeBean.ListBean> list = bean.getList();
            if (CollectionUtil.notEmpty(list) && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    TransactionTypeBean.ListBean typeBean = list.get(i);
                    if (ObjectUtil.nonNull(typeBean)) {
                        hashMapType.put(typeBean.getType(), typeBean.getName());
                    }
                }
            }
        }

        // A null bean, an empty list or only null entries all fall back to the fixed map from
        // FrozenTypeEnum.
        if (CollectionUtil.isEmpty(hashMapType) || hashMapType.size() < 1) {
            hashMapType = FrozenTypeEnum.getHashType();
        }
        return hashMapType;
    }

    @Override
    public void getFrozenDetailFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getFrozenDetailFail(e);
        }
    }

    /**
     * These getters return the last values stored by subscribe, by getFrozenDetailList or by the
     * type callback.
     */
    @Override
    public String getStartTime() {
        return mStartTime;
    }

    @Override
    public String getEndTime() {
        return mEndTime;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public TranscationTimeManager getTranscationTimeManager() {
        return mTranscationTimeManager;
    }
}
