/*
 * Drives a service-instance configuration screen around one service-instance bean, decoded from
 * the JSON in the launching intent's "SERVICE_INSTANCE" extra, and serves as the source of every
 * string the view displays. subscribe draws the views from that bean at once and then asks the
 * repository for a fresh copy of the same instance, which getServiceListSuccess installs before
 * redrawing. User actions (pickers, save, secret reset, copy) change fields on the shared bean in
 * place and then ask the view to refresh only the affected part. Repository results come back
 * through the matching Success/Failed methods. Most actions are skipped, and getters return empty
 * text, while the bean is null.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AccessModeRpc;
import com.qx.wz.qxwz.bean.AppSecretBean;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.biz.controlcenter.service.ServiceUtil;
import com.qx.wz.qxwz.biz.controlcenter.service.capacity.CapacityActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist.MyAccountListActivity;
import com.qx.wz.qxwz.biz.listener.DialogListener;
import com.qx.wz.qxwz.biz.listener.OnDialog2ButtonClickListener;
import com.qx.wz.qxwz.biz.listener.OnPickerDataCallBack;
import com.qx.wz.qxwz.biz.update.DialogFactory;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;

public class ServiceConfigPresenter extends ServiceConfigContract.Presenter {
    private static final String TAG = "ServiceConfigPresenter";
    /**
     * Access-mode code for SDK access; the view keeps its own copy of the same value, and the two
     * must stay equal.
     */
    private static final int SDK_MODE = 1;
    private Context mContext;
    private String mServiceInstance;            //服务实例JSON格式的
    private ServiceConfigDataRepository mRepository;
    /**
     * Remark sent by the last updateService call that had a non-blank remark; it is held until the
     * server answers so the bean is changed only on success.
     */
    private String mRemark;
    /**
     * Working copy of the instance, read by every getter and mutated in place by the pickers and
     * callbacks; the view reads the same object through getServiceListBean.
     */
    private ServiceListRpc.ServiceListBean mServiceListBean;

    /**
     * With a null intent the bean stays null, so later actions and the refresh in subscribe do
     * nothing.
     */
    public ServiceConfigPresenter(Context context, Intent intent) {
        this.mContext = context;
        mRepository = new ServiceConfigDataRepository(this,mContext);
        if (intent != null){
            mServiceInstance = intent.getStringExtra("SERVICE_INSTANCE");
            mServiceListBean = JSON.parseObject(mServiceInstance, ServiceListRpc.ServiceListBean.class);
        }
    }

    @Override
    public void subscribe() {
        // Views are drawn from the intent's data first so the screen is filled at once;
        // getServiceList then replaces the bean when the server answers.
        mMvpView.initViews();
        getServiceList();
    }

    @Override
    public void updateService(String remark) {
        if (!ObjectUtil.isNull(mServiceListBean)){
            // Every value is sent as text, so numeric fields are turned into strings with +"".
            // These come from the bean as it stands, so earlier picker choices for access, bind
            // and activate mode are saved here.
            HashMap<String,String> map = new HashMap<>();
            map.put("token", ConfigUtil.getToken());
            map.put("siId", mServiceListBean.getSiId()+"");
            map.put("accessMode",mServiceListBean.getAccessMode()+"");
            map.put("bindMode",mServiceListBean.getBindMode());
            map.put("activateMode",mServiceListBean.getActivateMode() + "");
            map.put("serviceType",mServiceListBean.getServiceType());
            // A blank remark, for example "  ", leaves the remark key out of the request entirely
            // and does not touch mRemark.
            if (StringUtil.isNotBlank(remark)){
                map.put("remark",remark);
                mRemark = remark;
            }
            mRepository.updateService(map);
        }
    }

    @Override
    public void updateServiceSuccess(String msg) {
        mMvpView.updateServiceSuccess(msg);
        // Copying the remark into the bean only after success means a failed save keeps the old
        // description on screen.
        if (StringUtil.isNotBlank(mRemark) && ObjectUtil.nonNull(mServiceListBean)){
            mServiceListBean.setRemark(mRemark);
            mMvpView.UpdateServiceMarkViews();
        }
        AppToast.showToast(mContext.getString(R.string.save_success));
    }

    @Override
    public void updateServiceFailed() {
        mMvpView.updateServiceFailed();

    }

    @Override
    public void resetAs() {
        if (!ObjectUtil.isNull(mServiceListBean)){
            // The reset request is sent only when the user confirms; cancelling does nothing.
            new DialogFactory(mContext).Show2ButtonDialog(mContext.getString(R.string.dialog_title_reset_as),mContext.getString(R.string.dialog_content_reset_as), true, new OnDialog2ButtonClickListener() {
                @Override
                public void OnCancleClickListener() {

                }
                @Override
                public void OnOkClickListener() {
                        HashMap<String,String> map = new HashMap<>();
                        map.put("token", ConfigUtil.getToken());
                        map.put("sik",mServiceListBean.getSik());
                        map.put("serviceType",mServiceListBean.getServiceType());
                        mRepository.resetAs(map);
                }
            });
        }
    }

    @Override
    public void resetAsSuccess(AppSecretBean appSecretBean) {
        // Either a null result or a null bean leaves the displayed secret unchanged.
        if (ObjectUtil.isNull(appSecretBean) || ObjectUtil.isNull(mServiceListBean)){
            return;
        }
        mServiceListBean.setAs(appSecretBean.getAs());
        mMvpView.updateAsViews();
    }

    @Override
    public void resetAsFailed(RxException e) {
        // Falls back to the generic save-failure text when there is no exception or its message is
        // blank.
        AppToast.showToast(e == null || StringUtil.isBlank(e.getMsg()) ? mContext.getString(R.string.save_failure) : e.getMsg());
    }

    @Override
    public String getServiceId() {
        // Labelled getters return the label, a space, then the value. With a null bean the result
        // is the label and a trailing space.
        return mContext.getString(R.string.serviceid_name) + " " + (mServiceListBean == null ? "" : mServiceListBean.getSiId());
    }

    @Override
    public String getServiceName() {
        return mContext.getString(R.string.service_name) + " " + (mServiceListBean == null ? "" : mServiceListBean.getName());
    }


    @Override
    public String getServiceDes() {
        return mContext.getString(R.string.service_note) + " " + (mServiceListBean == null ? "" : mServiceListBean.getRemark());
    }

    @Override
    public String getServiceType() {
        return mContext.getString(R.string.service_cost_method) + " " + (mServiceListBean == null ? "" : mServiceListBean.getRatingTypeName());
    }

    @Override
    public String getAccessMethod() {
        return mContext.getString(R.string.service_access_method) + " " + (mServiceListBean == null ? "" : mServiceListBean.getAccessModeName());
    }

    @Override
    public String getAk() {
        return mContext.getString(R.string.service_ak) + " " + (mServiceListBean == null ? "" : mServiceListBean.getAk());
    }

    @Override
    public String getAs() {
        // The remaining getters return the raw value without a label, and empty text when the bean
        // is null.
        return mServiceListBean == null ? "" : mServiceListBean.getAs();
    }

    @Override
    public String getDiffAccountPrefix() {
        return mServiceListBean == null ? "" : mServiceListBean.getNtripPrefix();
    }

    @Override
    public String getActiveMode() {
        return mServiceListBean == null ? "" : mServiceListBean.getActivateModeName();
    }

    @Override
    public String getAccessMode() {
        return mServiceListBean == null ? "" : mServiceListBean.getAccessModeName();
    }

    @Override
    public void updateActiveMode() {
        // The picker opens even with a null bean, but the choice is ignored then. Otherwise both
        // name and code are stored, so a later save sends the new activate mode.
        ServiceUtil.selectActiveModePicker(mContext, new OnPickerDataCallBack<AccessModeRpc.ActivateModeBean>() {
            @Override
            public void callData(AccessModeRpc.ActivateModeBean activateModeBean) {
                if (!ObjectUtil.isNull(activateModeBean) && !ObjectUtil.isNull(mServiceListBean)){
                    mServiceListBean.setActivateModeName(activateModeBean.getName());
                    mServiceListBean.setActivateMode(activateModeBean.getCode());
                    mMvpView.UpdateActiveMethodViews();
                }
            }
        });
    }

    @Override
    public void updateAccessMode() {
        // After storing the new access mode the view re-evaluates the SDK and non-SDK layout from
        // the same bean.
        ServiceUtil.selectAccessModePicker(mContext, new OnPickerDataCallBack<AccessModeRpc.AccessModeBean>() {
            @Override
            public void callData(AccessModeRpc.AccessModeBean accessModeBean) {
                if (!ObjectUtil.isNull(accessModeBean) && !ObjectUtil.isNull(mServiceListBean)){
                    mServiceListBean.setAccessModeName(accessModeBean.getName());
                    mServiceListBean.setAccessMode(accessModeBean.getCode());
                    mMvpView.UpdateAccessMethodViews(mServiceListBean);
                }
            }
        });
    }

    @Override
    public void updateDiffAccountPrefix() {
        if (!ObjectUtil.isNull(mServiceListBean)) {
            // SDK access shows a bind-mode row in that slot, so the tap opens the bind-mode picker
            // instead of the prefix dialog.
            if (mServiceListBean.getAccessMode() == SDK_MODE){//sdk 接入方式 绑定账号
                updateBindMode();
            }else{ //非sdk接入方式 更换差分登录帐号前缀
                // Non-SDK access only shows an explanatory dialog; both buttons are empty, so
                // nothing on the bean changes here.
                new DialogFactory(mContext).ShowSingleBtContentLeftDialog(mContext.getResources().getString(R.string.self_define_diff_account_prefix), mContext.getResources().getString(R.string.change_account_prefix_note), true, new DialogListener() {
                    @Override
                    public void OnCancleClickListener() {

                    }

                    @Override
                    public void OnOkClickListener() {
                    }
                });
            }
        }
    }

    @Override
    public void updateBindMode() {
        ServiceUtil.selectBindModePicker(mContext, new OnPickerDataCallBack<AccessModeRpc.BindModeBean>() {
            @Override
            public void callData(AccessModeRpc.BindModeBean bindModeBean) {
                if (!ObjectUtil.isNull(bindModeBean) && !ObjectUtil.isNull(mServiceListBean)){
                    mServiceListBean.setBindModeName(bindModeBean.getName());
                    // The bean keeps the bind mode as text, so the picker's code is converted
                    // before storing.
                    mServiceListBean.setBindMode(bindModeBean.getCode() + "");
                    // The bind-mode name is drawn by UpdateAccessMethodViews in SDK mode, so that
                    // whole section is refreshed.
                    mMvpView.UpdateAccessMethodViews(mServiceListBean);
                }
            }
        });
    }

    @Override
    public void copyAs() {
        // Copies the app secret as plain text; a blank secret is skipped silently, with no toast.
        if (!ObjectUtil.isNull(mServiceListBean) && !StringUtil.isBlank(mServiceListBean.getAs())){
            ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            copy.setPrimaryClip(ClipData.newPlainText(null,mServiceListBean.getAs()));
            AppToast.showToast(mContext.getString(R.string.copy_success));
        }
    }

    @Override
    public ServiceListRpc.ServiceListBean getServiceListBean() {
        return mServiceListBean;
    }

    @Override
    public void checkAccount(String serviceType) {
        if (!ObjectUtil.isNull(mServiceListBean)) {
            Intent intent = new Intent();
            intent.setClass(mContext, MyAccountListActivity.class);
            Bundle bundle = new Bundle();
            // The account list receives the bean as JSON, the type string chosen by the view's
            // button and the instance id.
            bundle.putString("SERVICE_INSTANCE", JSON.toJSONString(mServiceListBean));
            bundle.putString("SERVICE_INSTANCE_TYPE",serviceType);
            bundle.putLong("SERVICE_ID", mServiceListBean.getSiId());
            intent.putExtras(bundle);
            // The screen is started for a result with request code 1000 only when the context is
            // ServiceConfigActivity; any other context opens nothing.
            if (mContext instanceof ServiceConfigActivity){
                IntentUtil.startActivityForResult((ServiceConfigActivity)mContext,intent,1000);
            }
        }
    }

    @Override
    public void goExpandCapacity() {
        if (!ObjectUtil.isNull(mServiceListBean)) {
            //进入容量扩容界面CapacityActivity
            Intent intentCapacity = new Intent();
            intentCapacity.setClass(mContext, CapacityActivity.class);
            intentCapacity.putExtra("SERVICE_ID", mServiceListBean.getSiId());
            // The capacity screen gets the same id and JSON form of the current bean, including
            // any unsaved picker changes.
            intentCapacity.putExtra("SERVICE_INSTANCE", JSON.toJSONString(mServiceListBean));
            IntentUtil.startActivity(mContext, intentCapacity);
        }
    }

    @Override
    public void getServiceListSuccess(ServiceListRpc serviceListRpc) {
        // Only the first result is used; a null response, an empty list or a null first entry
        // keeps the current bean.
        if (!ObjectUtil.isNull(serviceListRpc) &&
                !ObjectUtil.isNull(serviceListRpc.getResult()) &&
                !serviceListRpc.getResult().isEmpty() &&
                !ObjectUtil.isNull(serviceListRpc.getResult().get(0))) {
            mServiceListBean = serviceListRpc.getResult().get(0);
            // Replacing the bean requires a full redraw; initViews also makes the view re-read the
            // new object.
            mMvpView.initViews();
        }
    }

    /**
     * On failure the intent's data stays on screen.
     */
    @Override
    public void getServiceListFailed() {

    }

    @Override
    public void getServiceList() {
        if (!ObjectUtil.isNull(mServiceListBean)) {
            // The map is untyped, so siId goes in as a number while keywords gets the same id as
            // text. A page size of 1 on page 1 asks for the single instance matching that id.
            HashMap mapServiceList = new HashMap<>();
            mapServiceList.put("token", ConfigUtil.getToken());
            mapServiceList.put("siId", mServiceListBean.getSiId());
            mapServiceList.put("serviceType", mServiceListBean.getServiceType());
            mapServiceList.put("keywords", mServiceListBean.getSiId()+ "");
            mapServiceList.put("page", "1");
            mapServiceList.put("perPage", "1");
            mRepository.getServiceList(mapServiceList);
        }
    }

}
