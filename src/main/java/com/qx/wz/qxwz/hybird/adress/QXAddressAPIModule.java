/*
 * Lets JS choose a shipping address by opening ChooseAddressActivity and answering with the chosen
 * address. chooseAddress stores the JS promise and starts the activity for a result, passing an
 * optional "ADDRESS_ID". The listener, registered in the constructor, handles the activity's
 * result. For the two address request codes, it resolves the stored promise with the address
 * turned into a map, or with an empty success, and then clears it. Only one promise is held, so a
 * second call before a result arrives replaces the first.
 */
package com.qx.wz.qxwz.hybird.adress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.biz.address.ChooseAddressActivity;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * Lets JS pick a shipping address. The answer arrives as an activity result with request code
 * CHOOSE_ADDRESS or CHOOSE_ADDRESS_BY_CREATE.
 */
public class QXAddressAPIModule extends ReactContextBaseJavaModule {

    /**
     * The pending JS promise. It is cleared after each settle, so a later result cannot resolve it
     * twice.
     */
    private Promise mPromise;
    private String mAddressId;

    private final ActivityEventListener activityEventListener = new BaseActivityEventListener() {

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            // Results with other request codes are ignored, so activity results meant for other
            // modules pass through untouched.
            if (requestCode == IntentKey.CHOOSE_ADDRESS || requestCode == IntentKey.CHOOSE_ADDRESS_BY_CREATE){
                if (mPromise != null){

                    // Address data comes back only for RESULT_OK with an intent whose extras hold
                    // an "ADDRESS_LIST_BEAN" parcelable. Every other case, including cancel,
                    // resolves an empty success, so this path never rejects and JS must check for
                    // data.
                    if (resultCode == Activity.RESULT_OK){
                        if (ObjectUtil.nonNull(intent)){
                            Bundle extras = intent.getExtras();
                            if (ObjectUtil.nonNull(extras)){
                                AddressListBean addressListBean = extras.getParcelable("ADDRESS_LIST_BEAN");
                                if (ObjectUtil.nonNull(addressListBean)){
                                    mPromise.resolve(Result.success(transferAddresss(addressListBean)));
                                    mPromise = null;
                                    return;
                                }
                            }
                        }else {
                            mPromise.resolve(Result.success());
                            mPromise = null;
                            return;
                        }
                    }
                    mPromise.resolve(Result.success());
                    mPromise = null;
                }
            }
        }

    };

    private WritableMap transferAddresss(AddressListBean addressListBean) {

        // The map keys are the names JS reads, each filled from the matching getter of
        // AddressListBean.
        WritableMap addressMap = new WritableNativeMap();
        if (ObjectUtil.nonNull(addressListBean)){
            addressMap.putInt("addressCode", addressListBean.getAddressCode());
            addressMap.putString("addressDetail", addressListBean.getAddressDetail());
            addressMap.putString("addressId", addressListBean.getAddressId());
            addressMap.putString("areaCode", addressListBean.getAreaCode());

            // The array is added only when the stack is non-empty, so JS finds the key missing
            // rather than an empty array. A stack of ["A", "B"] becomes the same two strings in
            // the same order.
            if (CollectionUtil.notEmpty(addressListBean.getAreaCodeStack())){
                WritableArray areaCodeStack = new WritableNativeArray();
                for (int index = 0; index < addressListBean.getAreaCodeStack().size(); index++) {
                    areaCodeStack.pushString(addressListBean.getAreaCodeStack().get(index));
                }
                addressMap.putArray("areaCodeStack", areaCodeStack);
            }

            addressMap.putString("areaDesc", addressListBean.getAreaDesc());
            addressMap.putString("linkman", addressListBean.getLinkman());
            addressMap.putString("phone", addressListBean.getPhone());
            addressMap.putBoolean("defaultAddress", addressListBean.isDefaultAddress());
        }


        return addressMap;
    }

    public QXAddressAPIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        // The listener is added once per module instance, for the lifetime of that context.
        if (ObjectUtil.nonNull(reactContext)){
            reactContext.addActivityEventListener(activityEventListener);
        }
    }

    /**
     * 选择收获地址
     * @param hashMap
     * @param promise
     */
    @ReactMethod
    public void chooseAddress(ReadableMap hashMap,Promise promise){
        // With no activity the call rejects before storing the promise, so any earlier pending
        // promise stays in place.
        if (getCurrentActivity() == null) {
            promise.reject(HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST.getCode(),
                    HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST.getMessage());
            return;
        }
        // The promise is stored before launching so the result listener can find it.
        mPromise = promise;

        try {
            Intent intent = new Intent(getCurrentActivity(), ChooseAddressActivity.class);
            // Reset on every call, so a map without "addressId" sends no id from an earlier call.
            mAddressId = null;
            if (ObjectUtil.nonNull(hashMap)){
                if (hashMap.hasKey("addressId")) {
                    mAddressId = hashMap.getString("addressId");
                }
            }
            if (StringUtil.isNotBlank(mAddressId)) intent.putExtra("ADDRESS_ID", mAddressId);
            // The request is always sent with CHOOSE_ADDRESS; the listener also accepts
            // CHOOSE_ADDRESS_BY_CREATE.
            getCurrentActivity().startActivityForResult(intent, IntentKey.CHOOSE_ADDRESS);
        } catch (Exception e) {
            // A launch failure rejects with H_CHOOSE_ADDRESS_EFAILED and clears the promise, so no
            // later result can settle it.
            mPromise.reject(HybirdCodeEnum.H_CHOOSE_ADDRESS_EFAILED.getCode(),
                    HybirdCodeEnum.H_CHOOSE_ADDRESS_EFAILED.getMessage());
            mPromise = null;
        }
    }
    @Override
    @NonNull
    public String getName() {
        // The name JS uses to reach this module through NativeModules.
        return "QXAddressAPIModule";
    }
}
