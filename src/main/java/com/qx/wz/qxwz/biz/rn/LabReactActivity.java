/*
 * Hosts a React Native screen whose component name and launch properties come from the base
 * class's initalModuleName and initialProperties. It also forwards file-chooser results: a web
 * view's pending upload callback gets the chosen URIs and is then cleared.
 */
package com.qx.wz.qxwz.biz.rn;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.qx.wz.qxwz.base.QxwzBaseReactActivity;
import com.qx.wz.qxwz.hybird.RNConstant;
import com.qx.wz.qxwz.hybird.RNValueManager;
import com.qx.wz.utils.ObjectUtil;

/**
 * Lab variant of the RN screen (opened by RnLabDispatcher for "/rn/info"): a separate screen on top
 * of the home, showing the "module" component with the link's query parameters as launch props.
 */
@Route(path = "/rn/info/lab")
public class LabReactActivity extends QxwzBaseReactActivity implements DefaultHardwareBackBtnHandler {

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // The delegate takes the component name now and overrides getLaunchOptions, so RN receives
        // initialProperties as its initial props.
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Nullable
            @Override
            protected Bundle getLaunchOptions() {
                return initialProperties();
            }
        };
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return initalModuleName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts when a callback is waiting. parseChooserResult returns null for a non-OK
        // result or missing data, and that null is still delivered.
        if (requestCode == RNConstant.FILE_CHOOSER_RESULT_CODE
                && ObjectUtil.nonNull(RNValueManager.getInstance().getUploadMessageAboveL())) {
            RNValueManager.getInstance().getUploadMessageAboveL()
                    .onReceiveValue(CommonReactActivity.parseChooserResult(resultCode, data));
            // Clearing the callback means each chooser request is answered at most once.
            RNValueManager.getInstance().setUploadMessageAboveL(null);
        }
    }
}
