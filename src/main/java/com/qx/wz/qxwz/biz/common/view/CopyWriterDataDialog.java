/*
 * Builds a dialog in code with a title line, a content text and a closing text button stacked
 * vertically. show(title, content) fills both texts and opens it, and either the button or a tap
 * outside closes it.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.StringUtil;

/**
 * 文案弹框: shows a copywriter text (title and content) with one button that closes it. Built in
 * code, it needs no layout.
 */
public class CopyWriterDataDialog extends Dialog {

    private final TextView mTitleTv;
    private final TextView mContentTv;

    public CopyWriterDataDialog(Context context) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16 dp to pixels for this screen's density, e.g. 32 px at density 2. The result
        // pads the box and spaces the content text above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTv.setGravity(Gravity.CENTER);
        mContentTv = new TextView(context);
        mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentTv.setPadding(0, padding, 0, padding);
        TextView ok = new TextView(context);
        ok.setText(context.getString(R.string.i_know));
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(v -> dismiss());
        root.addView(mTitleTv);
        root.addView(mContentTv);
        root.addView(ok);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the text; a blank title hides the title line.
     */
    public void show(String title, String content) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(StringUtil.isBlank(title) ? android.view.View.GONE : android.view.View.VISIBLE);
        mContentTv.setText(content);
        show();
    }
}
