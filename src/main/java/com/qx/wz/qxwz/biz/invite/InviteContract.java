/*
 * Groups the invite screen's MVP roles: the presenter's requests, the view's display calls, and
 * the callback through which the data repository returns results.
 */
package com.qx.wz.qxwz.biz.invite;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.InviteListInfo;
import com.qx.wz.qxwz.bean.InviteRule;
import com.qx.wz.qxwz.bean.ShareInfo;

import java.util.List;

public interface InviteContract extends IContract {

    /**
     * The invite list and the rule each report success or failure. Share info reports only
     * success, together with the current invite list and rule text.
     */
    interface GetInviteCallBack {
        void getInviteListSuccess(InviteListInfo t);

        void getInviteListFail(RxException e);

        void getInviteRuleSuccess(InviteRule t);

        void getInviteRuleFail(RxException e);

        void getShareInfoSuccess(ShareInfo t, List<InviteListInfo.InviteListBean> inviteListBeanList, String rule);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void requestData();

        public abstract void getInviteList();

        public abstract void getMoreInviteList();

        public abstract void getShareInfo();

        public abstract List<InviteListInfo.InviteListBean> getAdapterList();

    }

    /**
     * Inside this interface, View means this class, not android.view.View. That includes the type
     * argument of Presenter's BasePresenter.
     */
    abstract class View extends BaseView {

        public abstract void notifyAdapter();

        public abstract void updateRuleInfo(InviteRule inviteRule);

        public abstract void showShareCenterDialog(ShareInfo shareInfo, String rule);

        public abstract void showShareButtomDialog(ShareInfo shareInfo);

        public abstract void initViews();
    }
}
