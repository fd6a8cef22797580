/*
 * Makes the cart calls on ShoppingCartService: load the cart, delete items, change a quantity and
 * settle. Each method creates the service per call and composes RxJavaUtil.getSingleMainThread.
 * Unlike the Feed-wrapped models beside it, results come back as the bare response types.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ShoppingCartService;
import com.qx.wz.qxwz.bean.SettlementRpc;
import com.qx.wz.qxwz.bean.eventbus.ShoppingCartRpc;

import io.reactivex.Single;

import java.util.Map;

public class ShoppingCartModel {
    public Single<ShoppingCartRpc> shoppingCart(Map<String, String> params) {
        return HttpRequest.create(ShoppingCartService.class)
                .shoppingCart(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * This is a raw Single, so the element type is not declared and subscribers receive it as
     * Object.
     */
    public Single deleteCart(Map<String, String> params) {
        return HttpRequest.create(ShoppingCartService.class)
                .deleteCart(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single updateNum(Map<String, String> params) {
        return HttpRequest.create(ShoppingCartService.class)
                .updateNum(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Settlement alone takes Map<String, Object>, so its values need not be strings.
     */
    public Single<SettlementRpc> settlement(Map<String, Object> params) {
        return HttpRequest.create(ShoppingCartService.class)
                .settlement(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
