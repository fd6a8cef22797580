/*
 * Bridges repository callbacks to a single ImConfigInfoListener. getImConfigInfo stores the
 * listener and passes the presenter itself as the repository callback. The success and failure
 * overrides then forward the result to whichever listener was stored last.
 */
package com.qx.wz.qxwz.biz.im;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ImUserInfo;
import com.qx.wz.utils.ObjectUtil;

public class ImPresenter extends ImContract.Presenter {


    private ImDataRepository mImDataRepository;
    private Context                   mContext;
    private ImConfigInfoListener mImConfigInfoListener;

    public ImPresenter(Context context) {
        this.mContext = context;
        this.mImDataRepository = new ImDataRepository();
    }

    @Override
    public void subscribe() {

    }

    public void getImConfigInfo(String configKey,ImConfigInfoListener listener){
        // Only one listener is kept. A second call made before the first answer arrives replaces
        // it, so both answers go to the newer listener.
        this.mImConfigInfoListener = listener;
        this.mImDataRepository.getImConfigInfo(mContext,configKey,this);
    }

    @Override
    public void getImUserInfoSuccess(ImUserInfo info) {
        if(ObjectUtil.nonNull(this.mImConfigInfoListener)){
            this.mImConfigInfoListener.getImConfigInfoSucess(info);
        }
    }

    @Override
    public void getImUserInfoFailure(RxException e) {
        // The RxException is not passed on; the listener only learns that the request failed.
        if(ObjectUtil.nonNull(this.mImConfigInfoListener)){
            this.mImConfigInfoListener.getImConfigInfoFailure();
        }
    }



    /**
     * Replaces the repository used by later getImConfigInfo calls.
     */
    public void setDataCenter(ImDataRepository model) {
        this.mImDataRepository = model;
    }

}
