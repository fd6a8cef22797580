/*
 * A FrameLayout row for one memo: the content goes in the title text, the creation time in the
 * time text, and a divider can show below them. Construction inflates the layout and finds the
 * three views. init then fills them and returns the row, so it can be chained while the caller
 * builds a list of memos.
 */
package com.qx.wz.qxwz.biz.mine.workorderdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.WorkOrderDetail;
import com.qx.wz.utils.ObjectUtil;

public class WorkOrderMemosItem extends FrameLayout {
    private TextView mTitle;
    private TextView mTime;
    private View mSplit;

    public WorkOrderMemosItem(Context context) {
        super(context);
        initViews(context);
    }

    public WorkOrderMemosItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WorkOrderMemosItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.item_workorder_memos, this);
        mTitle = (TextView) findViewById(R.id.work_order_memos_title);
        mTime = (TextView) findViewById(R.id.work_order_memos_time);
        mSplit = findViewById(R.id.work_order_memos_split);
    }

    /**
     * showSplit is applied even when the bean is null. INVISIBLE, rather than GONE, keeps the
     * divider's space in the layout, so hiding it does not change how the row is laid out.
     */
    public WorkOrderMemosItem init(WorkOrderDetail.MemosBean bean, boolean showSplit) {
        if (ObjectUtil.nonNull(bean)) {
            mTitle.setText(bean.getContent());
            mTime.setText(bean.getGmtCreate());
        }
        mSplit.setVisibility(showSplit ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

}
