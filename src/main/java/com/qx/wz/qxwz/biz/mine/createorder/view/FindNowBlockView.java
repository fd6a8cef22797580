/*
 * Form block built on BaseBlockView with layout block_findnow_layout. Its init first sets up the
 * agnss, terminal, operator, standard and chip inputs, then choose time, area and question
 * description.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.qx.wz.qxwz.R;

public class FindNowBlockView extends BaseBlockView {


    public FindNowBlockView(Context context) {
        super(context);
    }

    @Override
    void init() {
        initAgnssCV();
        initTerminalCV();
        initOperatorCV();
        initStandardCV();
        initChipCV();

        initChooseTimeCV();
        initAreaCV();
        initQuestionDescCV();

    }

    @LayoutRes
    @Override
    int getInnerLayoutRes() {
        return R.layout.block_findnow_layout;
    }

}
