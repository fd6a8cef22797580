/*
 * Declares the contract for the address pages. Callback interfaces carry AddressRepository results
 * back, and abstract presenter/view pairs cover the manage, choose and create-address screens. A
 * presenter implements the callbacks it needs and forwards each result to the matching view's
 * on...Success method, as ChooseAddressPresenter does with AddressListCallback.
 */
package com.qx.wz.qxwz.biz.address;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.AreaListBean;

import java.util.List;
import java.util.Map;

public interface AddressContract  extends IContract {

    /**
     * 请求收货地址列表成功
     */
    interface AddressListCallback{
        void queryAddressSuccess(List<AddressListBean> list);
    }

    interface AreaListCallback{
        void queryAreaSuccess(AreaListBean areaListBean);
    }

    /**
     * This is the only callback with a failure method; the repository forwards create errors here,
     * while the other callbacks hear only about success.
     */
    interface CreateAddressCallback{
        void createAddressSuccess(AddressListBean addressListBean);
        void createAddressFail(RxException exception);
    }

    interface DeleteAddressCallback{
        void deleteAddressSuccess();
    }

    interface EditAddressCallback{
        void editAddressSuccess();
    }

    interface DefaultAddressCallback{
        void setDefaultAddressSuccess();
    }

    /**
     * Presenter for the manage-address page; the addressId arguments identify which entry to
     * delete or to make the default.
     */
    abstract class ManageAddressBasePresenter extends BasePresenter<ManageAddressBaseView>{
        /**
         * 查询收货地址列表
         */
        public abstract void queryAddress();

        /**
         * 删除收货地址
         * @param addressId
         */
        public abstract  void deleteAddress(String addressId);

        /**
         * 设置默认地址
         */
        public abstract void setDefaultAddress(String addressId);

    }

    abstract class ManageAddressBaseView extends BaseView{
        /**
         * 初始化页面
         */
        public abstract void initView();

        /**
         * 加载地址列表
         * @param list
         */
        public abstract  void onQueryAddressSuccess(List<AddressListBean> list);

        /**
         * 删除地址成功
         */
        public abstract void onDeleteAddressSuccess();
    }

    /**
     * The choose-address presenter needs only the list query, because the chosen row is returned
     * by the activity itself.
     */
    abstract class ChooseAddressBasePresenter extends BasePresenter<ChooseAddressBaseView>{
        public abstract void queryAddress();
    }

    abstract class ChooseAddressBaseView extends BaseView{
        public abstract void initView();
        public abstract void onQueryAddressSuccess(List<AddressListBean> list);
    }

    /**
     * Create and edit take the form fields as a string map, the same shape that
     * AddressRepository.createAddress and editAddress accept.
     */
    abstract class CreateAddressBasePresenter extends BasePresenter<CreateAddressView>{
        public abstract void queryArea();
        public abstract void createAddress(Map<String,String> hashMap);
        public abstract void editAddress(Map<String,String> hashMap);
    }

    abstract class CreateAddressBaseView extends BaseView{
        public abstract void initView();
        public abstract void onQueryAreaSuccess(AreaListBean areaListBean);
        public abstract void onCreateAddressSuccess(AddressListBean addressListBean);
        public abstract void onCreateAddressFail(RxException exception);
        public abstract void onEditAddressSuccess();
    }
}
