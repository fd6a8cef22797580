/*
 * Contract for one order form field: bind it to a FiledType, validate its input, export it as a
 * Field, and set its displayed text directly or from a string resource.
 */
package com.qx.wz.qxwz.biz.mine.createorder.interfaces;

import androidx.annotation.StringRes;

import com.qx.wz.qxwz.bean.Field;
import com.qx.wz.qxwz.biz.mine.createorder.bean.FiledType;

public interface CreateOrderItemConstraint {
    void initFiled(FiledType filed_type);

    boolean checkInput();
    Field getParaField();

    void setContentStr(@StringRes int resId);
    void setContentStr(String contentStr);
}
