/*
 * Drives the invite screen. It passes view requests to an InviteDataRepository, with itself as the
 * callback, and turns each result into a view update. The invite list stays in the repository and
 * is read back through getAdapterList, so a list result only has to make the view redraw. Rule and
 * share results are passed on as data. Every view call is guarded by a null check on mMvpView, so
 * results that arrive while no view is attached are dropped.
 */
package com.qx.wz.qxwz.biz.invite;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.InviteListInfo;
import com.qx.wz.qxwz.bean.InviteRule;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class InvitePresenter<V extends InviteContract.View> extends InviteContract.Presenter implements InviteContract.GetInviteCallBack{

    /**
     * Created up front so calls work without setup. setDataCenter can replace it, and that also
     * changes the list getAdapterList returns.
     */
    private InviteDataRepository mDataCenter = new InviteDataRepository();
    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initViews();
        }
    }

    @Override
    public void requestData() {
        // Starts both requests; list results come back through the list callbacks and rule results
        // through the rule callbacks.
        requestList();
        requestRule();
    }

    @Override
    public void getInviteList() {
        requestList();
    }

    @Override
    public void getMoreInviteList() {
        mDataCenter.getMoreInviteList(this);
    }

    @Override
    public void getInviteListSuccess(InviteListInfo info) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.notifyAdapter();
        }
    }

    @Override
    public void getInviteListFail(RxException rxException) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.notifyAdapter();
        }
    }

    @Override
    public void getInviteRuleSuccess(InviteRule inviteRule) {
        if (ObjectUtil.nonNull(inviteRule)) {
            if (ObjectUtil.nonNull(mMvpView)) {
                mMvpView.updateRuleInfo(inviteRule);
            }
        }
    }

    @Override
    public void getInviteRuleFail(RxException rxException) {

    }

    @Override
    public void getShareInfoSuccess(ShareInfo shareInfo, List<InviteListInfo.InviteListBean> data, String path) {
        if (ObjectUtil.nonNull(shareInfo)) {
            if (ObjectUtil.nonNull(mMvpView)) {
                if (CollectionUtil.notEmpty(data)) {
                    mMvpView.showShareCenterDialog(shareInfo,path);
                } else {
                    mMvpView.showShareButtomDialog(shareInfo);
                }
            }
        }
    }

    @Override
    public List<InviteListInfo.InviteListBean> getAdapterList() {
        return mDataCenter.getInviteListBean();
    }

    @Override
    public void getShareInfo() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mDataCenter.getShareInfo(mMvpView.getContext(),this);
        }
    }

    public void requestList() {
        mDataCenter.getInviteList(this);
    }

    public void requestRule() {
        mDataCenter.getInviteRule(this);
    }

    public void setDataCenter(InviteDataRepository dataCenter) {
        this.mDataCenter = dataCenter;
    }

}
