/*
 * Centered share dialog. Beyond the platform grid, it can show an optional title and a body that
 * is parsed as HTML and scrolls. As with the bottom variant, the Builder wires the grid and the
 * cancel icon to the dialog. Picking a platform starts the share and then dismisses the dialog.
 * The window is sized to a fraction of the screen width and centered.
 */
package com.qx.wz.qxwz.biz.umsocialize.share.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.utils.Static;

/**
 * @Description: 居中分享弹窗
 */
public class ShareCenterDialog extends ShareBaseDialog implements View.OnClickListener {

    public ShareCenterDialog(Context context, int themeResId, ShareInfo shareInfo) {
        super(context, themeResId, shareInfo);
    }

    @Override
    public void onItemClick(ShareTarget shareTarget) {
        // startShare runs before the dismiss, so the dialog is already the share listener by the
        // time it closes.
        startShare(shareTarget);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon triggers this; it simply closes the dialog without sharing.
        if (v.getId() == R.id.share_cancel) {
            dismiss();
        }
    }

    public static class Builder {
        private Context context;
        /**
         * Optional texts; when left null or empty, the layout's own title and body text stay in
         * place.
         */
        private String shareTitleStr;
        private String shareBodyStr;

        /**
         * Width fraction, 0.95 of the screen width, applied in setDialogGravity.
         */
        private float mWidth = 0.95f;
        private int mGravity = Gravity.CENTER;
        private ShareInfo shareInfo;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public Builder setShareTitleStr(String shareTitleStr) {
            this.shareTitleStr = shareTitleStr;
            return this;
        }

        public Builder setShareBodyStr(String shareBodyStr) {
            this.shareBodyStr = shareBodyStr;
            return this;
        }

        /**
         * The dialog is built before the grid and the cancel icon because both take it as their
         * click listener. The window attributes are set after the content view.
         */
        public ShareBaseDialog create() {
            ShareCenterDialog dialog = new ShareCenterDialog(context, R.style.dialog, shareInfo);

            GridView grid = ShareBaseDialog.createShareGridView(context,dialog);
            ViewGroup.LayoutParams gridParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            grid.setLayoutParams(gridParams);

            ViewGroup mContainerView = (ViewGroup) Static.INFLATER.inflate(R.layout.dialog_shareboard_center, null);

            TextView shareTitle = (TextView) mContainerView.findViewById(R.id.share_title);
            // An empty string is treated like null here and leaves the layout's default title.
            if (!TextUtils.isEmpty(shareTitleStr)) {
                shareTitle.setText(shareTitleStr);
            }

            TextView shareBody = (TextView) mContainerView.findViewById(R.id.share_body);
            // Set before any text, so a body longer than the view's height scrolls inside the
            // TextView instead of being clipped.
            shareBody.setMovementMethod(new ScrollingMovementMethod());
            if (!TextUtils.isEmpty(shareBodyStr)) {
                // The body is parsed as HTML, so markup in shareBodyStr is rendered rather than
                // shown as raw tags.
                shareBody.setText(Html.fromHtml(shareBodyStr));
            }

            ViewGroup gridContaner = (ViewGroup) mContainerView.findViewById(R.id.share_container);

            ImageView mShareCancel = (ImageView) mContainerView.findViewById(R.id.share_cancel);
            mShareCancel.setOnClickListener(dialog);

            gridContaner.addView(grid);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(mContainerView, layoutParams);

            setDialogGravity(dialog);
            return dialog;
        }

        /**
         * Requires the context to be an Activity, because the screen metrics come from its window
         * manager.
         */
        private void setDialogGravity(Dialog dialog) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // On a screen 720 pixels wide, for example, the width is 720 × 0.95 = 684 pixels,
            // truncated by the int cast.
            wlp.width = (int) (dm.widthPixels * mWidth);
            wlp.gravity = mGravity;
            window.setAttributes(wlp);
        }
    }
}
