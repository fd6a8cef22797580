/*
 * Shows a URL-entry dialog and opens the entered address through the router path "/info/web" with
 * FLAG_ACTIVITY_CLEAR_TOP. The field is prefilled from the preference key "URL_LAB_H5_URL"; only
 * when that is blank does it use the text of the clipboard's first item. The jump button always
 * writes the field text back to the same key before checking it, so the next opening shows the
 * last entry. The clear control empties both the field and the stored value. onStart resizes the
 * window to full width and two fifths of the screen height.
 */
package com.qx.wz.lab.h5;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class H5FragmentDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mTvClearAll;
    private ImageView mIvClose;
    private EditText mEtContent;
    private Button mBtJump;
    /**
     * Last text taken from the field; it is written to the preference on clear and on jump.
     */
    private String mContent;
    private String mTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_h5_selector, container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        initDialog(view);
    }

    private void initDialog(View view) {
        TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
        tv_title.setText("H5跳转");
        mTvClearAll = (TextView) view.findViewById(R.id.tv_clearall);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mEtContent = (EditText) view.findViewById(R.id.et_content);
        //读取历史记录中缓存的url记录
        String url_cache = SharedUtil.getPreferStr("URL_LAB_H5_URL");
        if (StringUtil.isNotBlank(url_cache)) {
            mEtContent.setText(url_cache);
            mEtContent.setSelection(url_cache.length());
        } else {
            //检查剪切板中是否有url
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = cmb.getPrimaryClip();
            if (ObjectUtil.nonNull(primaryClip) && primaryClip.getItemCount() > 0) {
                ClipData.Item itemAt = primaryClip.getItemAt(0);
                CharSequence clipText = itemAt.getText();
                if (clipText != null) {
                    String text = clipText.toString();
                    mEtContent.setText(text);
                }
            }
        }
        mBtJump = (Button) view.findViewById(R.id.bt_jump);
        mTvClearAll.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mBtJump.setOnClickListener(this);
    }

    @Override
    public void onStart() {

        Window window = getDialog().getWindow();
        // The window background is made fully transparent, so only the inflated layout is visible
        // around the content.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //获取屏幕设置弹窗根据屏幕大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = ScreenUtil.getScreenHeight(getActivity());
        // The height is a fraction of the screen height, for example 1920 * 2 / 5 = 768 pixels;
        // the width fills the screen.
        params.height = height * 2 / 5;
        window.setAttributes(params);
        super.onStart();

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // 清空输入框
        if (id == R.id.tv_clearall) {
            mContent = "";
            mEtContent.setText("");
            SharedUtil.setPreferStr("URL_LAB_H5_URL", mContent);
        } else if (id == R.id.iv_close) {//关闭弹窗
            dismiss();
        } else if (id == R.id.bt_jump) {  //跳转H5页面
            // If the field or its text is null, mContent keeps its previous value rather than
            // becoming empty.
            if (ObjectUtil.nonNull(mEtContent) && ObjectUtil.nonNull(mEtContent.getText())) {
                mContent = mEtContent.getText().toString();
            }
            // The value is stored before the blank check, so a blank entry also clears the cache
            // and the next opening falls back to the clipboard.
            SharedUtil.setPreferStr("URL_LAB_H5_URL", mContent);
            if (StringUtil.isNotBlank(mContent)) {
                // The dialog is dismissed only for a non-blank URL; a blank one leaves it open and
                // shows a toast.
                dismiss();
                ARouter.getInstance().build("/info/web")
                        .withString("url", mContent)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(getActivity());
            } else {
                AppToast.showToast("URL地址不能为空！！！");
            }
        }
        // Tracking runs after every branch, including close and clear.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
