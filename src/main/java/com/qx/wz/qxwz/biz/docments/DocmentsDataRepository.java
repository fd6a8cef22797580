/*
 * Fetches partner and distributor documents from the network, stores them as JSON in shared
 * preferences, and serves them through a static in-memory LRU cache. Reads check the cache first,
 * then parse the stored JSON and cache the result. Fetch results are written to preferences, and a
 * cache entry is replaced only when one already exists. `initDefault` can seed preferences from a
 * raw resource so that reads succeed before any fetch completes.
 */
package com.qx.wz.qxwz.biz.docments;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.RawRes;

import com.google.gson.Gson;
import com.qx.wz.logger.Logger;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.net.Feed;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.DocmentsModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;

import io.reactivex.Single;

import java.io.InputStream;

public class DocmentsDataRepository {

    /**
     * Keyed by the document class. With the default size of one unit per entry, it holds at most
     * five documents. It is static, so every repository instance and the static `getDoc` share it.
     */
    private static LruCache<Class<?>, Object> DOC_CACHE = new LruCache<>(5);

    protected DocmentsModel mModel;

    public DocmentsDataRepository() {
        mModel = new DocmentsModel();
    }

    /**
     * Starts both fetches with no lifecycle binding and no callback. The results only update
     * storage.
     */
    public void updateDocs() {
        getPartnerDoc(null,null);
        getDistributorDoc(null,null);
    }

    /**
     * When a presenter is given, the request is tied to its lifecycle. On success the document is
     * saved before the callback runs, so the callback can already read it through `getDoc`. A null
     * callback is skipped on both paths.
     */
    public void getPartnerDoc(BasePresenter presenter,final GetDocCallBack callBack) {
        Single<Feed<PartnerDocRpc>> single = mModel.getPartnerDoc(QXHashMap.getTokenHashMap());
        if(presenter != null){
            single = single.compose(presenter.getDefLifecycleTransformer());
        }
        single.compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxNLCSingleObserver<PartnerDocRpc>() {
            @Override
            public void onSucceed(PartnerDocRpc rpc) {
                saveDoc(DocPath.PARTNER,rpc);
                if(ObjectUtil.nonNull(callBack)){
                    callBack.getDocSuccess(rpc);
                }
            }

            @Override
            public void onFailed(RxException e) {
                if(ObjectUtil.nonNull(callBack))
                    callBack.getDocFail(e);
            }
        });
    }

    /**
     * Same flow as `getPartnerDoc`, using the distributor endpoint and storage path.
     */
    public void getDistributorDoc(BasePresenter presenter,final GetDocCallBack callBack) {
        Single<Feed<DistributorDocRpc>> single = mModel.getDistributorDoc(QXHashMap.getTokenHashMap());
        if(presenter != null){
            single = single.compose(presenter.getDefLifecycleTransformer());
        }
        single.compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxNLCSingleObserver<DistributorDocRpc>() {
            @Override
            public void onSucceed(DistributorDocRpc rpc) {
                saveDoc(DocPath.DISTRIBUTOR,rpc);
                if(ObjectUtil.nonNull(callBack)){
                    callBack.getDocSuccess(rpc);
                }
            }

            @Override
            public void onFailed(RxException e) {
                if(ObjectUtil.nonNull(callBack))
                    callBack.getDocFail(e);
            }
        });
    }

    /**
     * Writes the raw resource text over any JSON already stored at this path, unless the text is
     * empty, as it is when reading fails. The cache is not touched, so a document already cached
     * is still returned.
     */
    public void initDefault(Context context, DocPath docPath) {
        String raw = getLocalResFromRaw(context,docPath.getRes());
        Logger.d("lru init :"+raw);
        if(!TextUtils.isEmpty(raw)){
            SharedUtil.setPreferStr(docPath.getPath(),raw);
        }
    }

    /**
     * Returns null when neither the cache nor preferences hold a document. The result is an
     * unchecked cast, so the caller's `T` must match `docPath.getClz()`.
     */
    public static <T> T getDoc(DocPath docPath) {
        if(DOC_CACHE.get(docPath.getClz())!=null){
            Logger.d("lru get from cache :"+ DOC_CACHE.get(docPath.getClz()));
            return (T) DOC_CACHE.get(docPath.getClz());
        }
        String json = SharedUtil.getPreferStr(docPath.getPath());
        if(TextUtils.isEmpty(json)){
            return null;
        }
        // A parsed document is cached, so later calls skip both preference reads and Gson parsing
        // until the entry is evicted.
        T obj = (T) new Gson().fromJson(json, docPath.getClz());
        DOC_CACHE.put(docPath.getClz(),obj);
        Logger.d("lru save cache :"+ obj);
        return obj;
    }

    /**
     * A null document is ignored. The cache is updated only if this class is already cached;
     * otherwise the next `getDoc` parses the new JSON from preferences.
     */
    private void saveDoc(DocPath docPath, Object doc) {
        if(doc!=null) {
            SharedUtil.setPreferStr(docPath.getPath(), new Gson().toJson(doc));
            if(DOC_CACHE.get(doc.getClass())!=null){
                DOC_CACHE.put(doc.getClass(),doc);
            }
        }
    }

    /**
     * Returns an empty string when any exception occurs, after logging it, and the stream is
     * closed by try-with-resources.
     */
    private String getLocalResFromRaw(Context context, @RawRes int res) {
        String str = "";
        try (InputStream is = context.getResources().openRawResource(res)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            str = new String(buffer, "UTF-8");
        } catch (Exception e) {
            Logger.d("getLocalResFromRaw : "+e);
        }
        return str;
    }
}
