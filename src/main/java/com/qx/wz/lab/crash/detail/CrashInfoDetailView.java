/*
 * Binds the crash detail layout. initView finds the widgets, sets the title, shows a share button
 * and makes the back button close the screen; onDataCallBack puts the loaded file text into the
 * content field; the share button sends the current file through EmailShareManager. mEtContent is
 * set only in initView, so onDataCallBack depends on the presenter calling initView first, as its
 * subscribe does.
 */
package com.qx.wz.lab.crash.detail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.lab.R;
import com.qx.wz.lab.utils.EmailShareManager;
import com.qx.wz.logger.LogCacheBean;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CrashInfoDetailView extends CrashInfoDetailContract.View {
    private CrashInfoDetailPresent mPresent;
    private View                   mView;
    private TextView                mEtContent;
    private String                  mContent;
    private TextView mTv_left;
    private TextView mTv_center;
    private TextView mTv_right;
    protected List<LogCacheBean> mList = new ArrayList<>();
    private LinearLayout ll_service_bottom;
    private ArrayList<String> mAdapterList = new ArrayList<>();

    public CrashInfoDetailView(Context context, View view, CrashInfoDetailPresent present) {
        mContext = context;
        mPresent = present;
        mView = view;
        setView(view);
    }

    @Override
    public void initView() {
        mEtContent = mView.findViewById(R.id.et_content);
        mTv_left = mView.findViewById(R.id.tv_left);
        mTv_right = mView.findViewById(R.id.tv_right);
        mTv_center = mView.findViewById(R.id.tv_center);
        ll_service_bottom = mView.findViewById(R.id.ll_service_bottom);

        mTv_right.setText("分享");
        mTv_center.setText("Crash详情");
        mTv_right.setVisibility(View.VISIBLE);
        mTv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSend();
            }
        });
        mTv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is closed only when the context is a CrashInfoDetailActivity; any
                // other context makes this button do nothing.
                if (ObjectUtil.nonNull(mContext) && mContext instanceof CrashInfoDetailActivity) {
                    ((CrashInfoDetailActivity) mContext).finish();
                }
            }
        });
    }

    /**
     * Wraps the presenter's single file name in a list, the form EmailShareManager.doSend takes
     * here. A missing presenter or a blank name sends nothing.
     */
    private void doSend() {
        if (ObjectUtil.nonNull(mPresent) && StringUtil.isNotBlank(mPresent.getFileName())) {
            ArrayList<String> fileNameList = new ArrayList<>();
            fileNameList.add(mPresent.getFileName());
            EmailShareManager.getInstance().doSend(mContext, fileNameList);
        }
    }

    @Override
    public void onDataCallBack(String result) {
        mContent = result;
        // Blank text is not shown, so the field keeps its earlier content.
        if(StringUtil.isNotBlank(mContent)){
            mEtContent.setText(mContent);
        }
    }
}
