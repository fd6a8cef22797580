/*
 * Dialog for one documented route, received as a Parcelable under "routedoc" in the fragment
 * arguments. It shows the route's description, base URL and login flag, plus one input row for
 * each parameter. Each row is tagged with its Param. Typing in any row calls updateUrl, which
 * rebuilds the previewed URL. The jump button builds the same URL, saves it under
 * "URL_LAB_ROUTER_URL", and passes it to the provider at "/provider/lab". It then dismisses
 * itself. RouterFragmentDialog reads the same preference key, so the free-form dialog later opens
 * with this URL.
 */
package com.qx.wz.lab.router;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.base.BaseDialogFragment;
import com.qx.wz.lab.R;
import com.qx.wz.lab.router.provider.LabProvider;
import com.qx.wz.lab.router.util.RouterUtil;
import com.qx.wz.logger.Logger;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class RouterExactFragmentDialog extends BaseDialogFragment {
    /**
     * Stays null when there are no arguments; initDialog then leaves the layout unfilled and sets
     * no listeners, including the jump button.
     */
    private RouteDoc mRouteDoc;
    private TextView mTvPath;
    private LinearLayout mLlParamscontainer;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onCreateView, which runs before onViewCreated, so the route is set by the
            // time initDialog uses it.
            mRouteDoc = bundle.getParcelable("routedoc");
        }
        return inflater.inflate(R.layout.dialog_routerexact_selector, container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog(view);
    }

    private void initDialog(View view) {
        if(mRouteDoc != null) {
            TextView name = view.findViewById(R.id.tv_router_name);
            name.setText(mRouteDoc.getDescription());
            mTvPath =  view.findViewById(R.id.tv_router_path);
            // Kept as a field because updateUrl rewrites this text on every edit; it starts as the
            // base URL with no parameters.
            mTvPath.setText(RouterUtil.getUrl(mRouteDoc));

            TextView login = view.findViewById(R.id.tv_router_needlogin);
            // Only a mark of exactly 1000 is shown as needing login; every other value is shown as
            // not needing it.
            login.setText("是否需要登录：" +(mRouteDoc.getMark() == 1000 ? "是" :"否"));

            mLlParamscontainer = view.findViewById(R.id.ll_router_paramscontainer);
            // A null or empty parameter list hides the parameters heading and leaves the container
            // empty, so jump sends the base URL unchanged.
            if(mRouteDoc.getParams() != null && mRouteDoc.getParams().size()>0) {
                Logger.d("getParams size : "+mRouteDoc.getParams().size());
                for(RouteDoc.Param param : mRouteDoc.getParams()) {
                    // Each row is inflated without a parent and added to the container below, one
                    // row per Param in list order.
                    View inflate = Static.INFLATER.inflate(R.layout.item_router_input, null);
                    TextView param_key = inflate.findViewById(R.id.tv_param_key);
                    param_key.setText(param.getKey()+"("+param.getType()+")");
                    EditText param_value = inflate.findViewById(R.id.tv_param_value);
                    param_value.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                           // Every edit rebuilds the whole URL from all rows, not only the changed
                           // one, so the preview always matches the current inputs.
                           updateUrl();
                        }
                    });
                    // The tag lets the jump handler and updateUrl recover each row's key from the
                    // row itself, with no separate list kept in step with the children.
                    inflate.setTag(param);
                    mLlParamscontainer.addView(inflate);
                }
            } else {
                view.findViewById(R.id.tv_router_params_title).setVisibility(View.GONE);
            }

            Button button = view.findViewById(R.id.bt_jump);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Collects only non-empty values; for rows a="1" and b="", only a reaches
                    // addKey. A HashMap has no ordering, so row order is not kept for the appended
                    // keys.
                    HashMap<String,String> params = new HashMap<>();
                    int childCount = mLlParamscontainer.getChildCount();
                    String url = RouterUtil.getUrl(mRouteDoc);
                    for(int i = 0; i < childCount; i++) {
                        View view = mLlParamscontainer.getChildAt(i);
                        EditText editText = view.findViewById(R.id.tv_param_value);
                        RouteDoc.Param param = (RouteDoc.Param)view.getTag();
                        String key = param.getKey();
                        String paramValue = editText.getText().toString();
                        if(!TextUtils.isEmpty(paramValue)) {
                            params.put(key,paramValue);
                        }
                    }
                    url = RouterUtil.addKey(url,params);
                    Logger.d("jump url : "+url);
                    // Written under the key that RouterFragmentDialog restores, so the free-form
                    // dialog shows this URL next.
                    SharedUtil.setPreferStr("URL_LAB_ROUTER_URL", url);
                    LabProvider provider = (LabProvider) ARouter.getInstance()
                            .build("/provider/lab").navigation();
                    // The dialog's context is passed before dismiss, while the fragment is still
                    // attached.
                    provider.routerDispatcher(getContext(),url);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    /**
     * Repeats the jump handler's loop, but only updates the preview; the two must stay in step so
     * that the shown URL is the one jump sends.
     */
    private void updateUrl() {
        HashMap<String,String> params = new HashMap<>();
        int childCount = mLlParamscontainer.getChildCount();
        String url = RouterUtil.getUrl(mRouteDoc);
        for(int i = 0; i < childCount; i++) {
            View view = mLlParamscontainer.getChildAt(i);
            EditText editText = view.findViewById(R.id.tv_param_value);
            RouteDoc.Param param = (RouteDoc.Param)view.getTag();
            String key = param.getKey();
            String paramValue = editText.getText().toString();
            if(!TextUtils.isEmpty(paramValue)) {
                params.put(key,paramValue);
            }
        }
        url = RouterUtil.addKey(url,params);
        mTvPath.setText(url);
    }

    @Override
    public void onStart() {
        // Runs each time the dialog starts, before super: a transparent background lets the
        // layout's own background show, and the window is centered, full-width and sized to its
        // content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
