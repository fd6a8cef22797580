/*
 * Drives the partner main screen. Once a view is attached, subscribe builds the tabs and starts a
 * fetch through PartnerMainDataRepository. Successful results are passed to showData, and
 * getPartnerDoc reads the partner help text from the document store.
 */
package com.qx.wz.qxwz.biz.partner.reward.main;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

public class PartnerMainPresenter <V extends PartnerMainContract.View> extends PartnerMainContract.Presenter{

    protected PartnerMainDataRepository mData;

    public PartnerMainPresenter(){
        mData = new PartnerMainDataRepository();
    }

    @Override
    public void subscribe() {
        // With no attached view nothing happens, not even the fetch.
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.initView();
            //request data
            fetchData();
        }
    }
    @Override
    public void fetchData(){
        mData.fetchData(this);
    }
    @Override
    public void fetchDataSuccee(PartnerMainRpc rpc){
        // A null result, or a view detached before the response arrives, is ignored.
        if(ObjectUtil.nonNull(rpc) && ObjectUtil.nonNull(mMvpView)){
            mMvpView.showData(rpc);
        }
    }

    @Override
    public void fetchDataFail(RxException e){
    }

    @Override
    public PartnerDocRpc getPartnerDoc() {
        // The cast throws ClassCastException if the stored document is not a PartnerDocRpc; a null
        // passes through.
        return (PartnerDocRpc) DocmentsDataRepository.getDoc(DocPath.PARTNER);
    }
}
