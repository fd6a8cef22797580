/*
 * Presenter for the help page. subscribe only asks the attached view to build its tabs. It creates
 * an empty HelpDataRepository on construction, and its onStart lifecycle callback does nothing.
 */
package com.qx.wz.qxwz.biz.help;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public class HelpPresenter<V extends HelpContract.View> extends HelpContract.Presenter{


    private HelpDataRepository mData;

    public HelpPresenter(){
        mData = new HelpDataRepository();
    }

    @Override
    public void subscribe() {
        // mMvpView is the view passed to attachView, so subscribe must run after attachView.
        mMvpView.initView();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }
}
