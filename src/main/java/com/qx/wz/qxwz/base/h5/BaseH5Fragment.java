/*
 * Fragment base that wires an H5 view and presenter together once its layout exists.
 */
package com.qx.wz.qxwz.base.h5;

import android.view.View;

import com.qx.wz.qxwz.base.QxwzBaseFragment;

/**
 * H5有标题栏的Fragment基类
 */

public abstract class BaseH5Fragment extends QxwzBaseFragment {
    protected BaseH5DataRepository mBaseH5DataRepository;
    protected BaseH5Presenter mBaseH5Presenter;
    protected BaseH5View mBaseH5View;

    /**
     * Order matters here. initPresenter must first assign mBaseH5View and mBaseH5Presenter, and
     * attachView must run before subscribe, which reads the attached view.
     */
    protected void setUp(View v) {
        initPresenter();
        setupBaseView(v);
        setupSubscribe();
    }

    private void setupBaseView(View v) {
        mBaseH5View.setContext(getActivity());
        mBaseH5View.setView(v);
    }

    private void setupSubscribe() {
        mBaseH5Presenter.attachView(mBaseH5View);
        mBaseH5Presenter.subscribe();
    }

    protected abstract void initPresenter();

}
