/*
 * Exposes a local record store to JavaScript through DryGoodsDbDao. Each bridge method first needs
 * a current activity, builds a new DAO on it, makes one DAO call and resolves the promise with the
 * result; a missing activity or any exception is reported through HybirdCodeEnum instead. Methods
 * declared with a return type also hand the value back to Java callers, falling back to false,
 * null or -1 when no result was produced. String lists are converted to bridge arrays by
 * transferRecords before resolving.
 */
package com.qx.wz.qxwz.hybird.record;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.biz.quickrenew.search.list.record.DryGoodsDbDao;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;

import java.util.ArrayList;
import java.util.List;

public class QXRecordAPIModule extends ReactContextBaseJavaModule {

    public QXRecordAPIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void addRecords(String record,Promise promise) {
        // The activity serves only as the DAO's context; without one the call ends before touching
        // the store.
        Activity activity = getCurrentActivity();
        if(activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        try {
            DryGoodsDbDao dao = new DryGoodsDbDao(activity);
            // The promise is resolved once the DAO call completes.
            dao.addRecords(record);
            promise.resolve(null);
        }catch (Exception e){
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_DO_EXCEPTION,e);
        }

    }

    @ReactMethod
    public boolean isHasRecord(String record,Promise promise){
        Activity activity = getCurrentActivity();
        if(activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return false;
        }
        try {
            DryGoodsDbDao dao = new DryGoodsDbDao(activity);
            boolean hasRecord = dao.isHasRecord(record);
            promise.resolve(hasRecord);
            return hasRecord;
        }catch (Exception e){
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_DO_EXCEPTION,e);
        }
        return false;
    }

    @ReactMethod
    public List<String> getRecordsList(Promise promise){
        Activity activity = getCurrentActivity();
        if(activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return null;
        }
        // Starts empty, so if creating the DAO or reading throws, the method returns this empty
        // list while the promise gets the error.
        List<String> records = new ArrayList<>();
        try {
            DryGoodsDbDao dao = new DryGoodsDbDao(activity);
            records = dao.getRecordsList();
            // The promise is resolved with the records as a bridge array.
            promise.resolve(transferRecords(records));
        }catch (Exception e){
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_DO_EXCEPTION,e);
        }
        return records;
    }

    @ReactMethod
    public List<String> querySimlarRecord(String record,Promise promise) {
        Activity activity = getCurrentActivity();
        if(activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return null;
        }
        // Same pattern as getRecordsList: the empty list is returned when the DAO throws before
        // the assignment.
        List<String> records = new ArrayList<>();
        try {
            DryGoodsDbDao dao = new DryGoodsDbDao(activity);
            // The result is returned to the caller and resolved to the promise as a bridge array.
            records = dao.querySimlarRecord(record);
            promise.resolve(transferRecords(records));
        }catch (Exception e){
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_DO_EXCEPTION,e);
        }
        return records;
    }

    @ReactMethod
    public void deleteAllRecords(Promise promise) {
        Activity activity = getCurrentActivity();
        if(activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        try {
            DryGoodsDbDao dao = new DryGoodsDbDao(activity);
            dao.deleteAllRecords();
            // Resolves with null, so JavaScript learns only that the delete finished.
            promise.resolve(null);
        }catch (Exception e){
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_DO_EXCEPTION,e);
        }
    }

    @ReactMethod
    public int delete(int id,Promise promise) {
        Activity activity = getCurrentActivity();
        if(activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return -1;
        }
        try {
            DryGoodsDbDao dao = new DryGoodsDbDao(activity);
            int count = dao.delete(id);
            promise.resolve(count);
            return count;
        }catch (Exception e){
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_DO_EXCEPTION,e);
        }
        return -1;
    }

    @ReactMethod
    public int deleteMoreThanMaxId(int id,Promise promise) {
        Activity activity = getCurrentActivity();
        if(activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return -1;
        }
        try {
            DryGoodsDbDao dao = new DryGoodsDbDao(activity);
            int result = dao.deleteMoreThanMaxId(id);
            promise.resolve(result);
            return result;
        }catch (Exception e){
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_DO_EXCEPTION,e);
        }
        return -1;
    }
    /**
     * Copies records into a WritableNativeArray in list order, e.g. ["a","b"] becomes a two-string
     * array; when CollectionUtil.notEmpty rejects the list the array stays empty.
     */
    private WritableArray transferRecords(List<String> records){
        WritableArray recordArray = new WritableNativeArray();
        if (CollectionUtil.notEmpty(records)){
            for (int i = 0; i < records.size(); i++) {
                recordArray.pushString(records.get(i));
            }
        }
        return recordArray;
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript looks the module up by this string, so it must match the JS side.
        return "QXRecordAPIModule";
    }
}
