/*
 * Shows a bottom sheet with one row per merchant to check out, built in code as a white vertical
 * layout with a title bar above a RecyclerView. The rows come from the "ACCOUNTLIST" Parcelable
 * list. The fragment is registered on the default EventBus from onCreate until onDestroy, so while
 * it exists an EventConfirmOrder posted from a row closes it. onStart stretches the window across
 * the bottom of the screen before the dialog appears.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventConfirmOrder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 多个商户时的结算弹框：每个商户一行（商品数、待支付金额、去结算）。
 * Reads its rows from the "ACCOUNTLIST" argument. A row's button posts EventConfirmOrder, which the
 * cart activity turns into the order page; the dialog closes on the same event.
 */
public class SettleAccountDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is used as a plain view instead of a dialog, so
        // the animation is applied only when a window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        int padding = dp(15);
        LinearLayout header = new LinearLayout(getActivity());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getActivity());
        title.setText("请选择要结算的订单");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Zero width with weight 1 lets the title take all the space left after the close mark,
        // which pushes × to the right edge.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView close = new TextView(getActivity());
        close.setText("×");
        close.setTextColor(Color.parseColor("#999999"));
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Without arguments, or without that key, the adapter receives null.
        ArrayList<SettleAccountBean> list = getArguments() == null ? null
                : getArguments().<SettleAccountBean>getParcelableArrayList("ACCOUNTLIST");
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new SettleAccountAdapter(list));
        root.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        // Full width at the bottom, as tall as its rows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
        // The attributes are set before super.onStart(), which is where the dialog is shown, so it
        // opens already at full width.
        super.onStart();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A row was chosen: the activity opens the order page, this dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmOrder(EventConfirmOrder event) {
        // The state-loss variant avoids the exception dismiss() raises if the event arrives after
        // the activity has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Converts dp to pixels, rounded to nearest. Example: 15 dp at density 2.625 gives 39.375 +
     * 0.5 = 39.875, truncated to 39 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
