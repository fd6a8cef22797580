/*
 * Drives the control center screen between its view and the data repository. subscribe caches the
 * attached view and sets it up; onResume then sends the product list and access mode requests,
 * each with a token map. Product results go on to the view, the access mode result is stored in
 * shared storage, and access mode failure does nothing. subscribe must run before any product
 * callback, because those callbacks use the cached view.
 */
package com.qx.wz.qxwz.biz.controlcenter;

import android.content.Context;

import com.qx.wz.qxwz.bean.AccessModeRpc;
import com.qx.wz.qxwz.bean.ProductRpc;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

public class ControlCenterPresenter extends ControlCenterContract.Presenter {

    private Context mContext;

    /**
     * Set in subscribe; product callbacks arriving before subscribe would find it null.
     */
    private ControlCenterView mControlCenterView;

    private ControlCenterDataRepository mRepository;

    public ControlCenterPresenter(Context ctx) {
        this.mContext = ctx;
        // The repository gets this presenter, so every network result comes back through the
        // callback methods below.
        this.mRepository = new ControlCenterDataRepository(this, ctx);
    }

    @Override
    public void subscribe() {
        mControlCenterView = getMvpView();
        mControlCenterView.initialViews();
    }

    @Override
    public void getProductList() {
        // Built fresh on each call with only the current token, so a changed login is used by the
        // next request.
        Map<String, String> maps = new HashMap<>();
        maps.put("token", ConfigUtil.getToken());
        mRepository.getProductList(maps);
    }

    @Override
    public void getProductListSuccess(ProductRpc productRpc) {
        mControlCenterView.getProductListSuccess(productRpc);
    }

    @Override
    public void getProductListFailed() {
        mControlCenterView.getProductListFailed();
    }

    /**
     * Both requests go out together with no ordering; each result arrives on its own callback.
     */
    @Override
    public void onResume() {
        getProductList();
        getAccessMode();
    }

    @Override
    public void getAccessMode(){
        Map<String, String> maps = new HashMap<>();
        maps.put("token", ConfigUtil.getToken());
        mRepository.getAccessMode(maps);
    }

    @Override
    public void getAccessModeSuccess(AccessModeRpc rpc) {
        // Stored under this key so code outside this screen can read the latest access mode.
        SharedUtil.setObj("ACCESSMODE", rpc);
    }

    /**
     * On failure, any access mode stored earlier stays as it was.
     */
    @Override
    public void getAccessModeFailed() {
    }
}
