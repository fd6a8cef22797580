/*
 * Keeps one cached copy of the solution home-page content and fetches it from the server through
 * SolutionModel, with the response's content JSON carried inside a SolutionBean. The no-argument
 * fetch only hits the network while the cache is missing or its first group is empty, and it
 * builds the cache by hand in fillImageMap. The overload with a callback always fetches: it
 * replaces the cache with a fastjson parse of the key-renamed JSON and hands the callback a
 * separate Gson parse of the raw JSON. getSolutionContent returns whatever either path stored
 * last, which is null before any successful fetch.
 */
package com.qx.wz.qxwz.util.solution;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.SolutionBean;
import com.qx.wz.qxwz.bean.SolutionContent;
import com.qx.wz.qxwz.bean.SolutionContent.ContentBean;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.SolutionModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QxSolutionManager {

    private static QxSolutionManager instance;

    /**
     * Obtained once per manager instance; both fetch paths share this model.
     */
    SolutionModel mSolutionModel = ModelManager.getModelInstance(SolutionModel.class);

    public static QxSolutionManager getInstance() {
        if (ObjectUtil.isNull(instance)) {
            instance = new QxSolutionManager();
        }
        return instance;
    }

    private SolutionContent mSolutionContent;

    private HashMap<String, ContentBean> mImgeHashMap;


    /**
     * Rebuilds mSolutionContent from the "content" array of arrays, one ContentBean list per inner
     * array, with each object's hyphenated "bg-h5" and "bg-h5-main" keys copied into the bgh5 and
     * bgh5main fields. The cache is replaced with an empty SolutionContent before parsing. A null
     * bean or null content therefore leaves an object with no content set. An exception part-way
     * also leaves content unset, because setContent runs only after every group is built.
     */
    private void fillImageMap(SolutionBean solutionBean) {
        mSolutionContent = new SolutionContent();
        if (ObjectUtil.nonNull(solutionBean) && ObjectUtil.nonNull(solutionBean.getContent())) {
            JSONObject jsonObject = solutionBean.getContent();
            try {
                List<List<ContentBean>> contentBeanList = new ArrayList<>();
                JSONArray topJsonArray = jsonObject.getJSONArray("content");
                if (CollectionUtil.notEmpty(topJsonArray)) {
                    for (int i = 0; i < topJsonArray.size(); i++) {
                        JSONArray currJsonArray = topJsonArray.getJSONArray(i);
                        // A null or empty inner array still adds an empty list, so group indexes
                        // stay aligned with the server's array.
                        List<ContentBean> contentBeans = new ArrayList<>();
                        if (CollectionUtil.notEmpty(currJsonArray)) {
                            for (int j = 0; j < currJsonArray.size(); j++) {
                                JSONObject currentJsonObj = currJsonArray.getJSONObject(j);
                                ContentBean contentBean = new ContentBean();
                                contentBean.setBgh5(currentJsonObj.getString("bg-h5"));
                                contentBean.setBgh5main(currentJsonObj.getString("bg-h5-main"));
                                contentBean.setSummary1(currentJsonObj.getString("summary1"));
                                contentBean.setSummary2(currentJsonObj.getString("summary2"));
                                contentBean.setTitle(currentJsonObj.getString("title"));
                                contentBean.setUrl(currentJsonObj.getString("url"));
                                JSONArray subJSONArray = currentJsonObj.getJSONArray("sub");
                                // sub is set only when present and non-empty; otherwise the bean
                                // keeps its default sub value.
                                if (CollectionUtil.notEmpty(subJSONArray)) {
                                    List<ContentBean.SubBean> subBeanList = new ArrayList<>();
                                    for (int a = 0; a < subJSONArray.size(); a++) {
                                        JSONObject subObj = subJSONArray.getJSONObject(a);
                                        ContentBean.SubBean subBean = new ContentBean.SubBean();
                                        subBean.setSpec(subObj.getString("spec"));
                                        subBean.setTitle(subObj.getString("title"));
                                        subBean.setUrl(subObj.getString("url"));
                                        subBeanList.add(subBean);
                                    }
                                    contentBean.setSub(subBeanList);
                                }

                                contentBeans.add(contentBean);
                            }
                        }
                        contentBeanList.add(contentBeans);
                    }
                }
                mSolutionContent.setContent(contentBeanList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The guard treats the cache as empty in three cases: it is null, its content list is empty,
     * or its first group is empty. Example: content of [[]] passes the first two checks but fails
     * on get(0), so the data is fetched again. A failed request leaves the cache as it was.
     */
    public void getSolutionHomeData() {
        if (ObjectUtil.isNull(mSolutionContent)
                || CollectionUtil.isEmpty(mSolutionContent.getContent())
                || CollectionUtil.isEmpty(mSolutionContent.getContent().get(0))) {
            mSolutionModel.getSolutionHomeData(QXHashMap.getTokenHashMap())
                    .compose(RxJavaUtil.getSingleFeedTransformer())
                    .subscribe(new QxNLCSingleObserver<SolutionBean>() {
                        @Override
                        public void onSucceed(SolutionBean solutionBean) {
                            fillImageMap(solutionBean);
                        }

                        @Override
                        public void onFailed(RxException e) {

                        }
                    });
        }
    }


    /**
     * A null or empty token map is replaced by QXHashMap.getTokenHashMap(), so callers may pass
     * null to use the default tokens.
     */
    public void getSolutionHomeData(Map<String, String> tokenHashMap, QxSolutionCallBack callback) {
        if (CollectionUtil.isEmpty(tokenHashMap)) {
            tokenHashMap = QXHashMap.getTokenHashMap();
        }
        mSolutionModel.getSolutionHomeData(tokenHashMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<SolutionBean>() {
                    @Override
                    public void onSucceed(SolutionBean solutionBean) {

                        // The cache update and the callback run in separate try blocks, so a parse
                        // failure here does not stop the callback from being attempted.
                        try {
                            if (ObjectUtil.nonNull(solutionBean.getContent())) {
                                String solutJsonStr = solutionBean.getContent().toString();
                                Log.e("getSolutionHomeData", "getSolutionHomeData \n" + solutJsonStr);
                                if (StringUtil.isNotBlank(solutJsonStr)) {
                                    // Order matters because "bg-h5" is a prefix of "bg-h5-main".
                                    // Example: "bg-h5-main" first becomes "bgh5main", and the
                                    // second pass then only changes bare "bg-h5" to "bgh5". In the
                                    // reverse order it would become "bgh5-main" and never match.
                                    // replaceAll takes a regex, but these patterns contain no
                                    // special characters.
                                    solutJsonStr = solutJsonStr.replaceAll("bg-h5-main", "bgh5main");
                                    solutJsonStr = solutJsonStr.replaceAll("bg-h5", "bgh5");
                                    solutJsonStr.replaceAll("\"bg-h5\"", "bgh5");
                                    solutJsonStr.replaceAll("\"bg-h5-main\"", "bgh5main");
                                    solutJsonStr.replace("bg-h5-main", "bgh5main");
                                    solutJsonStr.replace("bg-h5", "bgh5");
                                    solutJsonStr.replace("\"bg-h5\"", "bgh5");
                                    solutJsonStr.replace("\"bg-h5-main\"", "bgh5main");

                                    Log.e("getSolutionHomeData", "getSolutionHomeData 1111 \n" + solutJsonStr.indexOf("bg-h5") + " \n" + solutJsonStr.indexOf("bg-h5-main"));
                                    Log.e("getSolutionHomeData", "getSolutionHomeData 2222 \n" + solutJsonStr);
                                    // fastjson maps the renamed keys onto the bgh5 and bgh5main
                                    // properties of SolutionContent.
                                    mSolutionContent = JSON.parseObject(solutJsonStr, SolutionContent.class);
                                }
                            }
                        } catch (Exception e) {

                        }
                        // The callback receives a Gson parse of the original, unrenamed JSON, as
                        // an object separate from the cache. It is not called when content is
                        // null, when it is blank, or when Gson throws.
                        if (ObjectUtil.nonNull(callback)) {
                            try {
                                if (ObjectUtil.nonNull(solutionBean.getContent())) {
                                    String solutJsonStr = solutionBean.getContent().toString();

                                    if (StringUtil.isNotBlank(solutJsonStr)) {
                                        SolutionContent solutionContent = new Gson().fromJson(solutJsonStr, SolutionContent.class);
                                        callback.callBack(solutionContent);
                                    }

                                }
                            } catch (Exception e) {

                            }
                        }

                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });

    }

    /**
     * Returns null until a fetch succeeds; the value can be replaced at any time by either fetch
     * path.
     */
    public SolutionContent getSolutionContent() {
        return mSolutionContent;
    }
}
