/*
 * Wraps a multi-line EditText with a "(count/max)" counter and keeps the text within a maximum
 * length. The constructor reads every attribute into fields first, then init inflates the layout
 * and applies them. After each change, one text watcher notifies the optional listener, cuts chars
 * at the cursor until the length fits, and refreshes the counter. ignoreCnOrEn chooses the
 * counting rule: every char as 1, or chars 1 to 126 as half.
 */
package com.qx.wz.qxwz.biz.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.DensityUtil;
import com.qx.wz.view.LinesEditView;

public class EditCountView extends LinearLayout{
    private static final int DEFAULT_MAX_COUNT = 200;

    private static final int DEFAULT_TEXT_SIZE = 14;

    private static final int DEFAULT_VIEW_HEIGHT = 180;

    private EditText id_et_input;

    private TextView id_tv_input;

    private Context mContext;

    /**
     * The limit is compared with the counted length, which differs from the raw char count when
     * ignoreCnOrEn is false.
     */
    private int MAX_COUNT;
    private String hintText;
    private int hintTextColor;
    private String contentText;
    private int contentTextColor;
    private int contentTextSize;
    private float contentViewHeight;
    private boolean ignoreCnOrEn;
    private int editBackgroundColor;

    /**
     * Only one listener is kept. The watcher calls it before truncation, so it sees the text as
     * typed.
     */
    public void addEditChangedListener(final LinesEditView.OnEditChangeListener listener) {
        mOnEditChangeListener = listener;
    }

    private LinesEditView.OnEditChangeListener mOnEditChangeListener;

    public EditCountView(Context context) {
        this(context, null);
    }

    public EditCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are a max of 200, a 14dp text size and a 180dp minimum height, each converted to
     * pixels here before init applies them.
     */
    public EditCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditCountView);
        MAX_COUNT = typedArray.getInteger(R.styleable.EditCountView_ecv_i_maxCount, DEFAULT_MAX_COUNT);
        ignoreCnOrEn = typedArray.getBoolean(R.styleable.EditCountView_ecv_h_ignoreCnOrEn, true);
        hintText = typedArray.getString(R.styleable.EditCountView_ecv_f_hint);
        hintTextColor = typedArray.getColor(R.styleable.EditCountView_ecv_g_hintColor, Color.parseColor("#FF666666"));
        contentText = typedArray.getString(R.styleable.EditCountView_ecv_a_content);
        contentTextColor = typedArray.getColor(R.styleable.EditCountView_ecv_b_contentColor, Color.parseColor("#FF333333"));
        contentTextSize = typedArray.getDimensionPixelSize(R.styleable.EditCountView_ecv_c_contentSize, DensityUtil.dp2px(context, DEFAULT_TEXT_SIZE));
        contentViewHeight = typedArray.getDimensionPixelSize(R.styleable.EditCountView_ecv_e_contentHeight, DensityUtil.dp2px(context, DEFAULT_VIEW_HEIGHT));
        editBackgroundColor = typedArray.getColor(R.styleable.EditCountView_ecv_d_editBackground, Color.TRANSPARENT);

        typedArray.recycle();
        init();
    }

    private void init() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_edittex_count, this);
        id_et_input = (EditText) inflate.findViewById(R.id.id_et_input);
        id_tv_input = (TextView) inflate.findViewById(R.id.id_tv_input);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        id_et_input.setLayoutParams(layoutParams);
        // The selector background is only a fallback, used when no background was already set.
        if (null == getBackground()) {
            setBackgroundResource(R.drawable.selector_lines_edit_view_bg);
        }
        id_et_input.addTextChangedListener(mTextWatcher);
        id_et_input.setHint(hintText);
        id_et_input.setHintTextColor(hintTextColor);
        // The watcher is already attached, so initial content longer than the limit is cut here
        // too.
        id_et_input.setText(contentText);
        id_et_input.setTextColor(contentTextColor);
        id_et_input.setBackgroundColor(editBackgroundColor);
        id_et_input.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        id_et_input.setMinHeight((int) contentViewHeight);
        id_tv_input.requestFocus();
        configCount();
        // Places the cursor after the initial content.
        id_et_input.setSelection(id_et_input.length());
        id_et_input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors the input's focus onto this view's selected state, which a selector
                // background can draw.
                setSelected(hasFocus);
            }
        });
    }


    private TextWatcher mTextWatcher = new TextWatcher() {

        private int editStart;

        private int editEnd;

        public void afterTextChanged(Editable s) {
            if (null != mOnEditChangeListener) {
                mOnEditChangeListener.afterTextChanged(s);
            }
            editStart = id_et_input.getSelectionStart();
            editEnd = id_et_input.getSelectionEnd();
            // The watcher is detached so the deletions below do not re-enter it, and reattached
            // once the text fits.
            id_et_input.removeTextChangedListener(mTextWatcher);
            // 注意这里只能每次都对整个EditText的内容求长度，不能只对删除或增加的字符求长度
            // 因为是中英文混合，单个字符而言，calculateLength函数都会返回1
            if(ignoreCnOrEn){
                // Example with MAX_COUNT 200 and 205 chars, cursor at 205: each pass deletes
                // [editStart - 1, editEnd) and moves both back one. Chars 204 down to 200 go, and
                // the cursor ends at 200. If editStart reaches 0, both jump to the end and cutting
                // continues from the tail.
                while (calculateLengthIgnoreCnOrEn(s.toString()) > MAX_COUNT) {
                    // 当输入字符个数超过限制的大小时，进行截断操作
                    if (editStart <= 0) {
                        editStart = editEnd = s.length();
                    }
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
            }else{
                while (calculateLength(s.toString()) > MAX_COUNT) {
                    // 当输入字符个数超过限制的大小时，进行截断操作
                    if (editStart <= 0) {
                        editStart = editEnd = s.length();
                    }
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
            }

            // Puts the cursor where the last cut ended, or leaves it where it was when nothing was
            // cut.
            id_et_input.setSelection(editStart);
            id_et_input.addTextChangedListener(mTextWatcher);
            configCount();
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    };

    /**
     * 计算内容的长度，中文或其它全角字符为1，英文，数字或其它半角字符为0.5，结果四舍五入
     */
    private long calculateLength(CharSequence cs) {
        // "ab中" gives 0.5 + 0.5 + 1 = 2. "abc" gives 1.5, which Math.round makes 2, so an odd
        // number of half-width chars rounds up.
        double len = 0;
        for (int i = 0; i < cs.length(); i++) {
            char tmp = cs.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    //忽略英文或者汉字
    private int calculateLengthIgnoreCnOrEn(CharSequence cs) {
        // Both branches add 1, so the result equals the char count; "ab中" gives 3.
        int returnVal = 0;
        for (int i = 0; i < cs.length(); i++) {
            char tmp = cs.charAt(i);
            if (tmp > 0 && tmp < 127) {
                returnVal += 1;
            } else {
                returnVal += 1;
            }
        }
        return returnVal;
    }

    /**
     * Uses the same counting rule as the truncation, e.g. "(3/200)".
     */
    private void configCount() {
        if (ignoreCnOrEn) {
            int count = calculateLengthIgnoreCnOrEn(id_et_input.getText().toString());
            // 最多输入MAX_COUNT个文字
            id_tv_input.setText("(" + String.valueOf(count)
                    + "/" + MAX_COUNT + ")");
        } else {
            long count = calculateLength(id_et_input.getText().toString());
            // 最多输入MAX_COUNT个文字
            id_tv_input.setText("(" + String.valueOf(count)
                    + "/" + MAX_COUNT + ")");
        }

    }

    /**
     * setText runs the watcher, which cuts over-long text and refreshes the counter; before init
     * only the field is stored.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
        if (id_et_input == null) return;
        id_et_input.setText(this.contentText);
    }

    /**
     * Reads back from the input when it exists, so the result includes edits and cuts.
     */
    public String getContentText() {
        if (id_et_input != null) {
            contentText = (id_et_input.getText() == null) ? "" : id_et_input.getText().toString();
        }
        return contentText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        if (id_et_input == null) return;
        id_et_input.setHint(hintText);
    }

    /**
     * The size and color setters apply only to the input and leave the attribute fields unchanged.
     */
    public void setContentTextSize(int contentTextSize) {
        if (id_et_input == null) return;
        id_et_input.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, contentTextSize);
    }

    public void setContentTextColor(int contentTextColor) {
        if (id_et_input == null) return;
        id_et_input.setTextColor(contentTextColor);
    }

    public void setHintColor(int color) {
        if (id_et_input == null) return;
        id_et_input.setHintTextColor(color);
    }

    public String getHintText() {
        if (id_et_input != null) {
            hintText = (id_et_input.getHint() == null) ? "" : id_et_input.getHint().toString();
        }
        return hintText;
    }

    /**
     * Only the counter is refreshed; text already over the new limit is not cut until the next
     * edit.
     */
    public void setMaxCount(int max) {
        MAX_COUNT = max;
        configCount();
    }

    /**
     * Only the counter is relabelled; the next edit applies the new rule to the whole text.
     */
    public void setIgnoreCnOrEn(boolean left) {
        ignoreCnOrEn = left;
        configCount();
    }

    public interface OnEditChangeListener {
        void afterTextChanged(final Editable s);
    }

}
