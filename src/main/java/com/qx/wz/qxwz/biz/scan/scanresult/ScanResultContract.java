/*
 * Declares paired abstract view and presenter types for the scan-result screen. Both carry
 * authSuccess and authFail, so an auth outcome can be handed from presenter to view.
 */
package com.qx.wz.qxwz.biz.scan.scanresult;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;

public interface ScanResultContract extends IContract {
    abstract class View extends BaseView{
       public abstract void initView();
       public abstract void authSuccess();
       public abstract void authFail(RxException e);
    }
    abstract class Presenter extends BasePresenter<View>{
       @Override
       public abstract void subscribe();
       public abstract void auth();
       public abstract void authSuccess();
       public abstract void authFail(RxException e);
    }
}
