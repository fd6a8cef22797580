/*
 * Android view for the invite list screen. It shows the rule text, a pull-to-refresh list of
 * invitees and an empty placeholder, and passes refresh, load-more and share actions to the
 * presenter. The adapter holds no data of its own and reads the presenter's list on each call.
 * After the list changes, notifyAdapter must run to switch between the list and the empty view,
 * stop the active indicator and redraw. mCurLoadStatus records which indicator is active between a
 * request and its notifyAdapter call.
 */
package com.qx.wz.qxwz.biz.invite;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.InviteListInfo;
import com.qx.wz.qxwz.bean.InviteRule;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.biz.partner.reward.views.ShareView;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InviteView extends InviteContract.View implements SwipeRefreshView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener {
    @BindView(R.id.invite_rule)
    TextView                      mInviteRule;
    @BindView(R.id.invite_empty)
    NestedScrollView              mEmptyView;
    @BindView(R.id.invite_listview)
    ListView                      mListView;
    @BindView(R.id.invite_swipe)
    SwipeRefreshView              mSwipe;

    private InviteContract.Presenter mPresenter;
    protected InviteAdapter       mAdapter;

    protected final int IDLE = 0;
    protected final int LOADMORE = 1;
    protected final int REFRESH = 2;
    protected int       mCurLoadStatus = IDLE;//0:未加载  1:正在加载更多 2:正在刷新

    public InviteView(Context context, android.view.View rootView, InviteContract.Presenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
        // setView must fill the bound view fields, since mSwipe is used on the next line.
        // Registering both listeners lets the swipe layout call back on pull and on scroll to the
        // end.
        setView(rootView);
        mSwipe.setOnLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        // Must run before notifyAdapter, which reads mAdapter; the presenter calls it from
        // subscribe.
        mAdapter = new InviteAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void updateRuleInfo(InviteRule inviteRule) {
        mInviteRule.setText(Html.fromHtml(inviteRule.getRule()));
    }

    @Override
    public void onRefresh() {
        Logger.t(TAG).d("onRefresh");
        // mCurLoadStatus is not changed here, and any value other than LOADMORE makes
        // notifyAdapter stop the refreshing spinner.
        mPresenter.getInviteList();
    }

    @Override
    public void onLoadMore() {
        Logger.t(TAG).d("onLoadMore");
        // Set before the request so that notifyAdapter stops the load-more loader rather than the
        // refresh spinner.
        mCurLoadStatus = LOADMORE;
        mSwipe.setLoading(true);
        mPresenter.getMoreInviteList();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position,
                            long id) {
        // Only reports the tap to Sensors Data auto-tracking; nothing else happens on click.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void showShareCenterDialog(ShareInfo shareInfo, String path) {
        // mContext must be an Activity here, or the cast throws ClassCastException.
        ShareView.startShare(shareInfo,(Activity) mContext);
    }

    @Override
    public void showShareButtomDialog(ShareInfo shareInfo) {
        ShareView.startShare(shareInfo,(Activity) mContext);
    }

    @Override
    public void notifyAdapter() {
        // For example, an empty list after a failed first load shows the empty view and hides the
        // list.
        if (mAdapter.getCount() == 0) {
            mEmptyView.setVisibility(android.view.View.VISIBLE);
            mListView.setVisibility(android.view.View.GONE);
        } else {
            mEmptyView.setVisibility(android.view.View.GONE);
            mListView.setVisibility(android.view.View.VISIBLE);
        }

        // With LOADMORE, set by onLoadMore, the loading state is cleared; with IDLE or REFRESH the
        // refreshing spinner is stopped instead.
        if (mCurLoadStatus != LOADMORE) {
            mSwipe.setRefreshing(false);
        } else {
            mSwipe.setLoading(false);
        }

        // Reset so the next result is matched to whichever action starts next.
        mCurLoadStatus = IDLE;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Has no list of its own. Every getCount and getItem call asks the presenter, so a replaced or
     * cleared list shows up after notifyDataSetChanged.
     */
    public class InviteAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPresenter.getAdapterList().size();
        }

        @Override
        public InviteListInfo.InviteListBean getItem(int position) {
            return mPresenter.getAdapterList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public android.view.View getView(int position, android.view.View view, ViewGroup viewGroup) {
            // Inflates a row and caches its three TextViews in a ViewHolder under R.id.tag_first
            // only when no recycled view is given; recycled rows reuse the cached holder.
            if (view == null) {
                ViewHolder mViewer = new ViewHolder();
                view = Static.INFLATER.inflate(R.layout.item_listview_invite, null);
                mViewer.inviteNumber = (TextView) view.findViewById(R.id.item_invite_number);
                mViewer.invitePhone = (TextView) view.findViewById(R.id.item_invite_phone);
                mViewer.inviteTime = (TextView) view.findViewById(R.id.item_invite_time);
                view.setTag(R.id.tag_first, mViewer);
            }

            ViewHolder viewer = (ViewHolder) view.getTag(R.id.tag_first);

            InviteListInfo.InviteListBean data = getItem(position);
            // Shows the row number with a dot, so row 3 shows as "3.".
            viewer.inviteNumber.setText(String.valueOf(data.getRow())+ ".");
            // The invitee name and the creation time are put into formatted string resources.
            viewer.invitePhone.setText(mContext.getString(R.string.invite_item_phone,data.getInviteeName()));
            viewer.inviteTime.setText(mContext.getString(R.string.invite_item_time,data.getGmtCreate()));

            return view;
        }
    }

    protected class ViewHolder {
        public TextView inviteNumber;
        public TextView invitePhone;
        public TextView inviteTime;

    }
}
