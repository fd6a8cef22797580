/*
 * Keeps a purchase amount in an EditText between two buttons, and every change, typed or clicked,
 * takes one path. The buttons and setGoods_storage only write text. The text watcher's onInput
 * then parses that text, clamps it to 1..storage, and is the only place that updates mAmount, the
 * button states and the listener. Because onInput rewrites out-of-range text, it can run again
 * inside itself with the clamped value.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qx.wz.qxwz.biz.common.interfaces.TextWatcherImpl;
import com.qx.wz.utils.ObjectUtil;

/**
 * 购买数量控制view: "-", the amount, "+". The amount stays between 1 and the goods storage
 * (setGoods_storage); each change is told to the OnAmountChangeListener. Built in code, it needs
 * no layout.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private final Button mBtnDecrease;
    private final Button mBtnIncrease;
    private final EditText mEtAmount;

    /**
     * Starts at 1 with a storage of 1, so both buttons stay disabled until setGoods_storage raises
     * the storage.
     */
    private int mAmount = 1;
    private int mGoodsStorage = 1;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBtnDecrease = newButton(context, "-");
        mEtAmount = new EditText(context);
        mEtAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtAmount.setGravity(Gravity.CENTER);
        mEtAmount.setMinEms(2);
        // Set before the watcher is added, so this first text reaches neither onInput nor the
        // listener.
        mEtAmount.setText(String.valueOf(mAmount));
        mBtnIncrease = newButton(context, "+");
        addView(mBtnDecrease, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mEtAmount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mBtnIncrease, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mBtnDecrease.setOnClickListener(this);
        mBtnIncrease.setOnClickListener(this);
        mEtAmount.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                onInput(s);
            }
        });
        updateButtons();
    }

    private static Button newButton(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置库存 (the most that can be chosen); an amount above it comes down to it.
     */
    public void setGoods_storage(int goodsStorage) {
        // Stored before setAmount so the rewritten text falls in range. For example, storage
        // lowered from 10 to 3 with amount 7 writes "3", which onInput accepts and reports. A
        // storage below 1 counts as 1.
        mGoodsStorage = Math.max(1, goodsStorage);
        if (mAmount > mGoodsStorage) {
            setAmount(mGoodsStorage);
        }
        updateButtons();
    }

    /**
     * The chosen amount as text.
     */
    public String getNum() {
        return String.valueOf(mAmount);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnDecrease && mAmount > 1) {
            setAmount(mAmount - 1);
        } else if (v == mBtnIncrease && mAmount < mGoodsStorage) {
            setAmount(mAmount + 1);
        }
        mEtAmount.clearFocus();
    }

    private void setAmount(int amount) {
        // The text watcher takes the new value and tells the listener.
        mEtAmount.setText(String.valueOf(amount));
        // Puts the cursor after the last digit instead of at the start of the new text.
        mEtAmount.setSelection(mEtAmount.getText().length());
    }

    private void onInput(Editable s) {
        // While the field is blank, getNum and the buttons keep the last valid amount.
        if (s.length() == 0) {
            // Left blank while typing; the amount stays as it was.
            return;
        }
        int amount;
        try {
            amount = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // A parse failure, such as a digit string too long for an int, is taken as the largest
            // allowed amount.
            setAmount(mGoodsStorage);
            return;
        }
        if (amount < 1 || amount > mGoodsStorage) {
            // Clamps and rewrites: "0" becomes "1", and "12" with storage 5 becomes "5". The
            // rewrite re-enters onInput, which then sets mAmount.
            setAmount(Math.max(1, Math.min(amount, mGoodsStorage)));
            return;
        }
        boolean changed = amount != mAmount;
        mAmount = amount;
        updateButtons();
        // Text with the same value, e.g. "05" when the amount is 5, does not reach the listener.
        if (changed && ObjectUtil.nonNull(mListener)) {
            mListener.onAmountChange(this, mAmount);
        }
    }

    private void updateButtons() {
        mBtnDecrease.setEnabled(mAmount > 1);
        mBtnIncrease.setEnabled(mAmount < mGoodsStorage);
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
