/*
 * Declares the About screen's view and presenter roles. The presenter starts requests, and
 * AboutDataRepository reports back through the presenter's success and failure methods, which
 * forward the result to the view's show methods.
 */
package com.qx.wz.qxwz.biz.about;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface AboutContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initViews();
        public abstract void showNewestAppVersion(String version);
        public abstract void showCacheSize(String size);
    }

    abstract class Presenter extends BasePresenter<AboutContract.View> {
        public abstract void requestNewestAppVersion();
        /**
         * Success and failure callbacks are called by the repository when a request completes, not
         * by the view.
         */
        public abstract void getNewestAppVersionSuccess(String version);
        public abstract void getNewestAppVersionFailed();

        public abstract void getCacheSize();
        public abstract void clearCacheSize();
        /**
         * Both cache callbacks take the size text that should be shown after a read or a clear.
         */
        public abstract void getCacheSizeSuccess(String size);
        public abstract void clearCacheSizeSuccess(String size);
    }
}
