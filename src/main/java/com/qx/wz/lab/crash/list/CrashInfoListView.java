/*
 * View wrapper for the log list screen. It binds the title, back, share and clear-all controls and
 * shows the presenter's path list through the adapter. Sharing emails the paths checked in the
 * adapter. Clearing deletes the files on disk and asks the presenter to reload, which calls
 * onDataCallBack again.
 */
package com.qx.wz.lab.crash.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qx.wz.lab.R;
import com.qx.wz.lab.logsave.WzLogSaveFactory;
import com.qx.wz.lab.utils.EmailShareManager;
import com.qx.wz.lab.utils.LabDialogUtil;
import com.qx.wz.logger.LogCacheBean;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.FileUtil;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CrashInfoListView extends CrashInfoListContract.View {


    private CrashInfoListPresent mPresent;
    private ListView mListView;
    protected List<LogCacheBean> mList = new ArrayList<>();
    protected CrashInfoListAdapter mAdapter;
    private TextView tv_left, tv_center, tv_right, tv_delete, tv_share;
    private View mView;
    private LinearLayout ll_service_bottom;
    private ArrayList<String> mAdapterList = new ArrayList<>();

    public CrashInfoListView(Context context, View view, CrashInfoListPresent present) {
        this.mContext = context;
        this.mPresent = present;
        this.mView = view;
        // initView later looks up every widget inside mView, so the view passed in must be the
        // layout root that contains them.
        setView(mView);
    }

    @Override
    public void initView() {
        mListView = mView.findViewById(R.id.lv_list);
        tv_left = mView.findViewById(R.id.tv_left);
        tv_right = mView.findViewById(R.id.tv_right);
        tv_center = mView.findViewById(R.id.tv_center);
        tv_delete = mView.findViewById(R.id.tv_delete);
        tv_share = mView.findViewById(R.id.tv_share);
        ll_service_bottom = mView.findViewById(R.id.ll_service_bottom);

        tv_right.setText("分享");
        tv_center.setText("日志列表");
        tv_right.setVisibility(View.VISIBLE);
        tv_share.setVisibility(View.GONE);
        tv_delete.setText("清空全部日志");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                doSend();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Back closes the screen only when the context is the list activity; for any other
                // host it does nothing.
                if (ObjectUtil.nonNull(mContext) && mContext instanceof CrashInfoListActivity) {
                    ((CrashInfoListActivity) mContext).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Files are deleted only after the user confirms in the dialog.
                LabDialogUtil.dialog("您确定清空全部日志信息吗？", mContext, new DialogListener() {
                    @Override
                    public void afterDilog() {
                        // 直接操作到文件级
                        FileUtil.delAllFile(WzLogSaveFactory.getWzLogSaveManager().getSaveFilePath());
                        // The reload normally returns an empty list, which already hides the list
                        // and bottom bar in onDataCallBack; the line below hides the bar again
                        // whatever the reload returns.
                        mPresent.initalData();

                        //隐藏底部按钮 等于没有内容

                        ll_service_bottom.setVisibility(View.GONE);
                    }
                });

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onDataCallBack(ArrayList<String> list) {
        mAdapterList = list;
        // A null or empty list hides both the list and the bottom action bar; otherwise both are
        // shown.
        if (CollectionUtil.isEmpty(mAdapterList)) {
            mListView.setVisibility(View.GONE);
            ll_service_bottom.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            ll_service_bottom.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter and attaches it. Later calls swap in the new list, so
        // the adapter and its checked paths are kept.
        if (ObjectUtil.isNull(mAdapter)) {
            mAdapter = new CrashInfoListAdapter(mContext, mAdapterList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mAdapterList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void doSend() {
        // Until data arrives the adapter is null and nothing is sent; after that, only the checked
        // paths are passed on.
        if (ObjectUtil.nonNull(mAdapter)) {
            EmailShareManager.getInstance().doSend(mContext, mAdapter.getChekList());
        }
    }

}
