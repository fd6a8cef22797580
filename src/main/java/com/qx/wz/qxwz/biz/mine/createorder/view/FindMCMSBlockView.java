/*
 * Form block built on BaseBlockView with layout block_find_m_cm_s_layout. Its init calls the
 * helpers for choose time, area, device number, device type and question description.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.qx.wz.qxwz.R;

public class FindMCMSBlockView extends BaseBlockView {


    public FindMCMSBlockView(Context context) {
        super(context);
    }


    @Override
    void init() {
        initChooseTimeCV();
        initAreaCV();
        initDeviceNumberCV();
        initDeviceTypeCV();
        initQuestionDescCV();
    }

    @LayoutRes
    @Override
    int getInnerLayoutRes() {
        return R.layout.block_find_m_cm_s_layout;
    }
}
