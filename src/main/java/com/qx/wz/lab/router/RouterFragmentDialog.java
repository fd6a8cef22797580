/*
 * Free-form route-jump dialog. It opens with the URL last saved under "URL_LAB_ROUTER_URL", a key
 * RouterExactFragmentDialog also writes. The clear button empties the field and the close icon
 * dismisses the dialog. The jump button saves a non-blank URL, dismisses the dialog and hands the
 * URL to the LabProvider at "/provider/lab". All three buttons share one click handler, which
 * branches on the view id.
 */
package com.qx.wz.lab.router;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.base.AppToast;
import com.qx.wz.base.BaseDialogFragment;
import com.qx.wz.lab.R;
import com.qx.wz.lab.router.provider.LabProvider;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RouterFragmentDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView mTvClearAll;
    private ImageView mIvClose;
    private EditText mEtContent;
    private Button mBtJump;
    private String mContent;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The title text is set in code in initDialog rather than coming from this layout.
        return inflater.inflate(R.layout.dialog_h5_selector, container);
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
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText("路由跳转");
        mTvClearAll = view.findViewById(R.id.tv_clearall);
        mIvClose = view.findViewById(R.id.iv_close);
        mEtContent = view.findViewById(R.id.et_content);
        // Restores the last jumped-to URL, whether it was entered here or built in the exact-route
        // dialog, with the cursor placed at its end.
        String url = SharedUtil.getPreferStr("URL_LAB_ROUTER_URL");
        if (!TextUtils.isEmpty(url)) {
            mEtContent.setText(url);
            mEtContent.setSelection(url.length());
        }
        mBtJump = view.findViewById(R.id.bt_jump);
        mTvClearAll.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mBtJump.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is two fifths of the screen height using integer arithmetic; for a 1920-pixel
        // screen that is 1920 * 2 / 5 = 768 pixels.
        windowParams.height = ScreenUtil.getScreenHeight(getActivity()) * 2 / 5;
        window.setAttributes(windowParams);
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clearall) {
            // Resetting mContent as well keeps a later jump with an empty field from reusing the
            // old value if the text read below is skipped.
            mContent = "";
            mEtContent.setText("");
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.bt_jump) {
            // The text is read at click time; if the field or its text is null, mContent keeps its
            // previous value.
            if (ObjectUtil.nonNull(mEtContent) && ObjectUtil.nonNull(mEtContent.getText())) {
                mContent = mEtContent.getText().toString();
            }
            if (StringUtil.isNotBlank(mContent)) {
                SharedUtil.setPreferStr("URL_LAB_ROUTER_URL", mContent);
                // The dialog is dismissed before dispatch, and the activity rather than the
                // dialog's context is passed to the provider.
                dismiss();
                LabProvider provider = (LabProvider) ARouter.getInstance()
                        .build("/provider/lab").navigation();
                provider.routerDispatcher(getActivity(), mContent);
            } else {
                // A blank or whitespace-only URL shows a toast and leaves the dialog open with
                // nothing saved.
                AppToast.showToast("URL地址不能为空！！！");
            }
        }
        // Tracks every click, including close, clear and rejected jumps.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
