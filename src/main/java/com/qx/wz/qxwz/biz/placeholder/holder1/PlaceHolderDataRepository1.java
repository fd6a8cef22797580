/*
 * Requests placeholder data from the PlaceHolderModel instance supplied by ModelManager. Empty
 * arguments are replaced by the token map. The request goes through the single-feed transformer
 * and then the presenter's lifecycle transformer before it is subscribed with a QxSingleObserver.
 */
package com.qx.wz.qxwz.biz.placeholder.holder1;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PlaceHolderModel;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.HashMap;

public  class PlaceHolderDataRepository1 {
    private PlaceHolderModel mModel;

  public PlaceHolderDataRepository1() {
    mModel = ModelManager.getModelInstance(PlaceHolderModel.class);
  }

  public  void getPlaceHolderData(Context context, HashMap<String,String> args, PlaceHolderContract1.Presenter lifecycleProvider){
    // When no arguments are given, the token map from QXHashMap is sent instead.
    if(CollectionUtil.isEmpty(args)){
        args = QXHashMap.getTokenHashMap();
    }
    mModel.getPlaceHolderData(args)
        .compose(RxJavaUtil.getSingleFeedTransformer())
        .compose(lifecycleProvider.getDefLifecycleTransformer())
        .subscribe(new QxSingleObserver<String>(context){

          @Override
          public void onSucceed(String data) {

          }

          @Override
          public void onFailed(RxException e) {

          }
        });
  }
}
