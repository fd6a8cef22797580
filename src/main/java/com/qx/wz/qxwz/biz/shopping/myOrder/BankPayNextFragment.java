/*
 * A bottom dialog that shows the next steps for a bank payment. initView colors one character of
 * the instruction text and wires the back icon, the example link and the bottom button. The two
 * buttons dismiss the dialog, and the link opens a web page in WebViewActivity. Every dismissal
 * reaches onDismiss, which notifies the BankCompleteListener if one was set, so the owner learns
 * the dialog closed however it was closed.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;

public class BankPayNextFragment  extends DialogFragment implements View.OnClickListener {
    private BankCompleteListener mBankCompleteListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog already exists here because a DialogFragment creates it before onCreateView.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        return inflater.inflate(R.layout.frag_bank_pay_next, container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    //初始化界面上控件
    private void initView(View view){
        ImageView backIv = (ImageView) view.findViewById(R.id.bank_next_back);
        TextView exampleTv = (TextView) view.findViewById(R.id.example_tv);
        TextView bottomTv = (TextView) view.findViewById(R.id.bottom_tv);
        TextView bankNextTv = (TextView) view.findViewById(R.id.bank_text_seven_tv);
        String str=getActivity().getString(R.string.bank_pay_next_content2);
        SpannableString spannableString=new SpannableString(str);
        // indexOf finds the first '7' in the text, and the span below colors just that one
        // character, from index to index+1.
        int index = str.indexOf("7");
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_f06e00)),index,index+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bankNextTv.setText(spannableString);
        backIv.setOnClickListener(this);
        exampleTv.setOnClickListener(this);
        bottomTv.setOnClickListener(this);
    }

    //显示Dialog大小
    @Override
    public void onStart() {
        // Full screen width and 65% of screen height, for example 1248 px on a 1920 px tall
        // screen. These values are set before super.onStart(), which shows the dialog, so the
        // window is first laid out with them.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = (int) (getResources().getDisplayMetrics().heightPixels * 0.65);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onStart();
    }

    //控件点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bank_next_back:
                // Dismissing here also triggers onComplete, through onDismiss.
                dismiss();
                break;
            case R.id.example_tv:
                showExampleH5();
                break;
            case R.id.bottom_tv:
                // Same as the back icon: the listener is notified from onDismiss, not here.
                dismiss();
                break;
            default:break;
        }
    }

    //dismiss事件
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mBankCompleteListener!=null){
            // Runs on every dismissal, including through the two buttons.
            mBankCompleteListener.onComplete();
        }
    }

    //显示填写样例的H5
    private void showExampleH5(){
        Intent intent=new Intent(getActivity(),WebViewActivity.class);
        // The page address is passed in the "URL" extra.
        intent.putExtra("URL", "https://m.shop.example/bank-example.html");
        getActivity().startActivity(intent);
    }

    /**
     * Called once the dialog has been dismissed.
     */
    public interface BankCompleteListener{
        void onComplete();
    }

    public BankCompleteListener getmBankCompleteListener() {
        return mBankCompleteListener;
    }

    public void setmBankCompleteListener(BankCompleteListener mBankCompleteListener) {
        this.mBankCompleteListener = mBankCompleteListener;
    }
}
