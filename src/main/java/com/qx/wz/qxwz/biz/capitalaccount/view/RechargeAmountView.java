/*
 * Takes a recharge amount as decimal text in an EditText, with a clear button shown only while
 * text is present. An input filter turns a leading dot into "0.", drops input once two digits
 * follow the dot, and caps length at 11 characters. While attached to an Activity window, closing
 * the soft keyboard on an empty field refills "1" and reports amount to the
 * OnAmountChangeListener; detaching unregisters that keyboard listener. Callers read the raw text
 * with getNum and may seed it with setDefaultNum or setAmountValue.
 */
package com.qx.wz.qxwz.biz.capitalaccount.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class RechargeAmountView extends LinearLayout implements TextWatcher {
    private Context mContext;
    private EditText mEtRechargeAmount;
    private LinearLayout mLlClearContent;
    /**
     * Value passed to the listener on keyboard close; nothing in this class reassigns it, so it is
     * always 1.
     */
    private int amount = 1;//默认1
    private OnAmountChangeListener mListener;
    private int mMaxNum;
    private String mToastTips;
    /**
     * Set on attach and used on detach to drop the keyboard listener.
     */
    private Unregistrar mUnregistrar;

    public RechargeAmountView(Context context) {
        this(context, null);
    }

    public RechargeAmountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RechargeAmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        Static.INFLATER.inflate(R.layout.view_reacharge_amount, this);
        initialize();
    }

    private void initialize() {
        this.mEtRechargeAmount = findViewById(R.id.et_recharge_amount);
        this.mLlClearContent = findViewById(R.id.ll_clear_content);
        // Hidden at start because the field begins empty; afterTextChanged keeps it in step
        // afterwards.
        mLlClearContent.setVisibility(GONE);
        this.mEtRechargeAmount.addTextChangedListener(this);

        mEtRechargeAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mLlClearContent.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Emptying the text fires afterTextChanged, which hides this button again.
                mEtRechargeAmount.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //对用户输入的金额进行过滤
        mEtRechargeAmount.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                //解决输入框为空时输入.时的问题
                if(source.equals(".") && dest.toString().length()==0){
                    return "0.";
                }
                // Trace: with dest "12.34" the dot is at index 2 and ".34" has length 3, so the
                // new input is replaced by "" and dropped; with "12.3" the length is 2 and input
                // passes unchanged through the null return. Only the existing text is checked, so
                // once two decimals exist any insertion is dropped.
                if(dest.toString().contains(".")){
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if(mlength == 3){
                        return "";
                    }
                }
                return null;
            }
        }, new InputFilter.LengthFilter(11)});
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().isEmpty()) {
            mLlClearContent.setVisibility(GONE);
        } else {
            mLlClearContent.setVisibility(VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Writes "1" and puts the cursor at the end, position 1; setText also makes the clear button
     * visible.
     */
    public void setDefaultNum() {
        this.mEtRechargeAmount.setText("1");
        this.mEtRechargeAmount.setSelection(mEtRechargeAmount.getText().length());
    }

    /**
     * Zero or negative values are ignored; 50 becomes "50" with the cursor at 2.
     */
    public void setAmountValue(int amount) {
        if (amount > 0) {
            this.mEtRechargeAmount.setText("" + amount);
            this.mEtRechargeAmount.setSelection(mEtRechargeAmount.getText().length());
        }
    }

    /**
     * Only positive limits are stored, together with their tip; a call with 0 leaves the previous
     * pair in place.
     */
    public void setMaxNum(int mMaxNum, String mToastTips) {
        if (mMaxNum > 0) {
            this.mMaxNum = mMaxNum;
            this.mToastTips = mToastTips;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Returns "0" only when the field or its text is null; otherwise the raw text, which can be
     * "", "0." or "12.3", so callers must parse it.
     */
    public String getNum() {
        if (ObjectUtil.isNull(mEtRechargeAmount) ||
                ObjectUtil.isNull(mEtRechargeAmount.getText())) {
            return "0";
        }
        return mEtRechargeAmount.getText().toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the keyboard listener needs an Activity
        if (getContext() instanceof Activity) {
            // Each attach registers a new listener, and a non-Activity context leaves mUnregistrar
            // as it was.
            mUnregistrar = KeyboardVisibilityEvent.registerEventListener((Activity) getContext(), new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isOpen) {
                    // Only a keyboard close on an empty field restores the default; a non-empty
                    // value stays as typed.
                    if (!isOpen) {
                        if (TextUtils.isEmpty(mEtRechargeAmount.getText())) {
                            setDefaultNum();
                            if (mListener != null) {
                                mListener.onAmountChange(RechargeAmountView.this, amount);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ObjectUtil.nonNull(mUnregistrar)) {
            mUnregistrar.unregister();
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener l) {
        this.mListener = l;
    }

    /**
     * Receives this view and the int amount when the default is restored on keyboard close.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
