/*
 * Declares the two abstract classes that connect the search screen. The View receives display
 * commands and result callbacks. The Presenter, typed to that View, exposes search, paging and
 * keyword requests, along with the success and failure callbacks the data repository calls when a
 * request completes. Each success and failure method on the Presenter has a same-named View
 * method, and ProductServicePresenter forwards to it.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.service;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.qxwz.bean.ProductServiceSearchBean;

import java.util.List;

interface ProductServiceContract extends IContract {
	
	abstract class View extends BaseView{
		public abstract void showSearchResultView();
		public abstract void showHotWordsAndRecordView();
		public abstract void noMoreData();
		public abstract void initView();
		/**
		 * showRefreshStart and showRefreshFinish are not public, so they can only be implemented
		 * or called from within this package.
		 */
		abstract void showRefreshStart();
		abstract void showRefreshFinish();
		public abstract void showAssociationalWordView();
		public abstract void getHotKeysSuccess(HotKey hotKey);
		public abstract void getHotKeysFail(RxException e);
		public abstract void getAssociativeKeysSuccess(ProductServiceSearchBean productOptionalSearch);
		public abstract void getAssociativeKeysFail(RxException e);

		public abstract void getListSuccess();


		public abstract void getListFail( RxException e);
	}

	
	abstract class Presenter extends BasePresenter<ProductServiceContract.View> {
		public abstract void getHotKeys();
		public abstract void getAssociativeKeys(String str);
		public abstract void getHotKeysSuccess(HotKey hotKey);
		public abstract void getHotKeysFail(RxException e);
		public abstract void getAssociativeKeysSuccess(ProductServiceSearchBean productOptionalSearch);
		public abstract void getAssociativeKeysFail(RxException e);
		public abstract void getList(String searchKey);
		public abstract void noMoreData();
		public abstract void getMoreList();

		public abstract void getListSuccess();

		public abstract List<ProductServiceSearchBean.ListBean> getAdapterList();

		public abstract void getListFail( RxException e);

		public abstract int getTotalCount( );
	}

}
