/*
 * Loads invite data through InviteModel and ShareModel and keeps the results: a paged invite list,
 * the invite rule and the last page loaded. Each request goes through the shared single-feed
 * transformer and reports to a GetInviteCallBack. Share info is passed on only after a rule is
 * loaded, together with the cached list and rule text.
 */
package com.qx.wz.qxwz.biz.invite;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.InviteListInfo;
import com.qx.wz.qxwz.bean.InviteRule;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.InviteModel;
import com.qx.wz.qxwz.model.ShareModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteDataRepository {
    //邀请
    private InviteModel mInviteModel;
    /**
     * The last page loaded successfully. It starts at 1 and changes only in onSucceed.
     */
    protected int mPage;
    /**
     * Page size sent with each list request, set to 20 in the constructor.
     */
    protected final int PAGE_COUNTER;
    protected List<InviteListInfo.InviteListBean> mInviteList;
    protected InviteRule mInviteRule;

    //分享
    private ShareModel mShareModel;
    protected static final String SHARE_CODE = "invite";

    public InviteDataRepository() {

        mInviteModel = ModelManager.getModelInstance(InviteModel.class);
        mShareModel = ModelManager.getModelInstance(ShareModel.class);
        mPage = 1;
        PAGE_COUNTER = 20;
        mInviteList = new ArrayList<>();
    }

    /**
     * Always reloads from page 1, which clears the cached list on success.
     */
    public void getInviteList(final InviteContract.GetInviteCallBack callBack) {
        getInviteList(1, callBack);
    }

    public void getMoreInviteList(final InviteContract.GetInviteCallBack callBack) {
        // Requests the page after the last successful one: with pages 1 and 2 loaded, mPage is 2
        // and this requests page 3. mPage is read at call time, so two calls made before a reply
        // both request the same page.
        getInviteList(mPage + 1, callBack);
    }

    private void getInviteList(final int page, final InviteContract.GetInviteCallBack callBack) {
        mInviteModel.inviteQueryList(QXHashMap.getTokenHashMap()
                .add("page", page)
                .add("pageSize", PAGE_COUNTER))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<InviteListInfo>() {
                    @Override
                    public void onSucceed(InviteListInfo t) {
                        // mPage moves only on success, so after a failed load-more the next call
                        // asks for the same page again.
                        mPage = page;
                        if (mPage == 1) {
                            // Page 1 replaces the list, and later pages append to it.
                            mInviteList.clear();
                        }
                        if (ObjectUtil.nonNull(t) && CollectionUtil
                                .notEmpty(t.getInviteList())) {
                            //更新数据
                            mInviteList.addAll(t.getInviteList());
                        }
                        if (ObjectUtil.nonNull(callBack)) {
                            // The callback gets the raw response, which may be null or empty. The
                            // merged list is read through getInviteListBean.
                            callBack.getInviteListSuccess(t);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getInviteListFail(e);
                        }
                    }
                });
    }


    public void getInviteRule(final InviteContract.GetInviteCallBack callBack) {
        mInviteModel.inviteRule(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<InviteRule>() {
                    @Override
                    public void onSucceed(InviteRule t) {
                        // Cached for getShareInfo, which needs the rule text.
                        mInviteRule = t;
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getInviteRuleSuccess(t);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getInviteRuleFail(e);
                        }
                    }
                });
    }


    public void getShareInfo(Context context, final InviteContract.GetInviteCallBack callBack) {
        mShareModel.getShareInfo(QXHashMap.getTokenHashMap().add("sharecode", SHARE_CODE))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ShareInfo>(context) {
                    @Override
                    public void onSucceed(ShareInfo t) {
                        // Without a loaded rule the share result is dropped, so getInviteRule must
                        // succeed first. Failures are not reported either.
                        if (ObjectUtil.nonNull(mInviteRule) && ObjectUtil.nonNull(callBack)) {
                            callBack.getShareInfoSuccess(t, mInviteList, mInviteRule.getRule());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                    }
                });
    }

    /**
     * Returns the live list, not a copy, so its contents change as pages load.
     */
    public List<InviteListInfo.InviteListBean> getInviteListBean() {
        return mInviteList;
    }
}
