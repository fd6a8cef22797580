/*
 * Checks its launch extra before anything else, builds its title bar in code rather than from a
 * layout, and starts the SDK chat with the stored information.
 */
package com.qx.wz.qxwz.biz.im;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventImMsg;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线客服: the chat screen opened by SobotUtils with the user's Sobot Information (extra
 * "informationBundle" → "info"). It shows the title bar and hands the conversation to the Sobot
 * SDK; opening it clears the unread count. Without the information it closes at once.
 */
public class ImChatActivity extends BaseActivity {

    private Information mInfo;

    @AfterViews
    void onCreate() {
        Bundle bundle = getIntent().getBundleExtra("informationBundle");
        // A missing bundle and a value of another type are both treated as missing information.
        Object info = bundle == null ? null : bundle.getSerializable("info");
        if (!(info instanceof Information)) {
            finish();
            return;
        }
        mInfo = (Information) info;
        setContentView(buildContent());
        // MainActivity's onEventOnUI passes this count of 0 to its message badge.
        EventBus.getDefault().post(new EventImMsg(0));
        SobotApi.startSobotChat(this, mInfo);
    }

    private LinearLayout buildContent() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        back.setPadding(0, 0, pad, 0);
        // The back arrow finishes this screen.
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText(R.string.im_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets the title take the bar's remaining width, so it centres in
        // the space to the right of the back arrow.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        return root;
    }
}
