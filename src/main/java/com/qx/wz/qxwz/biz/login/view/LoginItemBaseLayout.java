/*
 * Base for the login input rows: a FrameLayout that inflates a row with a title, an input, a
 * delete icon, a verify image, a function icon, a function text and a bottom line. The constructor
 * inflates the row, looks up the children, wires the delete icon, then calls the overridable
 * initViews hook where subclasses set titles, hints and visibilities. The delete icon shows only
 * when the input is enabled, focused and not empty. It is updated on text change, on focus change
 * and in setInputable. initTextHidden adds an optional show/hide password toggle driven by
 * isHidden.
 */
package com.qx.wz.qxwz.biz.login.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.interfaces.TextWatcherImpl;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.RTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *@desc 登录界面基本布局
 *
 */
public class LoginItemBaseLayout extends FrameLayout {
    protected TextView mTitle;
    protected REditText mEdInput;
    protected ImageView mIvDelete;
    protected ImageView mIvVerify;
    protected ImageView mIvFunc;
    protected RTextView mEdFunc;
    protected View mButtomLine;
    /**
     * True while the input is masked; showPwd flips it on each call, starting from false.
     */
    private boolean isHidden ;

    public LoginItemBaseLayout(Context context) {
        this(context, null);
    }

    public LoginItemBaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoginItemBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isHidden = false;
        // Because init runs inside the constructor, a subclass's initViews override runs before
        // that subclass's own constructor body and field initializers.
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_login_item_baseview, this);
        mTitle = (TextView)findViewById(R.id.tv_title);
        mEdInput = (REditText)findViewById(R.id.et_input);
        mIvDelete = (ImageView)findViewById(R.id.iv_delete);
        mIvVerify = (ImageView)findViewById(R.id.iv_verify);

        mIvFunc = (ImageView)findViewById(R.id.iv_func);
        mEdFunc = (RTextView) findViewById(R.id.et_func);

        mButtomLine = findViewById(R.id.buttom_line);

        // The delete wiring runs before initViews, so a subclass may rely on the listeners already
        // being attached.
        initDelete();
        initViews();
    }

    public void setTitle(@StringRes int resId){
        mTitle.setText(resId);
    }

    public void setTitle(String title){
        // String.valueOf turns a null title into the text "null" rather than an empty label.
        mTitle.setText(String.valueOf(title));
    }

    public void setEdInputHint(@StringRes int resId){
        mEdInput.setHint(resId);
    }

    public void setEdInputHint(String hint){
        mEdInput.setHint(String.valueOf(hint));
    }

    public void setInputable(boolean enabled) {
        mEdInput.setEnabled(enabled);
        // Uses the same three conditions as the listeners below, so disabling the input always
        // hides the delete icon.
        mIvDelete.setVisibility(enabled && mEdInput.isFocused() && !TextUtils.isEmpty(getInput()) ? View.VISIBLE : View.GONE);
    }

    protected void initDelete(){
        // Sets the delete icon to a fixed 20dp square, converted to pixels for the current screen.
        mIvDelete.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dp2PxInt(getContext(),20), ScreenUtil.dp2PxInt(getContext(),20)));
        mIvDelete.setVisibility(View.GONE);
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with empty text, which hides the delete
                // icon again.
                mEdInput.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mEdInput.addTextChangedListener(new TextWatcherImpl(){
            @Override
            public void afterTextChanged(Editable editable) {
                // When the input is disabled the icon is left as it is; setInputable is what hides
                // it in that case.
                if(!mEdInput.isEnabled()) return;
                if(editable.toString().length() > 0 && mEdInput.isFocused() && mEdInput.isEnabled()){
                    mIvDelete.setVisibility(View.VISIBLE);
                }else{
                    mIvDelete.setVisibility(View.GONE);
                }
            }
        });

        mEdInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the icon only if there is text already; losing focus always
                // hides it.
                if(hasFocus && !TextUtils.isEmpty(getInput()) && mEdInput.isEnabled()){
                    mIvDelete.setVisibility(View.VISIBLE);
                }else{
                    mIvDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    public void initViews(){

    }

    /**
     * Makes the function icon a 20dp password toggle with a 10dp left margin, then calls showPwd
     * once so the field starts masked.
     */
    protected void initTextHidden(){
        mIvFunc.setVisibility(View.VISIBLE);
        mIvFunc.setImageResource(R.mipmap.login_pwd_hide);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2PxInt(getContext(),20), ScreenUtil.dp2PxInt(getContext(),20));
        params.leftMargin = (ScreenUtil.dp2PxInt(getContext(),10));
        mIvFunc.setLayoutParams(params);

        showPwd();

        mIvFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
               showPwd();
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void showPwd() {
        // With isHidden false, the first call masks the text and sets it true; the next click
        // shows plain text and sets it back to false.
        if( isHidden){
            mEdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvFunc.setImageResource(R.mipmap.login_pwd_show);
        }else{
            mEdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvFunc.setImageResource(R.mipmap.login_pwd_hide);
        }
        isHidden = !isHidden;

        mEdInput.postInvalidate();

        // Putting the selection at the end keeps the cursor after the last character once the
        // transformation has been changed.
        CharSequence charSequence = mEdInput.getText();
        if(charSequence instanceof Spannable){
            Spannable spanText = (Spannable)charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    protected Drawable getDrawable(@DrawableRes int resid){
        return getContext().getDrawable(resid);
    }


    /**
     * A null value is set as the text "null", and the cursor moves to the end of whatever text was
     * set.
     */
    public void setInput(CharSequence charSequence){
        mEdInput.setText(String.valueOf(charSequence));
        mEdInput.setSelection(String.valueOf(charSequence).length());
    }

    public String getInput(){
        return mEdInput.getText().toString();
    }

    public REditText getEdInput() {
        return mEdInput;
    }

    public ImageView getIvVerify() {
        return mIvVerify;
    }

    public ImageView getIvFunc() {
        return mIvFunc;
    }

    public RTextView getEdFunc() {
        return mEdFunc;
    }

    public View getmButtoLine() {
        return mButtomLine;
    }

    public TextView getTitle() {
        return mTitle;
    }

    /**
     * Only swaps the reference: the inflated title stays in the layout, and later setTitle calls
     * write to the new view.
     */
    public void setTitle(TextView title) {
        this.mTitle = title;
    }
}
