/*
 * Drives the news list screen: a pull-to-refresh view with load-more, a ListView and an empty
 * placeholder. A refresh asks the presenter for page one, and reaching the end asks for the next
 * page, recording LOADMORE so that notifyAdapter later stops the right spinner. The adapter holds
 * no data of its own and reads the presenter's list on every call. That leaves notifyAdapter,
 * called after each successful load, to switch between list and empty view, stop the spinner and
 * redraw. Tapping a row with a URL opens it in a web view screen.
 */
package com.qx.wz.qxwz.biz.news;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.News;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewsView extends NewsContract.View implements
		SwipeRefreshView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
	@BindView(R.id.news_swipe)
	SwipeRefreshView mSwipe;
	@BindView(R.id.news_listview)
	ListView mListView;
	@BindView(R.id.news_empty)
	View mEmptyView;

	protected NewsAdapter mAdapter;

	protected final int IDLE = 0;
	protected final int LOADMORE = 1;
	protected final int REFRESH = 2;
	/**
	 * Tracks which spinner to stop. Only onLoadMore sets LOADMORE; a refresh leaves it IDLE, which
	 * notifyAdapter treats as a refresh.
	 */
	protected int mCurLoadStatus = IDLE;

	private NewsContract.Presenter mPresenter;

	public NewsView(Context context, View view, NewsContract.Presenter presenter) {
		mContext = context;
		mPresenter = presenter;
		setView(view);

		mSwipe.setOnLoadMoreListener(this);
		mSwipe.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
		Logger.d(TAG, "onRefresh");
		mPresenter.getNewsList();
	}

	@Override
	public void onLoadMore() {
		Logger.d(TAG, "onLoadMore");
		mCurLoadStatus = LOADMORE;
		mSwipe.setLoading(true);
		mPresenter.getMoreNewsList();
	}

	@Override
	public void initViews() {
		mAdapter = new NewsAdapter();
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(this);
	}

	@Override
	public void notifyAdapter() {
		// With zero items the empty view replaces the list. For example, if a refresh returns no
		// items, the list was cleared and the count is 0.
		if (0 == mAdapter.getCount()) {
			mEmptyView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		} else {
			mEmptyView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}

		// Any status other than LOADMORE counts as a refresh, so the refresh spinner stops. The
		// status then resets to IDLE for the next request.
		if (mCurLoadStatus != LOADMORE) {
			mSwipe.setRefreshing(false);
		} else {
			mSwipe.setLoading(false);
		}

		mCurLoadStatus = IDLE;

		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void getNewsListFail(RxException e) {

	}

	@Override
	@SensorsDataInstrumented
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// A row without a URL opens nothing, but the tracking call below still runs for every
		// click.
		News.ListBean bean = mAdapter.getItem(position);
		if (ObjectUtil.nonNull(bean) && !TextUtils.isEmpty(bean.getUrl())) {
			Intent intent = new Intent(mContext, WebViewActivity.class);
			intent.putExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", true);
			intent.putExtra("url", bean.getUrl());
			IntentUtil.startActivity(mContext, intent);
		}
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	protected class ViewHolder {
		public TextView newsTitle;
		public TextView newsDate;
		public ImageView newsImg;

		/**
		 * Clears a recycled row's texts and image before it is refilled, so nothing from its
		 * previous item shows while a new image loads.
		 */
		public void reset() {
			if (ObjectUtil.nonNull(newsTitle)) {
				newsTitle.setText("");
			}

			if (ObjectUtil.nonNull(newsDate)) {
				newsDate.setText("");
			}

			if (ObjectUtil.nonNull(newsImg)) {
				newsImg.setImageBitmap(null);
			}
		}
	}

	public class NewsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mPresenter.getAdapterList().size();
		}

		@Override
		public News.ListBean getItem(int position) {
			return mPresenter.getAdapterList().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// No parent is given, so the row layout's own root layout attributes are not
				// applied.
				convertView = Static.INFLATER.inflate(R.layout.item_listview_news, null);
				holder.newsTitle = (TextView) convertView.findViewById(R.id.item_news_title);
				holder.newsDate = (TextView) convertView.findViewById(R.id.item_news_date);
				holder.newsImg = (ImageView) convertView.findViewById(R.id.item_news_img);

				// The holder is stored under a tag key and read back below for both new and
				// recycled rows.
				convertView.setTag(R.id.tag_first, holder);
			}

			holder = (ViewHolder) convertView.getTag(R.id.tag_first);
			holder.reset();

			News.ListBean b = getItem(position);
			holder.newsTitle.setText(b.getTitle());
			holder.newsDate.setText(b.getDate());

			// Only an icon string beginning with "http" goes to the image loader, along with the
			// preview and fail drawables. An empty or other icon shows the fail drawable at once.
			if (!TextUtils.isEmpty(b.getSourceIcon()) && b.getSourceIcon().startsWith("http")) {
				PicassoUtil.loadImgCenterCrop(b.getSourceIcon(), R.drawable.layer_drawable_preview,
						R.drawable.layer_drawable_fail, holder.newsImg);
			} else {
				holder.newsImg.setImageResource(R.drawable.layer_drawable_fail);
			}

			return convertView;
		}
	}
}
