/*
 * Builds one labelled input row of a work-order form and turns its input into a Field for
 * submission. XML attributes read in init set the label, hint, arrow, input type and cover.
 * initFiled then binds the row to a FiledType. That type decides where getParaField takes the
 * value from: the typed text, realvalue, or what setFiledValue stored. It also decides which rule
 * checkInput applies. Failed checks show a toast built from the label text, and setInputLimit can
 * add a typed-length cap.
 */
package com.qx.wz.qxwz.biz.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.qx.wz.base.AppToast;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.Field;
import com.qx.wz.qxwz.biz.common.interfaces.HideKBOnClickListener;
import com.qx.wz.qxwz.biz.common.interfaces.TextWatcherImpl;
import com.qx.wz.qxwz.biz.mine.createorder.bean.FiledType;
import com.qx.wz.qxwz.biz.mine.createorder.interfaces.CreateOrderItemConstraint;
import com.qx.wz.utils.ObjectUtil;

/**
 * desc   : 创建工单页面公用的输入视图
 */
public class CreateOrderEditView extends RelativeLayout implements CreateOrderItemConstraint {

    protected TextView mDescTv;
    protected EditText mContentEd;
    protected View mCoverView;
    /**
     * Holds the label as field name, the type name as key, and the value; initFiled fills the
     * first two and getParaField refreshes the value.
     */
    private Field paraField = new Field();
    private FiledType filedType = FiledType.unknow;

    private int options1 = 0;
    private int options2 = 0;
    private static final String TAG = "CreateOrderEditView";

    public CreateOrderEditView(Context context) {
        super(context);
        init(context, null);
    }

    public CreateOrderEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CreateOrderEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs from every constructor. The layout is inflated and the children looked up before any
     * attribute is read, so the view fields are set even when attrs is null.
     */
    private void init(Context context, AttributeSet attrs) {

        View.inflate(context, R.layout.view_create_order_edit, this);
        mDescTv = findViewById(R.id.desc_tv);
        mContentEd = findViewById(R.id.content_edit);
        ImageView rightArrow = findViewById(R.id.right_arrow);
        mCoverView = findViewById(R.id.create_order_cover);
        findViewById(R.id.create_order_split);

        // Without attributes, as with the one-argument constructor, the label, hint, arrow, input
        // type and cover all stay as the inflated layout defines them.
        if (ObjectUtil.isNull(attrs)) {
            return;
        }


        /*
            获取对应属性
        */
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreateOrderEditView);

        /*
            设置展现文字
         */
        String labelText = typedArray.getString(R.styleable.CreateOrderEditView_coev_b_label);
        mDescTv.setText(labelText);

        /*
            提示文字
         */
        String hintText = typedArray.getString(R.styleable.CreateOrderEditView_coev_c_hint);
        mContentEd.setHint(hintText);

        /*
            是否显示箭头
         */
        boolean showArrow = typedArray.getBoolean(R.styleable.CreateOrderEditView_coev_d_showArrow, false);

        /*
            是否输入
         */
        boolean editable = typedArray.getBoolean(R.styleable.CreateOrderEditView_coev_a_editable, true);

        /*
            是否盖上透明层
         */
        boolean showCover = typedArray.getBoolean(R.styleable.CreateOrderEditView_coev_e_showCover, false);

        /*
            回收
         */
        typedArray.recycle();


        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        if (showArrow) {
            rightArrow.setVisibility(VISIBLE);
        } else {
            rightArrow.setVisibility(INVISIBLE);
        }

        // TYPE_NULL takes no keyboard input; text can still be put in through setContentStr.
        if (!editable) {
            /*
                禁用
             */
            mContentEd.setInputType(InputType.TYPE_NULL);
        }

        if (showCover) {
            mCoverView.setVisibility(VISIBLE);


            /*
                调整一下高度
             */
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first callback, so the cover is sized
                    // only once, after the row has a measured height.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    ViewGroup.LayoutParams params = mCoverView.getLayoutParams();

                    // The cover takes the row's full measured height and the parent's width, so it
                    // spans the whole row.
                    params.height = CreateOrderEditView.this.getMeasuredHeight();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                    mCoverView.setLayoutParams(params);
                }
            });

        }


    }



    /**
     * A null listener is ignored and any earlier one stays on the cover; a non-null one is wrapped
     * in HideKBOnClickListener first.
     */
    public void setCoverClickListener(OnClickListener onClickListener) {
        if (onClickListener != null) {
            mCoverView.setOnClickListener(new HideKBOnClickListener(onClickListener));
        }
    }

    @Override
    public void setContentStr(String str) {
        // Null and empty both leave the field empty.
        mContentEd.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    @Override
    public void setContentStr(@StringRes int strId) {
        mContentEd.setText(strId);
    }

    @Override
    public void initFiled(FiledType type) {
        filedType = type;
        paraField.setField(mDescTv.getText().toString());
        paraField.setKey(type.getTypeName());
    }

    /**
     * The stored value survives getParaField only for serviceType; every other type overwrites it
     * there. Returns this for chaining.
     */
    public CreateOrderEditView setFiledValue(String value) {
        paraField.setValue(value);
        return this;
    }

    @Override
    public Field getParaField() {
        // The six picker-like types report realvalue, which is null until setRealvalue is called.
        // serviceType keeps what setFiledValue stored. Every other type, including unknow, reports
        // the current text.
        switch (filedType) {

            case chooseQuestion:
            case operator:
            case terminal:
            case agnss:
            case standard:
            case chip:
                paraField.setValue(realvalue);
                break;
            case serviceType:

                break;
            default:
                paraField.setValue(mContentEd.getText().toString());
        }
        return paraField;
    }

    @Override
    public boolean checkInput() {

        Logger.d(TAG, "filedType = " + filedType);

        switch (filedType) {
            // These five fall through to chooseQuestion, so all six check realvalue; a null
            // realvalue fails with the empty-content toast.
            case operator:
            case terminal:
            case agnss:
            case standard:
            case chip:
                //检查真实的数据
            case chooseQuestion:
                return checkDefault(realvalue);
            case title:
                return checkTitle();
            // An email row always passes, even when empty.
            case email:
                return true;
            default:
                return checkDefault(mContentEd.getText().toString());
        }
    }

    /**
     * Passes only when the text is non-blank and at least 5 chars long, spaces included. For
     * example, "  ab  " has length 6 and passes, while "abcd" fails and toasts the label followed
     * by the hint. Blank text fails inside checkDefault, which shows its own toast, so only one
     * toast appears.
     */
    private boolean checkTitle() {
        boolean returnValue = false;
        int count = mContentEd.getText().toString().length();
        Logger.d(TAG, "title length : " + count);
        if (checkDefault(mContentEd.getText().toString())) {
            if (mContentEd.getText().toString().length() >= 5) {
                returnValue = true;
            } else {
                AppToast.showToast(TextUtils.concat(mDescTv.getText().toString(), " ", mContentEd.getHint()).toString());
            }
        }
        return returnValue;
    }

    /**
     * Null, empty and whitespace-only all count as empty; for example " \t" trims to length 0 and
     * toasts the label followed by the content_empty string.
     */
    private boolean checkDefault(String str) {
        boolean returnVal = false;
        if (TextUtils.isEmpty(str) || str.trim().length() == 0) {
            AppToast.showToast(TextUtils.concat(mDescTv.getText().toString(), " ", getContext().getString(R.string.content_empty)).toString());
        } else {
            returnVal = true;
        }
        return returnVal;
    }

    private CharSequence tmpInput = "";
    private int selectionStart = 0;
    private int selectionEnd = 0;
    /**
     * Each call adds another watcher, so limits stack. When the sequence saved in
     * beforeTextChanged is longer than maxLen, a toast names the limit and one stretch of text is
     * cut.
     */
    public void setInputLimit(final int maxLen) {
        mContentEd.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmpInput = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = mContentEd.getSelectionStart();
                selectionEnd = mContentEd.getSelectionEnd();
                if (tmpInput.length() > maxLen) {
                    AppToast.showToast(getContext().getString(R.string.create_work_order_input_limit, maxLen));
                    // With the cursor at 7 (start = end = 7), this deletes [6, 7), the char before
                    // the cursor. With the cursor at 0, it deletes from maxLen to the end, keeping
                    // the first maxLen chars.
                    int deleteStart = selectionStart > 0 ? selectionStart - 1 : maxLen;
                    s.delete(deleteStart, selectionStart > 0 ? selectionEnd : s.length());
                    int tempSelection = deleteStart;
                    mContentEd.setText(s);
                    // setText above re-enters this watcher, which may cut the text further.
                    mContentEd.setSelection(Math.min(tempSelection, mContentEd.length()));
                }
            }
        });
    }

    public int getOptions1() {
        return options1;
    }

    public void setOptions1(int options1) {
        this.options1 = options1;
    }

    public int getOptions2() {
        return options2;
    }

    public void setOptions2(int options2) {
        this.options2 = options2;
    }

    /**
     * For the picker-like types, getParaField and checkInput read this value instead of the typed
     * text.
     */
    private String realvalue;

    public String getRealvalue() {
        return realvalue;
    }

    public void setRealvalue(String realvalue) {
        this.realvalue = realvalue;
    }
}
