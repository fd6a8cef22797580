/*
 * Network source for one-key ordering. settlement and firmOrder each add the login token to the
 * caller's map when the user is logged in. Each then calls the OneKeyModel endpoint, applies the
 * shared Single transformer and reports back to the presenter. Success passes (result, null) and
 * failure passes (null, exception). Nothing is reported when the callback is null.
 */
package com.qx.wz.qxwz.biz.shopping.onekeyorder;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.shopping.order.OrderInfoContract;
import com.qx.wz.qxwz.biz.shopping.order.OrderInfoDataRepository;
import com.qx.wz.qxwz.model.OneKeyModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class OneKeyOrderDataRepository extends OrderInfoDataRepository {

    /**
     * Obtained from ModelManager in the constructor.
     */
    protected OneKeyModel mOneKeyModel;

    public OneKeyOrderDataRepository() {
        mOneKeyModel = ModelManager.getModelInstance(OneKeyModel.class);
    }

    @Override
    public void settlement(Context context, Map<String, String> map, final OrderInfoContract.Presenter callback) {
        /*判断时候是登录状态 登录则传入token*/
        if (ConfigUtil.isLogin()) {
            // Writes into the caller's map, so the token stays in the presenter's mInfo for later
            // calls.
            map.put("token", ConfigUtil.getToken());
        }
        // Runs the settlement request with this map in place of the base repository's query.
        mOneKeyModel.settlementOneKey(map)
                .compose(RxJavaUtil.<SettlementRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<SettlementRpc>(context) {
                    @Override
                    public void onSucceed(SettlementRpc settlementRpc) {
                        // The result goes to settlementResult with a null error.
                        if (ObjectUtil.nonNull(callback)) {
                            callback.settlementResult(settlementRpc, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            // On failure the result argument is null and the exception carries the
                            // error.
                            callback.settlementResult(null, e);
                        }
                    }
                });
    }

    /**
     * Creates the order through the one-key endpoint. The presenter calls this instead of the base
     * repository's order creation.
     */
    public void firmOrder(Context context, Map<String, String> map, final OrderInfoContract.Presenter callback) {
        /*判断时候是登录状态 登录则传入token*/
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        mOneKeyModel.oneKeyOrderCreate(map)
                .compose(RxJavaUtil.<NewPurchaseRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<NewPurchaseRpc>(context) {
                    @Override
                    public void onSucceed(NewPurchaseRpc newPurchaseRpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            // The created order goes to newPurchaseResult with a null error.
                            callback.newPurchaseResult(newPurchaseRpc, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            // On failure the order argument is null and the exception carries the
                            // error.
                            callback.newPurchaseResult(null, e);
                        }
                    }
                });
    }
}
