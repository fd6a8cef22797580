/*
 * Shared base for the log pages: it builds the root view once, wires a new presenter and view
 * together, and loads data only when both the view exists and the page is visible. Subclasses
 * choose the log level in prepareGetData, which runs after the presenter is created and before any
 * loading. Visibility arrives through setUserVisibleHint from the pager, and both that callback
 * and view creation go through fetchData, so whichever comes last triggers the load.
 */
package com.qx.wz.lab.loglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.qx.wz.base.BaseFragment;
import com.qx.wz.lab.R;
import com.qx.wz.utils.ObjectUtil;

public abstract class LogListFagment extends BaseFragment {


    /**
     * Cached so that later calls to onCreateView return the same tree instead of inflating and
     * wiring again.
     */
    private View mBaseRootView;

    protected LogListPresent mPresenter;
    protected LogListView mView;

    protected boolean mIsVisibleToUser;
    private boolean mIsViewInitiated;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,Bundle savedInstanceState) {
        if (mBaseRootView == null) {
            mBaseRootView = inflater.inflate(R.layout.frag_log_list, container, false);
            // Runs only on first inflation, so presenter, view and status are set up once per
            // fragment instance.
            initView();
            //填充各个控件的数据
            mIsViewInitiated = true;
            // Loads now if the page was already marked visible before its view existed.
            fetchData();
        }

        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要先从parent删除，不然会报错
        ViewGroup parent = (ViewGroup) mBaseRootView.getParent();
        // A reused root may still be attached to an earlier container, and adding a view that has
        // a parent throws.
        if (parent != null) {
            parent.removeView(mBaseRootView);
        }

        return mBaseRootView;
    }

    /**
     * The order matters: the presenter must exist before prepareGetData sets its status, and
     * setView must supply the root before subscribe makes the view look up its children.
     */
    private void initView(){
        mPresenter = new LogListPresent();
        prepareGetData();
        mView = new LogListView(getActivity(),mPresenter);
        mView.setContext(getContext());
        mView.setView(mBaseRootView);
        mPresenter.attachView(mView);
        mPresenter.subscribe();

    }

    public abstract void prepareGetData();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // This can be called before the view exists; fetchData then does nothing until
        // onCreateView sets mIsViewInitiated.
        fetchData();
    }

    private void fetchData() {
        // 加载的时候我们会判断视图正在加载的状态和视图显示的状态  来决定是否加载数据
        if (mIsViewInitiated && mIsVisibleToUser) {
            mPresenter.initalData();
        }
    }

    /**
     * Needs onCreateView to have run first, since that is where the presenter is created.
     */
    public void getLogSearchResults(String result){

        mPresenter.getLogSearchResults(result);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(ObjectUtil.nonNull(mView)){
            mView = null;
        }
    }

}
