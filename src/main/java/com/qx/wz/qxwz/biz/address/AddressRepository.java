/*
 * Wraps AddressModel's network calls for addresses and areas. Each method builds a Single, applies
 * the shared RxJavaUtil feed transformer and subscribes with a QxSingleObserver that hands the
 * unwrapped result to an AddressContract callback. Calls are fire-and-forget: results arrive later
 * through the callback, and a null callback just drops them. The list and area queries send only
 * the token map from QXHashMap, while create, delete, edit and set-default send the caller's
 * params map as given.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.AreaListBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AddressModel;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.List;
import java.util.Map;

/**
* Description:收货地址列表
*/
public class AddressRepository {
    private Context mContext;
    /**
     * Fetched from ModelManager when the repository is constructed; all six calls go through it.
     */
    private AddressModel mAddressModel= ModelManager.getModelInstance(AddressModel.class);
    public AddressRepository(Context context){
        mContext=context;
    }

    /**
     *  获取收货地址列表
     */
    public void queryAddressList(AddressContract.AddressListCallback callback){
        // Sends only the token map, so no filter or paging parameter is passed.
        mAddressModel.addressList(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<List<AddressListBean>>(mContext) {
                    @Override
                    public void onSucceed(List<AddressListBean> addressListBeans) {
                        if(callback!=null){
                            callback.queryAddressSuccess(addressListBeans);
                        }
                    }

                    // AddressListCallback has no failure method, so the presenter gets no call at
                    // all when the list query fails.
                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     *  获取地区列表
     * @param callback
     */
    public void queryAreaList(AddressContract.AreaListCallback callback){
        mAddressModel.areaList(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AreaListBean>() {
                    @Override
                    public void onSucceed(AreaListBean areaListBean) {
                        if(callback!=null){
                            callback.queryAreaSuccess(areaListBean);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     *  新建收获地址
     * @param params
     * @param callback
     */
    public void createAddress(Map<String,String> params, AddressContract.CreateAddressCallback callback){
        // Params go to the model unchanged; unlike the two queries, no token map is added here.
        mAddressModel.createAddress(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AddressListBean>() {
                    @Override
                    public void onSucceed(AddressListBean addressListBeans) {
                        if(callback!=null){
                            callback.createAddressSuccess(addressListBeans);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(callback!=null){
                            callback.createAddressFail(e);
                        }
                    }
                });
    }

    /**
     *  删除收货地址
     * @param params
     * @param callback
     */
    public void deleteAddress(Map<String,String> params,AddressContract.DeleteAddressCallback callback){
        mAddressModel.deleteAddress(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver() {
                    @Override
                    public void onSucceed(Object o) {
                        if(callback!=null){
                            callback.deleteAddressSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     *  编辑收货地址
     * @param params
     * @param callback
     */
    public void editAddress(Map<String, String> params, AddressContract.EditAddressCallback callback) {
        // Same shape as deleteAddress: success carries no data, so the caller gets no updated bean
        // back.
        mAddressModel.editAddress(params).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver() {
            @Override
            public void onSucceed(Object o) {
                if(callback!=null){
                    callback.editAddressSuccess();
                }
            }

            @Override
            public void onFailed(RxException e) {

            }
        });
    }

    /**
     *  设置默认收货地址
     * @param params
     * @param callback
     */
    public void setDefaultAddress(Map<String,String> params, AddressContract.DefaultAddressCallback callback){
        // Setting a default returns no bean either; the new default shows up through
        // isDefaultAddress only after a fresh queryAddressList.
        mAddressModel.setDefaultAddress(params).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver() {
            @Override
            public void onSucceed(Object o) {
                if(callback!=null){
                    callback.setDefaultAddressSuccess();
                }
            }

            @Override
            public void onFailed(RxException e) {

            }
        });
    }

}
