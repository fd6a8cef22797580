/*
 * A FrameLayout row showing a title and a body text, filled from either a form field bean or a
 * contact-info bean. The constructors inflate the layout into this view and look up both text
 * views, so init may be called straight after construction. Both init overloads copy the bean's
 * field into the title and its value into the body, then return this row for chaining.
 */
package com.qx.wz.qxwz.biz.mine.workorderdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.WorkOrderDetail;
import com.qx.wz.utils.ObjectUtil;

public class WorkOrderFiledItem extends FrameLayout {

    private TextView mTitle;
    private TextView mBody;

    public WorkOrderFiledItem(Context context) {
        super(context);
        initViews();
    }

    public WorkOrderFiledItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WorkOrderFiledItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_work_order_filed_item, this);
        mTitle = (TextView) findViewById(R.id.work_order_field_title);
        mBody = (TextView) findViewById(R.id.work_order_field_body);
    }

    /**
     * With a null bean, both texts stay as inflated and the row is still returned; the contact
     * overload below behaves the same way.
     */
    public WorkOrderFiledItem init(WorkOrderDetail.FieldsBean bean) {
        if (ObjectUtil.nonNull(bean)) {
            mTitle.setText(bean.getField());
            mBody.setText(bean.getValue());
        }
        return this;
    }

    public WorkOrderFiledItem init(WorkOrderDetail.ContactInfoBean bean) {
        if (ObjectUtil.nonNull(bean)) {
            mTitle.setText(bean.getField());
            mBody.setText(bean.getValue());
        }
        return this;
    }
}
