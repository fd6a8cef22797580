/*
 * A bottom-anchored confirmation dialog that shows an optional message from its arguments above a
 * cancel button and a go-ahead button. Both buttons dismiss the dialog. Only the go-ahead button
 * also calls the registered listener, and only if one is still set. The listener is dropped when
 * the view is destroyed. Every click is reported to Sensors Data auto-tracking.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PayInterceptDialogFragment extends QxwzBaseDialogFragment implements View.OnClickListener {
    private TextView mTvContentView;
    private TextView mTvPosTv;
    private TextView mTvCancelView;
    private PayInterceptListener mPayInterceptListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated into the container without a third argument. Any text it sets in
        // content_tv stays unless the arguments supply a message.
        return inflater.inflate(R.layout.dialog_payintercept_alert, container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog exists. This removes the title bar and applies the
        // bottom, full-width style.
        setStyle(STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog(view);
    }

    private void initDialog(View view){
        mTvContentView = (TextView) view.findViewById(R.id.content_tv);
        mTvPosTv = view.findViewById(R.id.pos_tv);
        mTvCancelView = view.findViewById(R.id.neg_tv);

        mTvCancelView.setOnClickListener(this);
        mTvPosTv.setOnClickListener(this);

        initialParams();
    }

    /**
     * With no arguments, or with a blank message under "pay_intercept_msg", the layout's default
     * content text stays unchanged.
     */
    private void initialParams() {
        Bundle bundle = getArguments();
        if(ObjectUtil.nonNull(bundle)){
            String text = bundle.getString("pay_intercept_msg");
            if(StringUtil.isNotBlank(text)){
                mTvContentView.setText(text);
            }
        }
    }

    /**
     * The listener is set from outside and cleared in onDestroyView. After the view is recreated
     * it must be set again, or a go-ahead click does nothing beyond dismissing.
     */
    public void setPayInterceptListener(PayInterceptListener mPayInterceptListener) {
        this.mPayInterceptListener = mPayInterceptListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mPayInterceptListener = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Clicks on views other than the two buttons do nothing here but are still tracked below.
        switch (v.getId()){
            case R.id.neg_tv:
                dismiss();
                break;
            case R.id.pos_tv:
                // The dialog is dismissed before the listener runs, so the callback acts on a
                // closing dialog.
                dismiss();
                if (ObjectUtil.nonNull(mPayInterceptListener)) {
                    mPayInterceptListener.onGoViewClick();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface PayInterceptListener {
        void onGoViewClick();
    }
}
