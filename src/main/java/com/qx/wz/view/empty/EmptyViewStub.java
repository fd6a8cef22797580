/*
 * Lazily inflates an empty-state layout from a ViewStub and fills its icon, message and button for
 * a chosen EmptyTypeEnum case. When a caller passes 0, it falls back to this module's default
 * resources. showErrorUi maps HTTP 4xx codes to the network error case and every other code to the
 * system error case. The button's click goes to the OnButtonClickListener method for the type
 * shown last and is then reported to the Sensors Data tracker. Text is only set when a Context was
 * supplied.
 */
package com.qx.wz.view.empty;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.qx.wz.base.R;
import com.qx.wz.net.RxException;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EmptyViewStub {
    private static final String TAG = "EmptyViewStub";

    /**
     * Null until the first showEmptyUi call inflates the stub, so hiddenEmptyViewStub does nothing
     * before that.
     */
    private View mEmptyView;
    private ViewStub mVsEmpty;
    private OnButtonClickListener mOnButtonClickListener;
    private Context mContext;

    private TextView mEmptyMessage;
    private Button mEmptyBt;
    private ImageView mEmptyIcon;

    /**
     * 0 means unset, and the setters below skip it because they require a positive id.
     */
    private int mEmptyIconResId;
    private int mEmptyMsgResId;
    private int mEmptybtContentResId;

    @Deprecated
    public EmptyViewStub(ViewStub vsEmpty){
        this.mVsEmpty = vsEmpty;
    }

    /**
     * Only stores ids; nothing changes on screen until showEmptyUi reads them for VIEW_COMMON or
     * VIEW_COMMON_WITH_BUTTON.
     */
    public void initialCommonEmptyValue(@DrawableRes int iconResId ,
                                 @StringRes int msgResId, @StringRes int btnContentResId){
        mEmptyIconResId = iconResId;
        mEmptyMsgResId = msgResId;
        mEmptybtContentResId = btnContentResId;
    }


    public EmptyViewStub(Context context, View view, int availableStubResId){
        this.mContext = context;
        mVsEmpty = view.findViewById(availableStubResId);
    }

    /**
     * 错误类型工具类
     * @param e
     */
    public void showErrorUi(RxException e) {
        int httpCode = e.getCode();
        // Example: 404 shows the network error view, while 500 or 302 shows the system error view.
        if (httpCode >= 400 && httpCode < 500) {
            showEmptyUi(EmptyTypeEnum.VIEW_ERROR_NETWORK);
        } else {
            showEmptyUi(EmptyTypeEnum.VIEW_ERROR_SYSTEM);
        }
    }

    public void showEmptyUi() {
        showEmptyUi(EmptyTypeEnum.VIEW_COMMON);
    }

    /**
     * 按照默认模式显示当前的对象
     * @param emptyIconResId
     * @param emptyMsgResId
     */
    public void showEmptyUi(@DrawableRes int emptyIconResId ,
                            @StringRes int emptyMsgResId) {
        //设置viewStub当前的值
        showEmptyUi(EmptyTypeEnum.VIEW_COMMON);
        // The fields are not updated, so a later VIEW_COMMON call shows the stored values again
        // rather than these.
        int eIconResId = emptyIconResId ==0 ? R.mipmap.icon_empty_list : emptyIconResId;
        int eMsgResId = emptyMsgResId ==0 ? R.string.base_no_products_tips : emptyMsgResId;
        setEmptyIcon(eIconResId);
        setEmptyMessage(eMsgResId);
    }

    /**
     * 对每个情况引入可选择值
     * @param emptyIconResId
     * @param emptyMsgResId
     * @param btnContentResId
     */
    public void showEmptyUiWithButton(@DrawableRes int emptyIconResId ,
                                      @StringRes int emptyMsgResId , @StringRes int btnContentResId){
        // Unlike showEmptyUi(int, int), this stores the resolved ids, so later common calls reuse
        // them.
        if (emptyIconResId == 0){
            this.mEmptyIconResId = R.mipmap.icon_empty_list;
        }else{
            this.mEmptyIconResId = emptyIconResId;
        }
        if (emptyMsgResId == 0){
            this.mEmptyMsgResId = R.string.base_no_products_tips;
        }else{
            this.mEmptyMsgResId = emptyMsgResId;
        }
        if (btnContentResId == 0){
            this.mEmptybtContentResId = R.string.base_choose_goods;
        }else{
            this.mEmptybtContentResId = btnContentResId;
        }
        showEmptyUi(EmptyTypeEnum.VIEW_COMMON_WITH_BUTTON);
    }

    /**
     * 按照默认模式显示当前的对象
     */
    public void showEmptyUi(final EmptyTypeEnum type) {
        if (ObjectUtil.isNull(mVsEmpty)) return;
        // A ViewStub inflates only once, so the inflated view and its children are cached for
        // every later call.
        if (mEmptyView == null) {
            mEmptyView = mVsEmpty.inflate();
            mEmptyIcon = mEmptyView.findViewById(R.id.iv_empty_icon);
            mEmptyMessage = mEmptyView.findViewById(R.id.tv_empty_message);
            mEmptyBt = mEmptyView.findViewById(R.id.bt_empty);
        }

        // 为button设置点击事件
        if (ObjectUtil.nonNull(mEmptyBt)) {
            // Each call replaces the listener and captures this call's type, so clicks follow the
            // most recently shown case.
            mEmptyBt.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (ObjectUtil.nonNull(mOnButtonClickListener)) {
                        if (EmptyTypeEnum.VIEW_ERROR_NETWORK == type) {
                            mOnButtonClickListener.onErrorNetworkClick();
                        } else if (EmptyTypeEnum.VIEW_ERROR_SYSTEM == type) {
                            mOnButtonClickListener.onErrorSystemClick();
                        } else {
                            mOnButtonClickListener.onButtonClick();
                        }
                    }
                    // Tracking runs even when no listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        mEmptyView.setVisibility(View.VISIBLE);

        if (EmptyTypeEnum.VIEW_COMMON == type) {
            setEmptyMessage(mEmptyMsgResId);
            setEmptyIcon(mEmptyIconResId);
            // -1 hides the button, because setEmptyButton shows it only for positive ids.
            setEmptyButton(-1);
        } else if(EmptyTypeEnum.VIEW_COMMON_WITH_BUTTON == type){
            setEmptyMessage(mEmptyMsgResId);
            setEmptyIcon(mEmptyIconResId);
            setEmptyButton(mEmptybtContentResId);
        }else if (EmptyTypeEnum.VIEW_ERROR_NETWORK == type) {
            setEmptyMessage(R.string.base_empty_error_network);
            setEmptyIcon(R.mipmap.icon_error_network);
            // The error cases show the button without setting its text, so it keeps its layout
            // label or the last text set.
            if (ObjectUtil.nonNull(mEmptyBt)) mEmptyBt.setVisibility(View.VISIBLE);
        } else if (EmptyTypeEnum.VIEW_ERROR_SYSTEM == type) {
            setEmptyMessage(R.string.base_empty_error_system);
            setEmptyIcon(R.mipmap.icon_error_system);
            if (ObjectUtil.nonNull(mEmptyBt)) mEmptyBt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置emptyView中按钮上的名字,若传子-1则隐藏button
     * @param btnContentResId
     */
    public void setEmptyButton(@StringRes int btnContentResId) {
        if (ObjectUtil.nonNull(mEmptyBt)) {
            // Without a Context or a positive id, the button is hidden instead of labelled.
            if (ObjectUtil.nonNull(mContext) && btnContentResId > 0) {
                mEmptyBt.setText(mContext.getResources().getString(btnContentResId));
                mEmptyBt.setVisibility(View.VISIBLE);
            } else {
                mEmptyBt.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 为空时显示icon图标
     *
     * @param iconResId
     */
    public void setEmptyIcon(@DrawableRes int iconResId) {
        // Non-positive ids leave the previous background in place.
        if (ObjectUtil.nonNull(mEmptyIcon) && iconResId > 0) {
            mEmptyIcon.setBackgroundResource(iconResId);
        }
    }

    /**
     * 为空时显示操作提示信息
     *
     * @param msgResId
     */
    public void setEmptyMessage(@StringRes int msgResId) {
        if (ObjectUtil.nonNull(mEmptyMessage) && ObjectUtil.nonNull(mContext) && msgResId > 0) {
            mEmptyMessage.setText(mContext.getResources().getString(msgResId));
        }
    }

    /**
     * 设置button监听器
     *
     * @param listener
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }


    /**
     * Empty回调
     */
    public interface OnButtonClickListener {
        /**
         * 为空时Button被点击事件
         */
        void onButtonClick();

        /**
         * 网络错误时Button被点击事件
         */
        void onErrorNetworkClick();

        /**
         * 系统错误时Button被点击事件
         */
        void onErrorSystemClick();
    }

    /**
     * Only hides the view; the stored ids and listener stay for the next showEmptyUi call.
     */
    public void hiddenEmptyViewStub() {
        if (this.mEmptyView != null) {
            this.mEmptyView.setVisibility(View.GONE);
        }
    }

}
