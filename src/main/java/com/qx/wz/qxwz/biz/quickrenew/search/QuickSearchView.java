/*
 * Drives the quick renew search form. It checks the typed key, asks the presenter to search and,
 * on success, opens the order confirmation page with the found account. A failure puts the server
 * message in a warning line. Clearing the input hides that warning again through the TextWatcher
 * that initViews registers. A second link opens the user's own renew list.
 */
package com.qx.wz.qxwz.biz.quickrenew.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.DskAccount;
import com.qx.wz.qxwz.bean.NoticeBean;
import com.qx.wz.qxwz.bean.QuickRenewSearchBean;
import com.qx.wz.qxwz.biz.quickrenew.list.QuickRenewActivity;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: <qucik renew search view>.
 */
public class QuickSearchView extends QuickSearchContract.View implements TextWatcher {
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    @BindView(R.id.tv_warning)
    TextView mTvWarning;


    private QuickSearchContract.Presenter mPresenter;

    public QuickSearchView(Context mContext, View view, QuickSearchContract.Presenter presenter) {
        this.mContext = mContext;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initViews() {
        mEtSearchContent.addTextChangedListener(this);
        mTvNotice.setText(ResManager.get().queryDocmentItem(R.string.code_quick_renew_info_tips));
    }

    @Override
    public void searchSuccess(QuickRenewSearchBean result) {
        // The list holds at most one account. A null result or null inner result still navigates,
        // with accounts sent as the empty JSON array "[]".
        List<DskAccount> dataList = new ArrayList<>();

        if (ObjectUtil.nonNull(result) && ObjectUtil.nonNull(result.getResult())) {
            dataList.add(new DskAccount(result.getResult().getSiId(), result.getResult().getDskName()));
        }
        WritableMap params = Arguments.createMap();
        // Both values go to the React Native side as strings, the flag as "true" and the accounts
        // as JSON text, not as a boolean or an array.
        params.putString("quickRenew", "true");
        params.putString("accounts", JSON.toJSONString(dataList));
        RNJumpUtil.goConfirmOrderRenew(params);
    }

    @Override
    public void searchFailure(RxException e) {
        // A null error or a blank message leaves the warning line as it was.
        if (ObjectUtil.nonNull(e) && StringUtil.isNotBlank(e.getMsg())) {
            mTvWarning.setText(e.getMsg());
            mTvWarning.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_qucik_renew_mine)
    public void goMine(View view) {
        QuickRenewActivity.startRouterActivity(getContext(), 0);
    }

    @OnClick(R.id.tv_submit)
    public void goSearch(View view) {
        // Stays true unless a non-blank key is sent, so a null field, null text or whitespace-only
        // input all end in the empty-content toast.
        boolean emptyFlag = true;

        if (ObjectUtil.nonNull(mEtSearchContent) && ObjectUtil.nonNull(mEtSearchContent.getText())) {
            String searchKey = mEtSearchContent.getText().toString();

            if (StringUtil.isNotBlank(searchKey)) {
                // Blankness is checked on the raw text but the trimmed text is sent, so "  AB12 "
                // searches for "AB12".
                mPresenter.goSearch(searchKey.trim());
                emptyFlag = false;
            }
        }

        if (emptyFlag) {
            AppToast.showToast(mContext.getString(R.string.quick_search_null_content));
        }
    }

    @Override
    public void getNoticeSuccess(NoticeBean result) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empties and hides the warning only once the input is blank; editing a non-empty key
        // keeps an earlier error visible.
        if (ObjectUtil.isNull(s) || StringUtil.isBlank(s.toString()) || s.toString().isEmpty()) {
            mTvWarning.setText("");
            mTvWarning.setVisibility(View.GONE);
        }
    }
}
