package com.qx.wz.qxwz.biz.partner.applyopen;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.Image;

import java.util.Map;

/**
 * Pairs the screen's View and Presenter. The package-private abstract methods can only be
 * implemented by classes in this package.
 */
interface ApplyOpenContract extends IContract {
  /**
   * The success/fail callbacks match the Presenter's one to one. The Presenter forwards each
   * result here only while this view is attached.
   */
  abstract class View extends BaseView {
    /**
     * 初始化视图控件
     */
    public abstract void initView();
    /**
     * 申请开通事业合伙人
     */
    abstract void applyOpenPartner();
    /**
     * 申请开通事业合伙人成功
     */
    abstract void applyOpenSuccess();
    /**
     * 申请开通事业合伙人失败
     * @param e
     */
    abstract void applyOpenFail(RxException e);
    /**
     * 获取是否开启智能验证开关成功
     * @param value
     */
    public abstract void getCaptchaSwitcherSuccess(String value);
    /**
     * 获取是否开启智能验证开关失败
     * @param e
     */
    public abstract void getCaptchaSwitcherFail(RxException e);
    /**
     * 获取图形验证码成功
     * @param image
     */
    public abstract void getImgVerifySuccess(Image image);
    /**
     * 获取图形验证码失败
     * @param e
     */
    public abstract void getImgVerifyFail(RxException e);
  }
  abstract class Presenter extends BasePresenter<ApplyOpenContract.View> {
    /**
     * 申请开通事业合伙人
     * @param map
     */
    abstract void applyOpenPartner(Map<String, String> map);
    /**
     * 申请开通事业合伙人成功
     */
    abstract void applyOpenSuccess();
    /**
     * 申请开通事业合伙人失败
     * @param e
     */
    abstract void applyOpenFail(RxException e);
    /**
     * 获取是否开启智能验证开关
     */
    public abstract void getCaptchaSwitcher();
    /**
     * 获取是否开启智能验证开关成功
     * @param value
     */
    public abstract void getCaptchaSwitcherSuccess(String value);
    /**
     * 获取是否开启智能验证开关失败
     * @param e
     */
    public abstract void getCaptchaSwitcherFail(RxException e);
    /**
     * 获取图形验证码
     */
    public abstract void getImgVerify();
    /**
     * 获取图形验证码成功
     * @param image
     */
    public abstract void getImgVerifySuccess(Image image);
    /**
     * 获取图形验证码失败
     * @param e
     */
    public abstract void getImgVerifyFail(RxException e);
  }
}
