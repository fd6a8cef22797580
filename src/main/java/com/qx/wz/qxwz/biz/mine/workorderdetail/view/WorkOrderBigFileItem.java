/*
 * A FrameLayout row that inflates its layout and shows an attachment's name in the one text view
 * it holds. Each constructor inflates the layout right after the superclass call, so the text view
 * exists before init runs. init then fills it from a bean and returns the row itself, so a caller
 * can create, fill and add it in one expression.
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

public class WorkOrderBigFileItem extends FrameLayout {
    private TextView mFileName;

    public WorkOrderBigFileItem(Context context) {
        super(context);
        initViews(context);
    }

    public WorkOrderBigFileItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WorkOrderBigFileItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.item_workorder_detail_bigfile, this);
        mFileName = (TextView) findViewById(R.id.work_order_bigfile_name);
    }

    /**
     * A null bean leaves the name text as the layout set it, and the row is still returned.
     */
    public WorkOrderBigFileItem init(WorkOrderDetail.AttachBean.ValueBean bean){
        if (ObjectUtil.nonNull(bean)) {
            mFileName.setText(bean.getAttachName());
        }
        return this;
    }
}
