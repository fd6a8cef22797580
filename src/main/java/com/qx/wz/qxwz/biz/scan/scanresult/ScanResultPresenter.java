/*
 * Holds the scanned content and type and starts auth through a repository, which reports back to
 * authSuccess or authFail. Those two forward the result to the view only while one is attached.
 */
package com.qx.wz.qxwz.biz.scan.scanresult;

import com.qx.wz.net.RxException;
import com.qx.wz.utils.ObjectUtil;

public class ScanResultPresenter<V extends ScanResultContract.View> extends ScanResultContract.Presenter {

    private ScanResultRepository mData;

    private String mContent;
    private String mType;

    public ScanResultPresenter(String content, String type){
        mData = new ScanResultRepository();
        mContent = content;
        mType = type;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void auth() {
        // A view must be attached first, since the context passed to the repository comes from it.
        mData.auth(mMvpView.getContext(),mContent,mType,this);
    }

    @Override
    public void authSuccess() {
        if (ObjectUtil.nonNull(getMvpView())){
            getMvpView().authSuccess();
        }
    }

    @Override
    public void authFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())){
            getMvpView().authFail(e);
        }
    }
}
