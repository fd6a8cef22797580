/*
 * Base share dialog. It offers a fixed grid of share platforms and reports each share's outcome as
 * a toast. createShareGridView builds the grid. A tap first asks SocializeManager whether that
 * platform's app is installed. If it is, the tap goes to the listener's onItemClick, and
 * subclasses answer by calling startShare. startShare sends the dialog's ShareInfo through
 * SocializeManager with the dialog itself as the UMShareListener, so the SDK's callbacks arrive
 * back at this class.
 */
package com.qx.wz.qxwz.biz.umsocialize.share.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.wz.base.BaseDialog;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.biz.common.interfaces.OnShareItemClickListener;
import com.qx.wz.qxwz.biz.umsocialize.SocializeManager;
import com.qx.wz.utils.DensityUtil;
import com.qx.wz.utils.ObjectUtil;
import com.sobot.chat.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @Description: 分享弹窗基类
 */
public abstract class ShareBaseDialog extends BaseDialog implements OnShareItemClickListener, UMShareListener {

    private static final String TAG = "ShareBaseDialog";

    /**
     * Ties one SDK platform to three resources: the app name used in the not-installed toast, the
     * grid label, and the grid icon.
     */
    public static class ShareTarget {
        public int appNameId;
        public int titleId;
        public int iconId;
        public SHARE_MEDIA media;

        /**
         * Supports only SINA, WEIXIN, WEIXIN_CIRCLE, QQ and QZONE; any other value throws. A null
         * media fails at the switch with a NullPointerException.
         */
        public ShareTarget(SHARE_MEDIA media) {
            this.media = media;
            switch (this.media) {
                case SINA:
                    init(R.string.sina_weibo, R.string.share_socialize_text_sina_key, R.mipmap.share_socialize_sina_on);
                    break;
                // WEIXIN and WEIXIN_CIRCLE share the same app-name string, as do QQ and QZONE. One
                // installed app covers both entries of each pair.
                case WEIXIN:
                    init(R.string.weixin, R.string.share_socialize_text_weixin_key, R.mipmap.share_socialize_wechat);
                    break;
                case WEIXIN_CIRCLE:
                    init(R.string.weixin, R.string.share_socialize_text_weixin_circle_key, R.mipmap.share_socialize_wxcircle);
                    break;
                case QQ:
                    init(R.string.qq, R.string.share_socialize_text_qq_key, R.mipmap.share_socialize_qq_on);
                    break;
                case QZONE:
                    init(R.string.qq, R.string.share_socialize_text_qq_zone_key, R.mipmap.share_socialize_qzone_on);
                    break;
                default:
                    throw new RuntimeException("media type not exist");
            }
        }

        private void init(int appNameId, int titleId, int iconId) {
            this.appNameId = appNameId;
            this.titleId = titleId;
            this.iconId = iconId;
        }
    }

    /**
     * Static and shared by every dialog. Its order is the grid order, and the click handler
     * indexes it by position, so the adapter and the clicks always agree. QZONE is supported by
     * ShareTarget but is not shown here.
     */
    private static ShareTarget[] SHARE_TARGETS = {new ShareTarget(SHARE_MEDIA.WEIXIN),
            new ShareTarget(SHARE_MEDIA.WEIXIN_CIRCLE),
            new ShareTarget(SHARE_MEDIA.QQ),
            new ShareTarget(SHARE_MEDIA.SINA)
    };

    private ShareInfo shareInfo;

    /**
     * The dialog closes on back press or on a touch outside it.
     */
    public ShareBaseDialog(Context context, int themeResId, ShareInfo shareInfo) {
        super(context, themeResId);
        this.shareInfo = shareInfo;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the platform grid. The context must be an Activity, because the click handler casts
     * it to one for the install check.
     */
    protected static GridView createShareGridView(Context context, OnShareItemClickListener onItemClickListener) {
        GridView grid = new GridView(context);
        ArrayAdapter<ShareTarget> adapter = new ArrayAdapter<ShareTarget>(context, 0, SHARE_TARGETS) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each cell is inflated from the item layout and filled with the target's icon and
                // title.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_socialize_shareboard, parent, false);
                view.setBackgroundDrawable(null);
                ImageView image = (ImageView) view.findViewById(R.id.item_socialize_shareboard_image);
                TextView platform = (TextView) view.findViewById(R.id.item_socialize_shareboard_pltform_name);

                ShareTarget target = getItem(position);

                image.setImageResource(target.iconId);
                platform.setText(target.titleId);

                return view;
            }

        };

        // Columns are 80dp wide and stretched to fill the row. On a grid 360dp wide, for example,
        // four columns fit (320dp), and the leftover 40dp is spread across them.
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setColumnWidth(DensityUtil.dp2px(80));
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setSelector(R.drawable.base_btn_selector);

        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareTarget target = SHARE_TARGETS[position];
                // A tap reaches the listener only if the platform's app is installed. A null
                // listener makes the tap do nothing.
                if (SocializeManager.SocializeManager().isInstall((Activity) context, target)) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(SHARE_TARGETS[position]);
                    }
                } else {
                    // Otherwise the toast joins the not-installed message with the target's app
                    // name.
                    ToastUtil.showToast(context, context.getString(R.string.socialize_check_not_install) + context.getString(target.appNameId));
                }
            }
        });

        return grid;
    }

    @Override
    public abstract void onItemClick(ShareTarget shareTarget);

    /**
     * Does nothing when the target, its media or the dialog's ShareInfo is null.
     */
    public void startShare(ShareTarget shareTarget) {
        if (ObjectUtil.nonNull(shareTarget) && ObjectUtil.nonNull(shareTarget.media) && ObjectUtil.nonNull(shareInfo)) {
            Logger.d(TAG, "media = " + shareTarget.media.name());
            SocializeManager.SocializeManager().share(getContext(), shareInfo, shareTarget, this);
        }
    }

    /**
     * Intentionally empty; no feedback is shown when a share starts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * The SDK reports success here because startShare registered this dialog as the listener.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Logger.d("onResult = " + share_media);
        ToastUtil.showToast(getContext(), ShareBaseDialog.this.getContext().getString(R.string.socialize_share_success));
    }

    /**
     * Failure from the SDK; the throwable is only logged, and the user sees a generic failure
     * toast.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Logger.d("onError = " + share_media + " " + throwable);
        ToastUtil.showToast(getContext(), ShareBaseDialog.this.getContext().getString(R.string.socialize_share_fail));
    }

    /**
     * The user backed out of the target app's share screen.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Logger.d("onCancel = " + share_media);
        ToastUtil.showToast(getContext(), ShareBaseDialog.this.getContext().getString(R.string.socialize_share_cancel));
    }
}
