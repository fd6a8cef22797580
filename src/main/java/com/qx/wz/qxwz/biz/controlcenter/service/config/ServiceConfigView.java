/*
 * Binds the service-configuration layout and turns clicks into presenter calls, reading every
 * displayed string back from the presenter rather than keeping its own copy. initViews fills all
 * fields and then hands off to UpdateAccessMethodViews. That method switches between SDK access,
 * which shows the AK/AS block and a bind-mode row, and other modes, which hide that block and show
 * the differential account prefix instead. A show/hide toggle for the key rows flips its state on
 * each call.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.config;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.biz.controlcenter.service.view.ServiceHorizontalItemView;
import com.qx.wz.utils.ObjectUtil;

public class ServiceConfigView extends ServiceConfigContract.View {
    /**
     * Must match the presenter's SDK_MODE, since both decide the SDK layout from the same
     * access-mode code.
     */
    private static final int SDK_MODE = 1;
    @BindView(R.id.tv_serviceid)
    TextView mTvServiceid;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.tv_service_des)
    TextView mTvServiceDes;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_select_access_method)
    TextView mTvSelectAccessMethod;
    @BindView(R.id.sh_access_mode)
    ServiceHorizontalItemView mShAccessMode;
    @BindView(R.id.tv_ak)
    TextView mTvAk;
    @BindView(R.id.tv_as)
    TextView mTvAs;
    @BindView(R.id.tv_copy_ak)
    TextView mTvCopyAk;
    @BindView(R.id.tv_reset_as)
    TextView mTvResetAs;
    @BindView(R.id.sh_diff_account_prefix)
    ServiceHorizontalItemView mShDiffAccountPrefix;
    @BindView(R.id.sh_account_active_mode)
    ServiceHorizontalItemView mShAccountActiveMode;
    @BindView(R.id.tv_show_hidden_switch)
    TextView mTvSHSwitch;
    @BindView(R.id.ll_copy_reset_as)
    LinearLayout mLlCopyResetAs;      //复制重置as ll
    @BindView(R.id.ll_sdks_akas)
    LinearLayout mLlSdkAkAs; //sdk 只有sdkAk 显示 其他需隐藏
    @BindView(R.id.ll_as)
    LinearLayout mLlAppSecret;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_notes)
    TextView mTvNotes;

    private ServiceConfigPresenter mPresenter;
    /**
     * True while the key rows are visible, or before the first toggle; the next toggle then hides
     * them and clears it.
     */
    private boolean isShow = true;
    /**
     * Cached reference to the presenter's bean; it is re-read from the presenter before each use
     * because the presenter can replace it.
     */
    private ServiceListRpc.ServiceListBean mServiceListBean;

    public ServiceConfigView(Context mContext, View mFragmentRootView, ServiceConfigPresenter presenter) {
        this.mContext = mContext;
        setView(mFragmentRootView);
        this.mPresenter = presenter;
    }

    @Override
    public void initViews() {
        mTvServiceid.setText(mPresenter.getServiceId());
        mTvServiceName.setText(mPresenter.getServiceName());
        mTvServiceDes.setText(mPresenter.getServiceDes());
        mTvServiceType.setText(mPresenter.getServiceType());
        mShAccountActiveMode.setTvcenter(mPresenter.getActiveMode());
        mTvAk.setText(mPresenter.getAk());
        mTvAs.setText(mPresenter.getAs());
        // Re-read here because getServiceListSuccess installs a new bean before calling initViews.
        mServiceListBean = mPresenter.getServiceListBean();
        UpdateAccessMethodViews(mServiceListBean);
    }

    @Override
    public void UpdateAccessMethodViews(ServiceListRpc.ServiceListBean serviceListBean) {
        mTvSelectAccessMethod.setText(mPresenter.getAccessMethod());
        mShAccessMode.setTvcenter(mPresenter.getAccessMode());
        if (ObjectUtil.nonNull(serviceListBean)){
            // The arrow appears only when the access mode may be changed, matching the guard in
            // the click handler below.
            if (serviceListBean.isAccessModifiable()){
                mShAccessMode.setShowLeftArrow(true);
            }else{
                mShAccessMode.setShowLeftArrow(false);
            }
            if (serviceListBean.getAccessMode() == SDK_MODE){
                // Forcing the flag to true before toggling means every SDK redraw, including one
                // after a picker choice, ends with the key rows hidden and the switch offering to
                // show them.
                isShow = true;
                showHiddenSwitch();
                mLlSdkAkAs.setVisibility(View.VISIBLE);
                mShDiffAccountPrefix.setTvleft(mContext.getString(R.string.service_account_bond_mode));
                mShDiffAccountPrefix.setTvcenter(serviceListBean.getBindModeName());
            }else{
                // Non-SDK modes hide the whole SDK key block, and the toggle state is left as it
                // was.
                mLlSdkAkAs.setVisibility(View.GONE);
                mShDiffAccountPrefix.setTvleft(mContext.getString(R.string.service_diff_account_prefix));
                mShDiffAccountPrefix.setTvcenter(serviceListBean.getNtripPrefix());
            }
        }
    }

    @Override
    public void UpdateActiveMethodViews() {
        mShAccountActiveMode.setTvcenter(mPresenter.getActiveMode());
    }

    @Override
    public void UpdateServiceMarkViews() {
        mTvServiceDes.setText(mPresenter.getServiceDes());
    }

    @Override
    public void updateAsViews() {
        mTvAs.setText(mPresenter.getAs());
    }

    @Override
    public void updateServiceSuccess(String msg) {
        Logger.d("updateServiceSuccess(String msg)");
    }

    @Override
    public void updateServiceFailed() {
        Logger.d("updateServiceFailed()");
    }


    @OnClick(R.id.sh_diff_account_prefix)
    public void updateDiffAccountPrefix(View view){
        mPresenter.updateDiffAccountPrefix();
    }


    @OnClick(R.id.sh_account_active_mode)
    public void updateActiveMode(View view){
        mPresenter.updateActiveMode();
    }

    @OnClick(R.id.sh_access_mode)
    public void updateAccessMode(View view){
        mServiceListBean = mPresenter.getServiceListBean();
        // The picker opens only for a modifiable access mode; the bean is fetched fresh since the
        // presenter may have replaced it.
        if (ObjectUtil.nonNull(mServiceListBean) && mServiceListBean.isAccessModifiable()){
            mPresenter.updateAccessMode();
        }
    }

    @OnClick(R.id.tv_show_hidden_switch )
    public void showHiddenSwitch(View view ){
        showHiddenSwitch();
    }


    @OnClick(R.id.tv_save )
    public void save(View view ){
        // A missing field or text is sent as an empty string, which the presenter treats as no
        // remark.
        if (mEtRemark != null && mEtRemark.getText() != null){
            mPresenter.updateService(mEtRemark.getText().toString());
        }else{
            mPresenter.updateService("");
        }
    }


    @OnClick(R.id.tv_reset_as )
    public void resetAs(View view ){
        mPresenter.resetAs();

    }

    @OnClick(R.id.tv_copy_ak )
    public void copyAk(View view ){
        // The presenter copies the app secret, not the AK.
        mPresenter.copyAs();
    }

    @OnClick(R.id.bt_check_account )
    public void checkAccount(View view){
        // Both buttons open the same account list and differ only in the type string passed
        // through.
        mPresenter.checkAccount("SERVICE_INACTIVE");
    }

    @OnClick(R.id.bt_go_renewal )
    public void goRenewal(View view){
        mPresenter.checkAccount("SERVICE_EXPIRED");
    }

    @OnClick(R.id.bt_expand_capacity )
    public void goExpandCapacityl(View view){
        mPresenter.goExpandCapacity();
    }

    /**
     * Each call flips the visibility of the switch label and of the AK, AS and copy/reset rows
     * together.
     */
    private void showHiddenSwitch() {
        if (isShow){
            mTvSHSwitch.setText(mContext.getString(R.string.service_instance_show_akas));
            mLlCopyResetAs.setVisibility(View.GONE);
            mTvAk.setVisibility(View.GONE);
            mTvAs.setVisibility(View.GONE);
            mLlAppSecret.setVisibility(View.GONE);
            isShow = false;
        }else{
            mTvSHSwitch.setText(mContext.getString(R.string.service_instance_hidden_akas));
            mLlCopyResetAs.setVisibility(View.VISIBLE);
            mTvAk.setVisibility(View.VISIBLE);
            mTvAs.setVisibility(View.VISIBLE);
            mLlAppSecret.setVisibility(View.VISIBLE);
            isShow = true;
        }
    }

}
