/*
 * Connects the news view to NewsDataRepository and serves as the repository's callback. Requests
 * for the first or next page go to the repository, and each success or failure is passed on only
 * while a view is attached. The adapter reads the list straight from the repository, so a success
 * only needs to trigger a redraw.
 */
package com.qx.wz.qxwz.biz.news;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.News;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class NewsPresenter<V extends NewsContract.View> extends NewsContract.Presenter implements
		NewsContract.GetNewsCallback {
	private NewsDataRepository mDataCenter;

	public NewsPresenter() {
		mDataCenter = new NewsDataRepository();
	}

	@Override
	public void subscribe() {
		if (ObjectUtil.nonNull(mMvpView)) {
			mMvpView.initViews();
			requestList();
		}
	}

	@Override
	public void getNewsList() {
		requestList();
	}

	private void requestList() {
		mDataCenter.getNewsList(this);
	}

	@Override
	public void getMoreNewsList() {
		mDataCenter.getMoretNewsList(this);
	}

	@Override
	public void getNewsListSuccess(News feedArticle) {
		if (ObjectUtil.nonNull(mMvpView)) {
			mMvpView.notifyAdapter();
		}
	}

	@Override
	public void getNewsListFail(RxException e) {
		if (ObjectUtil.nonNull(mMvpView)) {
			mMvpView.getNewsListFail(e);
		}
	}

	@Override
	public List<News.ListBean> getAdapterList() {
		return mDataCenter.getNewsListBean();
	}

	/**
	 * Later requests and getAdapterList use the repository set here.
	 */
	public void setDataCenter(NewsDataRepository dataCenter) {
		mDataCenter = dataCenter;
	}
}
