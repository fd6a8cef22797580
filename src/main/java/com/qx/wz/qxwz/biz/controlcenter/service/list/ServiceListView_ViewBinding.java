/*
 * Connects ServiceListView's annotated fields and its search-button click to the inflated layout.
 * The constructor looks up each required view by id in source and assigns it to the target's
 * fields. It then routes clicks on ll_search_bt to clickGoSearch through a listener that ignores
 * rapid repeat taps. unbind reverses this by nulling the fields and removing the click listener.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class ServiceListView_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, so a second unbind can be detected.
	 */
	private ServiceListView target;

	/**
	 * Kept so unbind can remove the click listener it set.
	 */
	private View llSearchBtView;

	@UiThread
	public ServiceListView_ViewBinding(final ServiceListView target, View source) {
		this.target = target;

		target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'mListView'", ListView.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyView'", LinearLayout.class);
		target.mSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchView'", LinearLayout.class);
		target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearch'", EditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.ll_search_bt, "method 'clickGoSearch'");
		llSearchBtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickGoSearch();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ServiceListView target = this.target;
		// Unbinding twice throws instead of clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mListView = null;
		target.mEmptyView = null;
		target.mSearchView = null;
		target.mTvMessage = null;
		target.mEtSearch = null;

		llSearchBtView.setOnClickListener(null);
		llSearchBtView = null;
	}
}
