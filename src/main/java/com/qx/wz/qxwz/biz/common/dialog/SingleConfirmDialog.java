/*
 * Builds a one-button confirmation dialog from a layout: the nested Builder collects texts and a
 * listener, and create inflates dialog_confirm, fills it, sizes the window and wires the buttons.
 * The returned dialog is not shown; the caller shows it. The OK view cancels the dialog and then
 * calls the listener, while the cancel view only cancels. Back presses and outside touches also
 * close it without calling the listener.
 */
package com.qx.wz.qxwz.biz.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qx.wz.base.BaseDialog;
import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Only the theme-taking constructor exists; Builder.create makes each instance with
 * R.style.dialog.
 */
public class SingleConfirmDialog extends BaseDialog {

    public SingleConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each create call inflates a fresh layout and makes a new dialog, so one builder can produce
     * several independent dialogs.
     */
    public static class Builder {
        private String mTitle;
        private String mBody;
        private String mPositive;
        private String mDesc;

        /**
         * Gravity and width fraction have no setters, so each dialog is centered at 90 percent of
         * screen width.
         */
        private int mGravity = Gravity.CENTER;
        private float mWidth = 0.9f;

        private Context context;

        /**
         * The context must be an Activity, because setDialogGravity casts it to read the screen
         * size.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public String getTitle() {
            return mTitle;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public String getBody() {
            return mBody;
        }

        public Builder setBody(String body) {
            mBody = body;
            return this;
        }

        public String getPositive() {
            return mPositive;
        }

        public Builder setPositive(String positive) {
            mPositive = positive;
            return this;
        }

        public String getDesc() {
            return mDesc;
        }

        public Builder setDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Builder setOnClickListener(SingleConfirmDialog.Builder.OnButtonClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return this;
        }

        /**
         * Read when OK is tapped rather than when create runs, so a listener set after create
         * still applies.
         */
        private SingleConfirmDialog.Builder.OnButtonClickListener mOnClickListener;


        public interface OnButtonClickListener {
            void onPositiveClick();
        }


        public SingleConfirmDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.dialog_confirm, null);
            TextView title = (TextView) layout.findViewById(R.id.comfirm_title);
            TextView body = (TextView) layout.findViewById(R.id.comfirm_body);
            final TextView ok = (TextView) layout.findViewById(R.id.comfirm_ok);
            TextView cancel = (TextView) layout.findViewById(R.id.comfirm_cancel);
            TextView desc = (TextView) layout.findViewById(R.id.comfirm_desc);
            // Empty or null texts leave the layout's own text in place.
            if (!TextUtils.isEmpty(mTitle)) {
                title.setText(mTitle);
            }
            if (!TextUtils.isEmpty(mBody)) {
                body.setText(mBody);
            }
            if (!TextUtils.isEmpty(mPositive)) {
                ok.setText(mPositive);
            }
            if (!TextUtils.isEmpty(mDesc)) {
                // The description is parsed as HTML, so markup in it renders as styled text.
                desc.setText(Html.fromHtml(mDesc));
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final SingleConfirmDialog dialog = new SingleConfirmDialog(this.context, R.style.dialog);
            dialog.setContentView(layout, layoutParams);
            // Being cancelable and closing on outside touch means the dialog can go away without
            // any button and without calling the listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // Window attributes are set before the dialog is shown, so they take effect when it
            // appears.
            setDialogGravity(dialog);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Cancel comes before the listener, so the listener runs with the dialog
                    // already closing.
                    dialog.cancel();
                    if (ObjectUtil.nonNull(mOnClickListener)) {
                        mOnClickListener.onPositiveClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dialog.cancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return dialog;
        }

        /**
         * 设置参数，如果要使用WindowManager.LayoutParams的一些参数请在调用此方法后进行自己的参数设置。
         * 此方法设置的参数有：
         * <ul>
         * <li>对话框的位置
         * <li>对话框的宽为屏幕的mWith</li>
         *
         * @param dialog 需要设置参数的对话框
         */
        private void setDialogGravity(Dialog dialog) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
            // On a 1080-pixel-wide screen this gives 972 pixels; the height keeps the window's
            // existing value.
            lp.width = (int) (d.widthPixels * mWidth); // 宽度为屏幕mWith
            lp.gravity = mGravity;
            dialogWindow.setAttributes(lp);
        }


    }
}
