/*
 * Drives the settings screen. subscribe initializes the attached view. Each onResume shows or
 * hides the logout controls according to login state and then requests personal-center data
 * through SettingRepository, whose callbacks come back into this class. Logging out ends the same
 * way whether the server call succeeds or fails: the local session is cleared and an EventLogout
 * is posted, which SettingActivity answers by finishing.
 */
package com.qx.wz.qxwz.biz.mine.setting;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.bean.eventbus.EventLogout;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingPresenter extends SettingContract.Presenter {
    private Context mContext;
    private SettingRepository mRepository;
    private MineData mMineData;

    public SettingPresenter(Context context) {
        mContext = context;
        mRepository = new SettingRepository();
    }
    @Override
    public void subscribe() {
        getMvpView().initView();
    }

    @Override
    void queryMineData() {
        mRepository.queryMineData(this);
    }

    @Override
    void queryMineDataSuccess(MineData mineData) {
        mMineData=mineData;
        // The view may already be detached when the response arrives, and the payload may be null,
        // so both are checked before updating.
        if (ObjectUtil.nonNull(getMvpView())&&ObjectUtil.nonNull(mMineData)) {
            getMvpView().updateAboutView(mMineData.isAbout());
            getMvpView().updateSecurySettingView(mMineData.isSecurityReminder());
        }
    }

    /**
     * Failures change nothing, so the rows keep whatever warning state they last showed.
     */
    @Override
    void queryMineDataFailure(RxException rxException) {
    }

    @Override
    public void onResume() {
        if (ConfigUtil.isLogin()) {
            //已经登录的情况
            if (ObjectUtil.nonNull(getMvpView())) {
                getMvpView().updateLogoutView(true);
            }
        } else {
            //未登录的情况
            if (ObjectUtil.nonNull(getMvpView())) {
                getMvpView().updateLogoutView(false);
            }
        }
        //获取个人中心数据
        queryMineData();
    }

    /**
     * 退出登录成功的回调
     */
    @Override
    public void loginOutSuccess() {
        LoginUtil.loginOut();
        EventBus.getDefault().post(new EventLogout());
    }

    /**
     * 退出登录失败的回调
     */
    @Override
    public void loginOutFail(RxException rxException) {
        //退出登录
        LoginUtil.loginOut();
        EventBus.getDefault().post(new EventLogout());
    }

    /**
     * 退出登录
     */
    public void loginOut(){
        mRepository.loginOut(this);
    }
}
