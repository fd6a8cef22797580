/*
 * Wraps MineModel, obtained once from ModelManager, for the mine screen. getMineData returns the
 * model's Single with the shared feed transformer applied and leaves subscribing to the caller.
 * loginOut subscribes itself and clears local login state only once the server call succeeds.
 */
package com.qx.wz.qxwz.biz.mine;

import com.qx.wz.jsbridge.utils.CookieUtil;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.bean.eventbus.EventLogout;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.MineModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.SharedUtil;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class MineDataRepository   {
    private MineModel mMineModel;

    MineDataRepository(){
        mMineModel = ModelManager.getModelInstance(MineModel.class);
    }

   Single<MineData> getMineData(Map<String,String> params){
        return mMineModel.getMineData(params).compose(RxJavaUtil.getSingleFeedTransformer());
    }

    public void loginOut(){
        // The token is sent only when logged in; otherwise the request goes out with an empty map.
        Map<String, String> map = new HashMap<>();
        if(ConfigUtil.isLogin()){
            map.put("token", ConfigUtil.getToken());
        }
        mMineModel.loginOut(map).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        // Cookies, the stored token and the user name are cleared before the
                        // logout event is posted, so listeners of EventLogout see the cleared
                        // state.
                        CookieUtil.removeAllCookies();
                        SharedUtil.setPreferStr("TOKEN","");
                        SharedUtil.setUserName("");
                        LoginUtil.loginOut(); // the whole session, the RN side's token with it
                        EventBus.getDefault().post(new EventLogout());
                    }

                    @Override
                    public void onFailed(RxException e) {
                        AppToast.showToast(e.getMsg());
                    }
                });
    }
}
