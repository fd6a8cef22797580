/*
 * Lets the user pick a redeem code and hands it back to the hosting activity as a result before
 * finishing it. The code comes either from a list passed in the fragment arguments or from a typed
 * code that is verified remotely. The main button has two states, kept in its view tag. In the
 * verify state a click builds a parameter map and sends it through the repository. The
 * repository's success callback reaches the presenter, which shows the result read-only and
 * switches the button to the use state. The "other" text switches back to verify and makes the
 * field editable again.
 */
package com.qx.wz.qxwz.biz.renew.redeem;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RedeemsInfo;
import com.qx.wz.qxwz.bean.RenewRpc;
import com.qx.wz.qxwz.biz.renew.RedeemActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedeemCodeFragment extends Fragment {
    /**
     * The state is stored as an Integer tag under R.id.tag_first, so the click handler can tell
     * whether to verify the typed code or return the verified one.
     */
    private static final int BTN_STATE_VERIFY = 100; //按钮状态：核验
    private static final int BTN_STATE_USE = 101; //按钮状态：使用
    private ListView mListView;
    private TextView mTvVerify;//核验/使用按钮
    private TextView mTvOther;
    private REditText mEtRedeem;

    private List<RedeemsInfo> mRedeemList = new ArrayList<>();
    private RedeemCodeAdapter mAdapter;
    private RedeemDataRepository mDataRepository;
    private RedeemsInfo mRedeemCodeInfoBean;
    private RedeemPresenter mPresenter;
    private View mViewEmpty;
    private RenewRpc mRenewRpc;

    /**
     * Captured in onCreateView before setReadOnly clears it; setEditable puts it back, and without
     * this copy the field could not accept typing again.
     */
    private KeyListener mStoredKeylistener;//编辑框原有的KeyListener，用于恢复可编辑状态

    /**
     * Callback target for RedeemDataRepository. A non-null result switches the UI into the use
     * state, while a null result changes nothing, so the button stays in verify state.
     */
    public class RedeemPresenter {
        public void onRedeemVerifyResult(RedeemsInfo redeemInfo) {
            if (redeemInfo != null) {
                mTvOther.setVisibility(View.VISIBLE);
                mTvVerify.setText(R.string.renew_code_use);
                mTvVerify.setTag(R.id.tag_first, BTN_STATE_USE);
                mViewEmpty.setVisibility(View.GONE);
                String redeemTitle = redeemInfo.getWhenLong() + " " + redeemInfo.getProductName();
                mEtRedeem.setText(redeemTitle);
                // The field now shows a title rather than a code, so it is locked, and
                // mRedeemCodeInfoBean keeps the verified code that the use click will return.
                setReadOnly(mEtRedeem);
                mRedeemCodeInfoBean = redeemInfo;
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so that the repository exists before any verify click in the view can
        // call it.
        mPresenter = new RedeemPresenter();
        mDataRepository = new RedeemDataRepository(mPresenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRenewRpc = bundle.getParcelable("key_renew_rpc");
            if (mRenewRpc != null) {
                // The list from the arguments replaces the empty default and may itself be null,
                // which the view setup and the adapter both handle.
                this.mRedeemList = mRenewRpc.getRedeemInfoList();
            }
        }
    }

    private void setReadOnly(EditText edittext){
        // A null key listener blocks typing while the view stays enabled and clickable.
        edittext.setKeyListener(null);
        edittext.setCursorVisible(false);
    }

    /**
     * Undoes setReadOnly by restoring the saved key listener and cursor and showing the soft
     * keyboard. It adds a click listener so later taps reopen the keyboard, and moves the cursor
     * to the end of the text, which is position 0 after the "other" click clears it.
     */
    public void setEditable(EditText editText) {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        editText.setKeyListener(mStoredKeylistener);
        editText.setCursorVisible(true);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.showSoftInput(editText, 0);
            }
        });
        editText.setSelection(editText.getText().length());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_redeem_code, container, false);
        mEtRedeem = (REditText) view.findViewById(R.id.et_redeem);//输入兑换码
        mStoredKeylistener = mEtRedeem.getKeyListener();

        mTvOther = (TextView) view.findViewById(R.id.tv_other);//其他兑换码
        mTvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to the verify state and clears the shown title, so the next button click
                // verifies whatever is typed.
                mTvVerify.setTag(R.id.tag_first, BTN_STATE_VERIFY);
                mTvVerify.setText(R.string.renew_code_verify);
                mEtRedeem.getText().clear();
                mTvOther.setVisibility(View.GONE);
                setEditable(mEtRedeem);
            }
        });
        mTvVerify = (TextView) view.findViewById(R.id.tv_verify);//核验or使用
        mTvVerify.setTag(R.id.tag_first, BTN_STATE_VERIFY);
        mTvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set before this listener is attached and is only ever replaced by
                // another state, so the unboxing here does not meet a null.
                final int state = (int) mTvVerify.getTag(R.id.tag_first);
                if (BTN_STATE_VERIFY == state) {
                    String redeemNo = mEtRedeem.getText().toString();
                    if (StringUtil.isBlank(redeemNo)) {
                        AppToast.showToast(R.string.renew_input_code_hint);
                    } else {
                        // Without a RenewRpc from the arguments there is nothing to send, so a
                        // verify click silently does nothing.
                        if (mRenewRpc != null) {
                            Map<String, String> paramMap = new HashMap<>();
                            paramMap.put("siId", String.valueOf(mRenewRpc.getSiId()));
                            paramMap.put("dskNames", mRenewRpc.getDskNames());
                            paramMap.put("buyType", mRenewRpc.getBuyType());
                            paramMap.put("buyTotalQuantity", String.valueOf(mRenewRpc.getBuyTotalQuantity()));
                            paramMap.put("redeemNo", redeemNo);
                            // The token is only added for a logged-in user; otherwise the request
                            // goes without one.
                            if (ConfigUtil.isLogin()) {
                                paramMap.put("token", ConfigUtil.getToken());
                            }
                            mDataRepository.redeemVerify(paramMap);
                        }
                    }
                } else if (BTN_STATE_USE == state) {
                    // Returns the code from the last successful verification.
                    postRedeemNo(mRedeemCodeInfoBean);
                }
            }
        });

        mViewEmpty = view.findViewById(R.id.ll_empty);//没有可用兑换码

        mListView = (ListView) view.findViewById(R.id.lv_redeem);
        // With no listed codes the empty view replaces the list and no adapter is created; the
        // presenter hides the empty view again once a typed code is verified.
        if (null == mRedeemList || mRedeemList.size() == 0) {
            mViewEmpty.setVisibility(View.VISIBLE);
            TextView emptyTv = (TextView) view.findViewById(R.id.tv_message);
            emptyTv.setText(getContext().getString(R.string.renew_no_redeem_tips));
            mListView.setVisibility(View.GONE);
        } else {
            mAdapter = new RedeemCodeAdapter();
            mListView.setAdapter(mAdapter);
        }
        return view;
    }

    /**
     * @param redeemCodeInfoBean 兑换码数据源
     */
    private void postRedeemNo(RedeemsInfo redeemCodeInfoBean) {
        // A null bean does nothing and a blank code only shows a toast. Otherwise the code and
        // title go into the result intent with RedeemActivity.CHOOSE_REDEEM_ACTIVITY_CODE as the
        // result code.
        if (!ObjectUtil.isNull(redeemCodeInfoBean)) {
            final String redeemNo = redeemCodeInfoBean.getRedeemNo();
            if (StringUtil.isBlank(redeemNo)) {
                AppToast.showToast(getResources().getString(R.string.renew_number_empty_tips));
            } else {
                // For example, whenLong "3个月" and productName "X" give "3个月 X".
                String redeemTitle = redeemCodeInfoBean.getWhenLong() + " " + redeemCodeInfoBean.getProductName();
                Intent intent = new Intent();
                intent.putExtra("redeemNo", redeemNo);
                intent.putExtra("redeemTitle", redeemTitle);
                getActivity().setResult(RedeemActivity.CHOOSE_REDEEM_ACTIVITY_CODE, intent);
                getActivity().finish();
            }
        }
    }

    class RedeemCodeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives zero rows.
            return mRedeemList == null ? 0 : mRedeemList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the RedeemsInfo; the row click reads the bean from
            // the view tag instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = Static.INFLATER.inflate(R.layout.item_listview_redeem, parent, false);
                viewHolder.tvDay = (TextView) convertView.findViewById(R.id.tv_day);
                viewHolder.tvProduct = (TextView) convertView.findViewById(R.id.tv_product);
                viewHolder.tvOverdue = (TextView) convertView.findViewById(R.id.tv_overdue_time);
                viewHolder.tvNo = (TextView) convertView.findViewById(R.id.tv_redeem_no);
                // Attached once per new row view, and reads the bean from tag_second at click
                // time, so a recycled row sends the bean it currently shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final RedeemsInfo bean = (RedeemsInfo) v.getTag(R.id.tag_second);
                        postRedeemNo(bean);
                    }
                });
                // The holder uses the plain tag while the bean uses tag_second, so neither
                // overwrites the other.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RedeemsInfo bean = mRedeemList.get(position);
            convertView.setTag(R.id.tag_second, bean);
            viewHolder.tvDay.setText(bean.getWhenLong());
            viewHolder.tvProduct.setText(bean.getProductName());
            viewHolder.tvOverdue.setText(bean.getExpirationTime());
            // The code is formatted into the renew_redeem_no string resource.
            viewHolder.tvNo.setText(getContext().getString(R.string.renew_redeem_no, bean.getRedeemNo()));
            return convertView;
        }
    }

    protected class ViewHolder {
        public TextView tvDay;
        public TextView tvProduct;
        public TextView tvOverdue;
        public TextView tvNo;
    }
}
