/*
 * Order-row widget that shows and drives confirm-receipt for supply-chain orders.
 * refresh(ExpressRpc) stores the order and picks one of three looks from its received status:
 * hidden, a bold already-received label, or a blue confirm button. confirmGoods checks the stored
 * order and, only when it is not yet received, builds a confirmation dialog. The payload map and
 * callback are saved in fields, and the dialog's positive button hands them to a lazily created
 * OrderManager. refresh must run before confirmGoods, or confirmGoods does nothing.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.qxwz.util.order.OrderManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

public class ConfirmGoodsTextView extends LinearLayout {

    private Context dialogContext;

    public interface OnConfirmClickListener {
        void onConfirmSuccess();
    }

    // 上下文
    private Context mContext;

    // view
    private View mView;

    // 行云采购确认收货
    private LinearLayout mViewConfirmGoods;
    private TextView mTvConfirmGoods;

    // 订单管理模块
    private OrderManager mOrderManager;

    // 确认收货回调
    private OnConfirmClickListener mOnConfirmClickListener;

    // 订单支付参数
    private Map<String, String> mMap;

    // 订单Bean
    private ExpressRpc mExpressRpc;

    public ConfirmGoodsTextView(Context context) {
        super(context);
        init(context);
    }

    public ConfirmGoodsTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfirmGoodsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // View.inflate with this as root attaches the layout to this LinearLayout and returns
        // this, so mView is the widget itself.
        mView = View.inflate(mContext, R.layout.view_confirm_goods_textview, this);
        mTvConfirmGoods = findViewById(R.id.tv_confirm_goods);
        mViewConfirmGoods = findViewById(R.id.view_confirm_goods);
        // Starts hidden and empty until refresh() supplies an order.
        unSetConfirmGoodsStatus();
    }

    /**
     * 确认收货
     */
    public void confirmGoods(Context context, Map<String, String> params, OnConfirmClickListener onConfirmClickListener) {
        // Reads the order saved by refresh(); the status check is case-insensitive, so "RECEIVED"
        // also counts as received.
        if (ObjectUtil.nonNull(mExpressRpc)) {
            // Non-supply-chain orders and blank statuses fall through silently, which matches the
            // hidden state refresh() gives them.
            if (mExpressRpc.isScmOrder() && StringUtil.isNotBlank(mExpressRpc.getReceivedStatus())) {
                if (mExpressRpc.getReceivedStatus().equalsIgnoreCase("received")) {
                    // 已收货不处理
                    return;
                } else {
                    // 待确认收货
                    doShowDialog(context, params, onConfirmClickListener);
                }
            }
        }
    }

    /**
     * The passed context only has to be non-null; every title and button string is read from the
     * widget's own mContext.
     */
    public void doShowDialog(Context context, Map<String, String> payLoadParams, OnConfirmClickListener onConfirmClickListener) {
        if (ObjectUtil.nonNull(context)) {
            // Saved in fields rather than captured, because the positive-click handler reads mMap
            // and mOnConfirmClickListener when it fires, so a later call that replaces them
            // changes what that handler sends.
            mOnConfirmClickListener = onConfirmClickListener;
            mMap = payLoadParams;
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment
                    .Builder(context)
                    .setTitle(mContext.getString(R.string.payintercept_alert_tips))
                    .setBody(mContext.getString(R.string.order_confirm_goods_dialog_content))
                    .setBodySize(16)
                    .setNegative(mContext.getString(R.string.alipay_bind_dialog_cancle))
                    .setPositive(mContext.getString(R.string.confirm))
                    .setHasCloseIcon(true)
                    .setHeightScale(0.25f)
                    .setWidthScale(0.9f)
                    .setHasCloseIcon(true)
                    .setIsCancelable(false)
                    .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                        @Override
                        public void onPositiveClick() {
                            // The confirm request and the success callback are both delegated to
                            // OrderManager, which receives the stored payload map.
                            getOrderManager().
                                    orderConfirmGoods(mMap, mOnConfirmClickListener);
                        }

                        @Override
                        public void onCloseClick() {
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    }).create();
        }
    }

    /**
     * Only stores the context, payload and callback; it neither shows a dialog nor sends a
     * request.
     */
    public void setOnConfirmClickListener(Context context,Map<String, String> payLoadParams, OnConfirmClickListener onConfirmClickListener){
        dialogContext = context;
        mOnConfirmClickListener = onConfirmClickListener;
        mMap = payLoadParams;
    }

    public void refresh(ExpressRpc expressRpc) {
        mExpressRpc = expressRpc;
        // Any null order, non-supply-chain order or blank status resets the widget to hidden.
        if (ObjectUtil.nonNull(mExpressRpc) && mExpressRpc.isScmOrder() && StringUtil.isNotBlank(mExpressRpc.getReceivedStatus())) {
            if (mExpressRpc.getReceivedStatus().equalsIgnoreCase("received")) {
                // Received: bold order-coloured text on white, shown as a status label.
                mTvConfirmGoods.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvConfirmGoods.setText(mContext.getString(R.string.order_has_confirm_goods));
                mTvConfirmGoods.setTextColor(mContext.getResources().getColor(R.color.order));
                mTvConfirmGoods.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mTvConfirmGoods.setVisibility(VISIBLE);
                mViewConfirmGoods.setVisibility(VISIBLE);
            } else {
                // Not yet received: normal-weight blue text on the selector background, shown as a
                // tappable button.
                mTvConfirmGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvConfirmGoods.setText(mContext.getString(R.string.order_confirm_goods));
                mTvConfirmGoods.setTextColor(mContext.getResources().getColor(R.color.shopBlue));
                mTvConfirmGoods.setBackground(mContext.getDrawable(R.drawable.btn_verify_bg_selector));
                mTvConfirmGoods.setVisibility(VISIBLE);
                mViewConfirmGoods.setVisibility(VISIBLE);
            }
        } else {
            unSetConfirmGoodsStatus();
        }
    }

    /**
     * 清空并隐藏确认收货状态
     */
    private void unSetConfirmGoodsStatus() {
        // The text is cleared as well as hidden, so a recycled row never keeps an old status.
        mTvConfirmGoods.setText("");
        mTvConfirmGoods.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        mTvConfirmGoods.setVisibility(GONE);
        mViewConfirmGoods.setVisibility(GONE);
    }

    /**
     * Created on first use with the widget's context and reused for every later confirmation.
     */
    public OrderManager getOrderManager() {
        if (ObjectUtil.isNull(mOrderManager)) {
            mOrderManager = new OrderManager(mContext);
        }
        return mOrderManager;
    }

}
