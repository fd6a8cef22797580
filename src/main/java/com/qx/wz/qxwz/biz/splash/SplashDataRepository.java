/*
 * Data source for the splash screen. getAdvertise requests launch banners through
 * BootAdvertiseModel and passes a successful result to the presenter's getAdvertiseSuccess.
 * updateConfig parses the bundled app_config raw resource on a new thread. It stores the whole
 * config in shared preferences, plus the Baidu and Sensors switch values when the config has them.
 */
package com.qx.wz.qxwz.biz.splash;

import com.google.gson.Gson;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;
import com.qx.wz.qxwz.bean.ConfigRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.BootAdvertiseModel;
import com.qx.wz.qxwz.model.UpdateModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.UtilsKt;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;

import java.util.Map;

public class SplashDataRepository {

    private BootAdvertiseModel mBootModel;
    private UpdateModel mUpdateModel;

    public SplashDataRepository() {
        mBootModel = ModelManager.getModelInstance(BootAdvertiseModel.class);
        mUpdateModel = ModelManager.getModelInstance(UpdateModel.class);
    }

    public void getAdvertise(SplashContract.Presenter callback) {
        Map map = QXHashMap.getTokenHashMap();
        // The request map starts from the token map and adds the cms path for the banner config.
        map.put("cms", "/v2/api/code/rn-config-banners");


        // The presenter's default lifecycle transformer is composed after the shared feed
        // transformer, which ties the subscription to that presenter.
        mBootModel.getAdvertise(map).compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<BootAdvertiseRpc>() {
                    @Override
                    public void onSucceed(BootAdvertiseRpc bootAdvertiseRpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getAdvertiseSuccess(bootAdvertiseRpc);
                        }
                    }

                    // Failures are dropped. Before calling here, the presenter has already sent
                    // the view a delayed home message, and that message is the only path forward
                    // in this case.
                    @Override
                    public void onFailed(RxException exception) {

                    }
                });

    }

    public void updateConfig(SplashContract.Presenter callback) {
        // Runs on a fresh thread and reports nothing back, so readers of these preferences cannot
        // tell when they were written.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = UtilsKt.getLocalResFromRaw(R
                        .raw.app_config, Static.CONTEXT);
                Gson gson = UtilsKt.getGson();
                ConfigRpc configRpc = gson.fromJson(json, ConfigRpc.class);
                if (ObjectUtil.nonNull(configRpc)) {
                    SharedUtil.setPreferStr("LIB_CONFIG",new Gson().toJson(configRpc));
                    // With no func section the full config is still saved, but neither switch is
                    // written, so any earlier values stay.
                    if (configRpc.getFunc() == null) {
                        return;
                    }

                    ConfigRpc.FuncBean.BaiduBean baiduBean = configRpc.getFunc().getBaidu();
                    if (ObjectUtil.nonNull(baiduBean)) {
                        SharedUtil.setPreferInt("BAIDU_MTJ_SWITCH", baiduBean.getValue());
                    }
                    ConfigRpc.FuncBean.SensorsBean sensorsBean = configRpc.getFunc().getSensors();
                    if (ObjectUtil.nonNull(sensorsBean)) {
                        SharedUtil.setPreferInt("SENSOR_ANALYSIS_SWITCH", sensorsBean.getValue());
                    }
                }
            }
        }).start();

    }

}
