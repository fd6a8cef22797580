/*
 * Shows log entries in a list held inside a ViewFlipper root supplied through setView. initView
 * selects the flipper's first child and looks up the ListView; onDataCallBack hides the list when
 * there is no data, then creates the adapter on the first call and reuses it afterwards.
 */
package com.qx.wz.lab.loglist;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.qx.wz.lab.R;
import com.qx.wz.logger.LogCacheBean;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class LogListView extends LogListContract.View {

    protected final int SHOWLIST = 0;

    protected int mViewFlag = SHOWLIST;

    protected ViewFlipper mFlipper;
    private ListView mListView;

    protected LogListAdapter mAdapter;

    protected List<LogCacheBean> mList = new ArrayList<>();


    private LogListPresent mPresent;
    public LogListView(Context mContext,LogListPresent mPresent){

         this.mContext = mContext;
         this.mPresent = mPresent;

    }

    @Override
    public void initView() {

        // The root must be a ViewFlipper; it is given by the fragment through setView before
        // subscribe triggers this method.
        mFlipper = ViewFlipper.class.cast(mView);
        mFlipper.setDisplayedChild(mViewFlag);
        mListView = (ListView) mView.findViewById(R.id.lv_list);


    }

    @Override
    public void onDataCallBack(List<LogCacheBean> list){

        // A null or empty result hides the list entirely.
        if(CollectionUtil.isEmpty(list)){
            mListView.setVisibility(View.GONE);
        }else{
            mListView.setVisibility(View.VISIBLE);
        }

        // The first delivery creates and attaches the adapter; later ones swap its list and
        // refresh it.
        if(ObjectUtil.isNull(mAdapter)){
            mAdapter = new LogListAdapter(mContext,list);
            mListView.setAdapter(mAdapter);
        }else{

            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();

        }

    }

}
