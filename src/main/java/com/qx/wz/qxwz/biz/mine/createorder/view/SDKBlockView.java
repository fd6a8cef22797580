/*
 * Form block built on BaseBlockView with layout block_sdk_layout. Its init sets up the SDK, choose
 * time and area inputs, then app key, app secret, device number, device type, status code and
 * question description.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.qx.wz.qxwz.R;

public class SDKBlockView extends BaseBlockView {


    public SDKBlockView(Context context) {
        super(context);
    }


    @Override
    void init() {
        initSDKCV();
        initChooseTimeCV();
        initAreaCV();

        initAppKeyCV();
        initAppSecretCV();
        initDeviceNumberCV();
        initDeviceTypeCV();
        initStatusCodeCV();
        initQuestionDescCV();
    }

    @LayoutRes
    @Override
    int getInnerLayoutRes() {
        return R.layout.block_sdk_layout;
    }

}
