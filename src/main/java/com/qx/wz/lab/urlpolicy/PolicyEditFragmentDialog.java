/*
 * Dialog for creating or editing a URL policy made of a name plus server, console and H5 URLs.
 * onCreateView inflates the layout, prefills the URLs from Config and wires the buttons.
 * onViewCreated, which runs after it, reads the "model" and "index" arguments and either fills a
 * default name with Config URLs or copies the fields of the policy passed under KEY_POLICY. On OK
 * the server and console URLs must be http or https URLs and the H5 URL must be non-empty. The
 * result then goes to the OnPolicyEditCompleted listener and the dialog closes.
 */
package com.qx.wz.lab.urlpolicy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.base.AppToast;
import com.qx.wz.base.BaseDialogFragment;
import com.qx.wz.lab.R;
import com.qx.wz.net.config.Config;
import com.qx.wz.utils.appconfig.UrlPolicyRpc;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 编辑policy
 */
public class PolicyEditFragmentDialog extends BaseDialogFragment {

    //编辑模式
    public static final int MODE_EDIT = 1000;
    /**
     * Compared against the "model" argument. Any other value, including the default 0, selects
     * edit mode.
     */
    public static final int MODE_CREATE = 1001;

    public static final String KEY_POLICY = "KEY_POLICY";//当前编辑的policy
    private EditText mEtName;

    //对应RPC服务
    private EditText mEtServerUrl;

    //对应登陆网页
    private EditText mEtConsoleUrl;
    private EditText mEtH5Url;

    private TextView mTvOk;
    private TextView mTvCancel;

    /**
     * Holds MODE_EDIT until onViewCreated overwrites it from the arguments.
     */
    private int mMode = MODE_EDIT;

    /**
     * Set only in edit mode, from the KEY_POLICY argument. OK changes this object in place and
     * hands the same instance to the listener.
     */
    private UrlPolicyRpc mCurPolicy;

    /**
     * Optional. When null, OK still validates the input and dismisses the dialog but reports
     * nothing.
     */
    private OnPolicyEditCompleted mOnPolicyEditCompleted;

    public void setOnPolicyEditCompleted(OnPolicyEditCompleted onPolicyEditCompleted) {
        mOnPolicyEditCompleted = onPolicyEditCompleted;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View view = inflater.inflate(R.layout.frag_policy_edit, container);

        mEtName = (EditText) view.findViewById(R.id.et_policy_name);//名称
        mEtServerUrl = (EditText) view.findViewById(R.id.et_server_url);
        mEtConsoleUrl = (EditText) view.findViewById(R.id.et_console_url);
        mEtH5Url = (EditText) view.findViewById(R.id.et_h5_url);

        //初始值为服务标配
        mEtConsoleUrl.setText(Config.getsConsoleUrl());
        mEtServerUrl.setText(Config.getBaseUrl());
        mEtH5Url.setText(Config.getH5Url());

        mTvOk = (TextView) view.findViewById(R.id.tv_ok);

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String serverUrl = mEtServerUrl.getText().toString();

                if (TextUtils.isEmpty(serverUrl) || !URLUtil.isNetworkUrl(serverUrl)) {
                    AppToast.showToast("请输入合法的server url");
                    // Each early return still reports the click to analytics, so every path
                    // through the handler tracks it exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String consoleUrl = mEtConsoleUrl.getText().toString();
                if (TextUtils.isEmpty(consoleUrl) || !URLUtil.isNetworkUrl(consoleUrl)) {
                    AppToast.showToast("请输入合法的console url");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String h5Url = mEtH5Url.getText().toString();
                // The H5 URL is only checked for emptiness, so any non-empty text passes.
                if (TextUtils.isEmpty(h5Url)) {
                    AppToast.showToast("请输入合法的h5 url");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (null != mOnPolicyEditCompleted) {
                    if (MODE_CREATE == mMode) {
                        // Create mode always builds a fresh policy from the four fields.
                        UrlPolicyRpc urlPolicyRpc = new UrlPolicyRpc();
                        urlPolicyRpc.setPolicyName(mEtName.getText().toString());
                        urlPolicyRpc.setBaseUrl(serverUrl);
                        urlPolicyRpc.setConsoleUrl(consoleUrl);
                        urlPolicyRpc.setH5Url(h5Url);
                        mOnPolicyEditCompleted.policyEditCompleted(urlPolicyRpc);
                    } else {

                        // Edit mode writes the four fields into the policy received in
                        // onViewCreated, so the listener gets the caller's own instance back,
                        // changed.
                        mCurPolicy.setPolicyName(mEtName.getText().toString());
                        mCurPolicy.setBaseUrl(serverUrl);
                        mCurPolicy.setConsoleUrl(consoleUrl);
                        mCurPolicy.setH5Url(h5Url);
                        mOnPolicyEditCompleted.policyEditCompleted(mCurPolicy);
                    }
                }
                // Dismisses only after the listener call, and only when all three URL checks
                // passed.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be set before the dialog is shown. getInt returns 0 for a missing key,
        // so without "model" the dialog takes the edit branch.
        mMode = getArguments().getInt("model");
        int index = getArguments().getInt("index");
        if (MODE_CREATE == mMode) {
            // An index of 2 gives the default name "custom2". A missing index gives "custom0".
            String title = "custom" + String.valueOf(index);
            mEtName.setText(title);
            mEtServerUrl.setText(Config.getBaseUrl());
            // Create mode puts the cursor in the server URL field.
            mEtServerUrl.requestFocus();
            mEtConsoleUrl.setText(Config.getsConsoleUrl());
            mEtH5Url.setText(Config.getH5Url());
        } else {
            // Fields are copied from the parcelable policy. The same object is later edited on OK.
            mCurPolicy = getArguments().getParcelable(KEY_POLICY);
            mEtName.setText(mCurPolicy.getPolicyName());
            mEtServerUrl.setText(mCurPolicy.getBaseUrl());
            mEtConsoleUrl.setText(mCurPolicy.getConsoleUrl());
            mEtH5Url.setText(mCurPolicy.getH5Url());

        }
    }

    @Override
    public void onStart() {
        // Width is the full screen width and height is half the screen height in pixels, so a 1920
        // px tall screen gives 960. These are set before super.onStart, which shows the dialog.
        getDialog().getWindow().getAttributes().width =   getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = getResources().getDisplayMetrics().heightPixels /2 ;
        getDialog().getWindow().setGravity(Gravity.CENTER);
        super.onStart();
    }

    /**
     * 监听编辑完成结果
     */
    public interface OnPolicyEditCompleted {
        /**
         * Called at most once per dialog, on a valid OK, with either the new policy or the edited
         * one.
         */
        void policyEditCompleted(UrlPolicyRpc policy);
    }
}
