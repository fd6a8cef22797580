/*
 * Share dialog anchored to the bottom of the screen, slightly narrower than the screen. Its
 * Builder wires the shared platform grid and a cancel button to the dialog. Picking a platform
 * starts the share and closes the dialog.
 */
package com.qx.wz.qxwz.biz.umsocialize.share.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.utils.Static;

/**
 * @Description: 底部分享弹窗
 */
public class ShareButtomDialog extends ShareBaseDialog implements View.OnClickListener {

    public ShareButtomDialog(Context context, int style, ShareInfo shareInfo) {
        super(context, style, shareInfo);
    }

    @Override
    public void onItemClick(ShareTarget shareTarget) {
        startShare(shareTarget);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is wired to this listener; other ids are ignored.
        if (v.getId() == R.id.share_cancel) {
            dismiss();
        }
    }

    public static class Builder {
        private Context context;

        /**
         * Dialog width as a fraction of the screen width.
         */
        private float mWidth = 0.95f;
        private int mGravity = Gravity.BOTTOM;

        private ShareInfo shareInfo;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        /**
         * The dialog is created first because the grid and the cancel button both need it as their
         * listener. The content view is set before setDialogGravity, which then adjusts the
         * window's width and gravity.
         */
        public ShareBaseDialog create() {

            ShareButtomDialog dialog = new ShareButtomDialog(context, R.style.dialog_share_animation_buttom,shareInfo);

            GridView grid = ShareBaseDialog.createShareGridView(context,dialog);
            ViewGroup.LayoutParams gridParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            grid.setLayoutParams(gridParams);

            // Inflated without a parent, so the root's layout params are not applied; explicit
            // params are passed to setContentView below.
            ViewGroup mContainerView = (ViewGroup) Static.INFLATER.inflate(R.layout.dialog_shareboard_buttom, null);

            ViewGroup gridContaner = (ViewGroup) mContainerView.findViewById(R.id.share_container);

            TextView mShareCancel = (TextView) mContainerView.findViewById(R.id.share_cancel);
            mShareCancel.setOnClickListener(dialog);

            gridContaner.addView(grid);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(mContainerView, layoutParams);

            setDialogGravity(dialog);
            return dialog;
        }

        /**
         * The context must be an Activity, because the screen metrics come from its window
         * manager.
         */
        private void setDialogGravity(Dialog dialog) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // On a screen 1080 pixels wide, for example, the width is 1080 × 0.95 = 1026 pixels,
            // truncated by the int cast.
            wlp.width = (int) (dm.widthPixels * mWidth);
            wlp.gravity = mGravity;
            window.setAttributes(wlp);
        }
    }
}
