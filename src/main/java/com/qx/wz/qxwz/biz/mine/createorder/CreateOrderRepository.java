/*
 * Wraps the network calls behind creating a work order. Each method starts from a token map built
 * by `QXHashMap` or `QXMultipartMap`, adds keys where needed, runs the model's Single through
 * `RxJavaUtil`'s feed transformer, and subscribes with a `QxSingleObserver`. `createOrder`,
 * `memberInfo` and `uploadImg` pass results to a presenter or callback. `devices`, `findNow` and
 * `sdk` only store their results in fields that the getters return later. Nothing signals when
 * those stored results arrive, so a getter returns null until its fetch has succeeded. `onFailed`
 * does nothing except in `uploadImg`, so a failed call leaves fields and presenters untouched.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.DeviceRpc;
import com.qx.wz.qxwz.bean.FindNowRpc;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.bean.MemberInfo;
import com.qx.wz.qxwz.bean.SDKRPC;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.QXMultipartMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

import okhttp3.MultipartBody;

public class CreateOrderRepository {
    private CreateOrderModel mCreateOrderModel;
    /**
     * Set only by a successful `devices()` call. It is null before that, and each later success
     * replaces the whole list.
     */
    private List<DeviceRpc> mDevices;
    /**
     * Set only by a successful `findNow()` call; null until then.
     */
    private FindNowRpc mFindNowRpc;
    /**
     * Set only by a successful `sdk()` call; null until then.
     */
    private List<SDKRPC> mSdkRpc;

    public CreateOrderRepository() {
        mCreateOrderModel = ModelManager.getModelInstance(CreateOrderModel.class);
    }

    /**
     * Sends the caller's `fields` string under the key "fields" next to the token. The presenter
     * hears only about success, and a null presenter is simply skipped.
     */
    public void createOrder(String fields, final CreateOrderPresenter presenter) {
        mCreateOrderModel.createOrder(QXHashMap.getTokenHashMap()
                .add("fields", fields))
                .compose(RxJavaUtil.<String>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        if (presenter != null) {
                            presenter.createOrderSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    public void devices() {
        mCreateOrderModel.devices(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<List<DeviceRpc>>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<List<DeviceRpc>>() {
                    @Override
                    public void onSucceed(List<DeviceRpc> deviceRpcs) {
                        // Stores the reference as returned; `getDevices()` hands back this same
                        // list.
                        mDevices = deviceRpcs;
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    public void findNow() {
        mCreateOrderModel.findNow(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<FindNowRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<FindNowRpc>() {
                    @Override
                    public void onSucceed(FindNowRpc findNowRpc) {
                        mFindNowRpc = findNowRpc;
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }


    public void sdk() {
        mCreateOrderModel.sdk(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<List<SDKRPC>>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<List<SDKRPC>>() {
                    @Override
                    public void onSucceed(List<SDKRPC> sdkrpcs) {
                        mSdkRpc = sdkrpcs;
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    public void memberInfo(final CreateOrderPresenter presenter){
        // Adds "safe" = false to the token map before requesting the member's contact data.
        mCreateOrderModel.memberInfo(QXHashMap.getTokenHashMap().add("safe",false))
                .compose(RxJavaUtil.<MemberInfo>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<MemberInfo>() {
                    @Override
                    public void onSucceed(MemberInfo memberInfo) {
                        // A null result is dropped. A non-null one requires `presenter` to be
                        // non-null, because it is called without a check.
                        if(ObjectUtil.nonNull(memberInfo)){
                            presenter.memberInfoSucess(memberInfo);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     * Uploads one image part using the multipart token map. `callBack.getPath()` is passed back
     * with every outcome so the caller can tell which local image the result belongs to.
     */
    public void uploadImg(MultipartBody.Part part, @NonNull final CreateOrderContract.UploadCallBack callBack) {
        mCreateOrderModel.uploadImg(QXMultipartMap.getTokenHashMap(), part)
                .compose(RxJavaUtil.<ImageUrl>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ImageUrl>() {
                    @Override
                    public void onSucceed(ImageUrl s) {
                        // Counts as success only if the result is non-null and its URL is
                        // non-empty. For example, a reply with an empty URL is reported through
                        // `fail` with a fresh `RxException`.
                        if (ObjectUtil.nonNull(s) && !TextUtils.isEmpty(s.getUrl())) {
                            callBack.success(s, callBack.getPath());
                        } else {
                            callBack.fail(new RxException(), callBack.getPath());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Network or server errors reach the same `fail` path as an empty URL,
                        // carrying the original exception.
                        callBack.fail(e, callBack.getPath());
                    }
                });

    }

    /**
     * Returns null until `devices()` has completed successfully.
     */
    public List<DeviceRpc> getDevices() {
        return mDevices;
    }

    public FindNowRpc getFindNowRpc() {
        return mFindNowRpc;
    }

    public List<SDKRPC> getSdkRpc() {
        return mSdkRpc;
    }
}
