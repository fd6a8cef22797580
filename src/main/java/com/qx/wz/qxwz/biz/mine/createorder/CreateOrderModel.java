/*
 * Wraps the create-order network calls: each method creates the CreateOrderService through
 * HttpRequest, calls one endpoint with its parameters, and applies RxJavaUtil's single
 * transformer, returning a Single of the Feed-wrapped response. It holds no state between calls.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.CreateOrderService;
import com.qx.wz.qxwz.bean.DeviceRpc;
import com.qx.wz.qxwz.bean.FindNowRpc;
import com.qx.wz.qxwz.bean.MemberInfo;
import com.qx.wz.qxwz.bean.SDKRPC;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateOrderModel {

  /**
   * 上传文件
   *
   * @param map
   * @param part
   * @return
   */
  public Single<Feed<String>> uploadImg(Map<String, RequestBody> map, MultipartBody.Part part) {
    return HttpRequest.create(CreateOrderService.class).uploadFiles(map, part)
      .compose(RxJavaUtil.<Feed<String>>getSingleMainThread());
  }

  /**
   * 创建工单
   *
   * @param map
   * @return
   */
  public Single<Feed<String>> createOrder(Map<String, String> map) {
    return HttpRequest.create(CreateOrderService.class).createOrder(map)
      .compose(RxJavaUtil.<Feed<String>>getSingleMainThread());
  }

  /**
   * 获取设备列表
   *
   * @param map
   * @return
   */
  public Single<Feed<List<DeviceRpc>>> devices(Map<String, String> map) {
    return HttpRequest.create(CreateOrderService.class).devices(map)
      .compose(RxJavaUtil.<Feed<List<DeviceRpc>>>getSingleMainThread());
  }

  /**
   * 查询现场信息
   *
   * @param map
   * @return
   */
  public Single<Feed<FindNowRpc>> findNow(Map<String, String> map) {
    return HttpRequest.create(CreateOrderService.class).findNow(map)
      .compose(RxJavaUtil.<Feed<FindNowRpc>>getSingleMainThread());
  }

  /**
   * 查询sdk信息
   *
   * @param map
   * @return
   */
  public Single<Feed<List<SDKRPC>>> sdk(Map<String, String> map) {
    return HttpRequest.create(CreateOrderService.class).sdk(map)
      .compose(RxJavaUtil.<Feed<List<SDKRPC>>>getSingleMainThread());
  }

  /**
   * 获取用户信息
   *
   * @param map
   * @return
   */
  public Single<Feed<MemberInfo>> memberInfo(Map<String, String> map) {
    return HttpRequest.create(CreateOrderService.class).memberInfo(map)
      .compose(RxJavaUtil.<Feed<MemberInfo>>getSingleMainThread());
  }
}
