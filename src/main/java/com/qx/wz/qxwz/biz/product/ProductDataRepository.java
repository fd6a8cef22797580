/*
 * Gathers the data the product screen needs from two shared models, taken once from ModelManager
 * at construction. WebModule supplies cookies and user-agent values for the web view. ProductModel
 * supplies the cart product count as an RxJava Single, passed through the common feed transformer.
 */
package com.qx.wz.qxwz.biz.product;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.ProductCount;
import com.qx.wz.qxwz.model.ProductModel;
import com.qx.wz.qxwz.model.WebModule;

import io.reactivex.Single;

import java.util.Map;

public class ProductDataRepository {
    private final WebModule mWebModule;
    private final ProductModel mProductModel;

    public ProductDataRepository() {
        mWebModule = ModelManager.getModelInstance(WebModule.class);
        mProductModel = ModelManager.getModelInstance(ProductModel.class);
    }

    public Map<String, String> getCookies() {
        return mWebModule.getCookies();
    }

    public Map<String, String> getUA() {
        return mWebModule.getUA();
    }

    /**
     * params carries the token map built by ProductPresenter.getParams.
     */
    public Single<ProductCount> getProductCount(Map<String, String> params) {
        return mProductModel.getProductCount(params).compose(RxJavaUtil.getSingleFeedTransformer());
    }
}
