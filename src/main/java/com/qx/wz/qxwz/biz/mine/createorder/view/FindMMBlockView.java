/*
 * Form block built on BaseBlockView with layout block_findmm_layout. Its init calls the helpers
 * for ntrip, building ID, choose time, device, area, choose question and question description, in
 * that order.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.qx.wz.qxwz.R;

public class FindMMBlockView extends BaseBlockView {


    public FindMMBlockView(Context context) {
        super(context);
    }


    @Override
    void init() {
        initNtripCV();
        initBuildingIDCV();
        initChooseTimeCV();
        initDeviceCV();
        initAreaCV();
        initChooseQuestionCV();
        initQuestionDescCV();
    }

    @LayoutRes
    @Override
    int getInnerLayoutRes() {
        return R.layout.block_findmm_layout;
    }

}
