/*
 * A quantity stepper for a cart item: a minus button, an editable count field and a plus button,
 * with the count held in mAmount and kept between 1 and mGoodsStorage. Button clicks and typed
 * text both update mAmount, refresh the buttons through updateAmountOperator and then notify the
 * listener. setAmount writes the count without notifying anyone. Button and field widths and text
 * sizes come from XML attributes and are applied once, in the constructor.
 */
package com.qx.wz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qx.wz.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 购物车 数量控制view
 */
public class CartAmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";

    private Button btnDecrease;//减少数量按纽
    private Button btnIncrease;//增加数量按纽
    private EditText etAmount;//显示数量

    /**
     * The current count, starting at 1. It matches the field's text except while the field is
     * empty.
     */
    private int mAmount = 1;
    /**
     * The upper bound for the count. With the default of 1, plus clicks leave the count unchanged.
     */
    private int mGoodsStorage = 1;//商品库存

    private OnAmountChangeListener mListener;//数量变化监听

    public CartAmountView(Context context) {
        this(context, null);
    }

    public CartAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is attached to this view, so the findViewById calls below search its
        // children. The layout must supply the ids et_amount, decrease and increase.
        LayoutInflater.from(context).inflate(R.layout.view_cart_amount, this);

        etAmount = findViewById(R.id.et_amount);
        btnDecrease = findViewById(R.id.decrease);
        btnIncrease = findViewById(R.id.increase);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CartAmountView);
        // Widths that are not set fall back to WRAP_CONTENT. A text size of 0 means the size is
        // not set, and the layout's own text size is kept.
        int btnLayoutWidth = typedArray.getDimensionPixelSize(R.styleable.CartAmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int tvLayoutWidth = typedArray.getDimensionPixelSize(R.styleable.CartAmountView_tvWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.CartAmountView_tvTextSize, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.CartAmountView_btnTextSize, 0);
        typedArray.recycle();

        // One LayoutParams object is shared by both buttons, so they always get the same width and
        // fill the parent's height.
        LayoutParams params = new LayoutParams(btnLayoutWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(params);
        btnIncrease.setLayoutParams(params);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        params = new LayoutParams(tvLayoutWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(params);
        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }


    /**
     * The current count is not re-clamped and the buttons are not refreshed here. Call this before
     * setAmount so that updateAmountOperator uses the new bound.
     */
    public void setGoodsStorage(int goodsStorage) {
        mGoodsStorage = goodsStorage;
    }

    /**
     * 设置amountView显示数量
     */
    public void setAmount(int amount) {

        // A negative amount is ignored. Zero is accepted and shown, although typing 0 would be
        // clamped to 1.
        if (amount < 0) {
            return;
        }

        // With the watcher detached, afterTextChanged neither clamps the value nor notifies the
        // listener. For example, setAmount(5) with a storage of 3 shows 5 and disables plus.
        etAmount.removeTextChangedListener(this);
        mAmount = amount;
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);

        updateAmountOperator(amount);

    }

    /**
     * 获取EditText
     */
    public EditText getAmountEdit() {
        return etAmount;
    }

    /**
     * 按钮点击事件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        int id = v.getId();
        // Decrease stops at 1 and increase stops at mGoodsStorage. The text watcher is detached
        // around setText here so afterTextChanged does not run for these changes.
        etAmount.removeTextChangedListener(this);
        if (id == R.id.decrease) {
            if (mAmount > 1) {
                mAmount--;
                etAmount.setText("" + mAmount);
            }
        } else if (id == R.id.increase) {
            if (mAmount < mGoodsStorage) {
                mAmount += 1;
                etAmount.setText("" + mAmount);
            }
        }
        etAmount.addTextChangedListener(this);
        // The listener is called on every click, even when the count was already at a bound and
        // did not change.
        updateAmountOperator(mAmount);
        etAmount.clearFocus();//让EditText失去焦点
        if (mListener != null) {
            mListener.onAmountChange(this, mAmount);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Text cleared by the user leaves mAmount at its previous value and sends no notification.
        if (s.toString().isEmpty()) {
            return;
        }
        // The text must be a decimal integer that fits in an int. Otherwise Integer.valueOf throws
        // NumberFormatException.
        mAmount = Integer.valueOf(s.toString());
        // The watcher stays attached here, so the setText call runs this method again. With a
        // storage of 10, typing 25 sets the text to "10". That nested pass parses 10, needs no
        // clamp and notifies the listener, and then this outer pass notifies it a second time.
        if (mAmount > mGoodsStorage) {
            etAmount.setText("" + mGoodsStorage);
            mAmount = mGoodsStorage;
        } else if (mAmount < 1) {
            etAmount.setText("1");
            mAmount = 1;
        }

        updateAmountOperator(mAmount);

        if (mListener != null)
            mListener.onAmountChange(this, mAmount);
    }

    /**
     *  更新按钮状态
     */
    private void updateAmountOperator(int amount) {

        // The amount <= 1 branch is checked first. So with a storage of 1 and an amount of 1, the
        // plus button stays enabled.
        if (amount <= 1) {
            btnDecrease.setEnabled(false);
            btnIncrease.setEnabled(true);
        } else if (amount >= mGoodsStorage) {
            btnDecrease.setEnabled(true);
            btnIncrease.setEnabled(false);
        } else {
            btnDecrease.setEnabled(true);
            btnIncrease.setEnabled(true);
        }
    }

    /**
     * 数量变化监听器
     */
    public interface OnAmountChangeListener {
        /**
         * Receives this stepper and the count after the change.
         */
        void onAmountChange(View view, int amount);
    }

}
