/*
 * Declares the parts of the create-order screen: a Presenter that uploads images, submits the
 * order and supplies devices, site info and SDK data; a View that shows upload progress and
 * results; and UploadCallBack, which reports one upload's outcome. The presenter drives the view,
 * which hands back its current valid images when asked.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.DeviceRpc;
import com.qx.wz.qxwz.bean.FindNowRpc;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.bean.MemberInfo;
import com.qx.wz.qxwz.bean.SDKRPC;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public interface CreateOrderContract extends IContract {

  /**
   * Carries the file path given at construction so each upload's success or failure can be matched
   * back to its image; both callbacks also receive that path.
   */
  abstract class UploadCallBack {
    private String path;

    UploadCallBack(String path) {
      this.path = path;
    }

    public String getPath() {
      return path;
    }

    public abstract void success(ImageUrl imageUrl, String path);

    public abstract void fail(RxException e, String path);
  }

  abstract class Presenter extends BasePresenter<View> {

    /**
     * Receives the picker's full current selection, not only newly picked images.
     */
    abstract void updateImageList(ArrayList<ImageItem> imageItems);

    /**
     * 上传图片
     */
    abstract void upLoadImage(String path);

    /**
     * 提供新建工单
     */
    abstract void commitOrder(String params);


    /**
     * 获取用户信息回调
     *
     * @param memberInfo
     */
    abstract void memberInfoSucess(MemberInfo memberInfo);

    /**
     * 获取设备列表
     *
     * @return
     */
    abstract List<DeviceRpc> getDevices();

    /**
     * 获取现场信息
     *
     * @return
     */
    abstract FindNowRpc getFindNow();

    /**
     * 获取SDK信息
     *
     * @return
     */
    abstract List<SDKRPC> getSDK();

    /**
     * 新建工单成功
     */
    abstract void createOrderSuccess();
  }

  abstract class View extends BaseView {
    abstract void initView();

    abstract void progressImgItem(int progress, boolean isSuccess, String path);

    abstract void memberInfo(MemberInfo memberInfo);

    abstract void updateImage(List<ImageBean> imageBeans);

    abstract void uploadImgSuccess(ImageUrl imageUrl, String path);

    abstract void uploadImgFail(RxException e, String path);

    abstract List<ImageBean> getValidImageBeanList();

    abstract List<String> getValidOriginalPathList();

    abstract void createOrderSuccess();
  }
}
