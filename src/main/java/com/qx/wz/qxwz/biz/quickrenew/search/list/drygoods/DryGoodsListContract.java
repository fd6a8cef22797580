/*
 * Declares the view and presenter roles for the dry-goods screen; the view needs only an initView
 * step.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface DryGoodsListContract extends IContract {

    abstract class View extends BaseView {

        public abstract void initView();

    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
