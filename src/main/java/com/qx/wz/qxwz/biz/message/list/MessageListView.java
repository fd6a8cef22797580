/*
 * Drives the message ListView with pull-to-refresh and load-more, reading items straight from the
 * presenter's list on every adapter call. On the unread list, a click first sends a read request
 * and opens the detail page only once that succeeds. On the read list, a click opens the page
 * directly. notifyAdapter is where the empty state, indicator state and row redraws are settled
 * after each response.
 */
package com.qx.wz.qxwz.biz.message.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.MessageListRpc;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageListView extends MessageListContract.View implements SwipeRefreshView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

	@BindView(R.id.message_listview)
	ListView mListView;

	@BindView(R.id.message_empty)
	View mEmptyView;

	@BindView(R.id.message_swipe)
	SwipeRefreshView mSwipe;

	protected MessageAdapter mAdapter;

	/**
	 * Load states; notifyAdapter uses them to decide which indicator to stop.
	 */
	protected final int IDLE = 0;
    protected final int LOADMORE = 1;
    protected final int REFRESH = 2;
	protected int mCurLoadStatus = IDLE;
	private MessageListContract.Presenter mPresenter;
	private int status;

    /**
     * initViews must still be called before the first notifyAdapter, since the adapter is not
     * created here.
     */
    public MessageListView(Context context, View view, MessageListContract.Presenter presenter, int mStatus) {
		mContext = context;
		mPresenter = presenter;
		status = mStatus;
		setView(view);
		mSwipe.setOnLoadMoreListener(this);
		mSwipe.setOnRefreshListener(this);
	}

    @Override
    public void onRefresh() {
        Logger.d(TAG, "onRefresh");
		mPresenter.getMsgList();
    }

    @Override
	@SensorsDataInstrumented
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Statuses other than the two known values open nothing, but the click is still tracked.
        if(MessageStatus.UNREADED == status){
            // The detail page opens later in readMsgSuccess, after the server has accepted the
            // read.
            MessageListRpc.ListBean bean = mAdapter.getItem(position);
			mPresenter.readMsg(bean);
        } else if(MessageStatus.READED == status){
            MessageListRpc.ListBean bean = mAdapter.getItem(position);
            messageDetail(bean);
        }
		SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
	}

    @Override
    public void readMsgSuccess(MessageListRpc.ListBean bean) {
        messageDetail(bean);
    }

    private void messageDetail(MessageListRpc.ListBean bean){
        // Nothing opens for a null item or one without a detail URL.
        if (ObjectUtil.nonNull(bean) && !TextUtils.isEmpty(bean.getDetailUrl())) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", true);
            intent.putExtra("url", bean.getDetailUrl());
            IntentUtil.startActivity(mContext, intent);
        }
    }

    @Override
    public void onLoadMore() {
        Logger.d(TAG, "onLoadMore");
        // Set to LOADMORE so notifyAdapter stops the load-more indicator rather than the refresh
        // spinner.
        mCurLoadStatus = LOADMORE;
        mSwipe.setLoading(true);
        mPresenter.getMoreMsgList();
    }

    @Override
    public void initViews() {
        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void notifyAdapter() {
        // An empty list swaps in the empty view; the count comes live from the presenter's list.
        if (mAdapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // Any state other than LOADMORE, including refreshes started by a swipe, stops the refresh
        // spinner; the state then returns to IDLE for the next load.
        if (mCurLoadStatus != LOADMORE) {
            mSwipe.setRefreshing(false);
        } else {
            mSwipe.setLoading(false);
        }
        mCurLoadStatus = IDLE;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMsgListFail(RxException error) {
    }

    /**
     * Holds no data of its own; each call reads the repository list through the presenter, so
     * changes show after notifyDataSetChanged.
     */
    public class MessageAdapter extends BaseAdapter {

        public MessageAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return mPresenter.getAdapterList().size();
        }

        @Override
        public MessageListRpc.ListBean getItem(int position) {
            return mPresenter.getAdapterList().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they shift when an item above is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows inflate the item layout and store the holder under tag_first; recycled rows
            // reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Static.INFLATER.inflate(R.layout.item_listview_message, null);
                holder.msgTitle = convertView.findViewById(R.id.item_message_title);
                holder.msgType = convertView.findViewById(R.id.item_message_type);
                holder.msgDate = convertView.findViewById(R.id.item_message_date);
                holder.msgDesc = convertView.findViewById(R.id.item_message_desc);
                convertView.setTag(R.id.tag_first, holder);
            }
            holder = (ViewHolder) convertView.getTag(R.id.tag_first);
            // Cleared first so a recycled row shows no text from its previous item.
            holder.reset();
            MessageListRpc.ListBean bean = getItem(position);
            holder.msgTitle.setText(bean.getMsgTitle());
            holder.msgType.setText(bean.getTemplateType());
            holder.msgDate.setText(bean.getSendTime());
            holder.msgDesc.setText(bean.getMsgText());
            return convertView;
        }
    }

	protected class ViewHolder {
		public TextView msgTitle;

        public TextView msgType;

        public TextView msgDate;

		public TextView msgDesc;

        /**
         * Null checks let reset run on a holder whose views are not all set.
         */
        public void reset() {
            if (ObjectUtil.nonNull(msgTitle))
                msgTitle.setText("");
            if (ObjectUtil.nonNull(msgType))
                msgType.setText("");
            if (ObjectUtil.nonNull(msgDate))
                msgDate.setText("");
            if (ObjectUtil.nonNull(msgDesc))
                msgDesc.setText("");
        }
    }
}
