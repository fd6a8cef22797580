/*
 * Declares the paired roles of the help-center screen. The presenter starts and relays the
 * video-list request and exposes the loaded categories. The view sets up its widgets, toggles the
 * refresh indicator and renders success or failure.
 */
package com.qx.wz.qxwz.biz.help.helpcenter;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.HelpCenterBean;

import java.util.List;

interface HelpCenterContract extends IContract {

  abstract class Presenter extends BasePresenter<View> {

    public abstract void getVideosList();

    public abstract void getVideosListFail(RxException e);

    public abstract void getVideosListSuccess();

    public abstract List<HelpCenterBean.ListBean> getAdapterList();

    public abstract void fetchData();

  }

  abstract class View extends BaseView {

    public abstract void initView();

    public abstract void getVideosListSuccess();

    public abstract void getVideosListFail(RxException e);

    /**
     * Package-private, so only types in this package can override or call these refresh toggles.
     */
    abstract void showRefreshStart();

    abstract void showRefreshFinish();

    public abstract void noMoreData();
  }
}
