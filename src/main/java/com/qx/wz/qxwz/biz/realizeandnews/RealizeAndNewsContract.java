/*
 * Declares the tab screen's MVP pair: the presenter forwards to a view that first installs its
 * pages through a FragmentManager and then switches to a given page index.
 */
package com.qx.wz.qxwz.biz.realizeandnews;

import androidx.fragment.app.FragmentManager;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface RealizeAndNewsContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initView(FragmentManager fragmentManager);

        public abstract void pageShow(int page);
    }

    abstract class Presenter extends BasePresenter<RealizeAndNewsContract.View> {
        public abstract void pageShow(int page);

    }
}
