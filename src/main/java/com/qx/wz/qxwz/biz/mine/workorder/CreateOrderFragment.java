/*
 * Full-screen dialog where the user picks one of six work order service types and goes on to
 * create the order. Once the view exists it is wired up: a prompt whose online-service words open
 * a support dialog when tapped, a grid of options backed by CreateWorkOrderAdapter, a close button
 * and a next button. Next reads the chosen option from the adapter, starts the create-order screen
 * from the host activity with it, and closes the dialog.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.qxwz.biz.mine.createorder.CreateOrderActivity;
import com.qx.wz.qxwz.util.Constant;
import com.qx.wz.qxwz.util.IntentKey;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderFragment extends QxwzBaseDialogFragment {

    private CreateWorkOrderAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog title bar; it has to be set in onCreate, before the
        // dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window exists here because DialogFragment creates its dialog before onCreateView.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View view = inflater.inflate(R.layout.frag_create_work_order, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wiring happens here, after onCreateView returned the inflated layout, so every
        // findViewById in initView searches that layout.
        initView(view);
    }

    private void initView(View view) {
        TextView contentTv = view.findViewById(R.id.create_order_prompt_tv);
        updateContentView(contentTv);

        GridView chooseGv = view.findViewById(R.id.create_work_order_gv);
        initChooseGrid(chooseGv);

        ImageView cancelCreateIv = view.findViewById(R.id.cancel_create_iv);
        cancelCreateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Close only dismisses; nothing is started.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        TextView nextTv = view.findViewById(R.id.create_next_tv);
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                startCreateOrderActivity();
                // Dismiss follows the start call so the next screen is launched first.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void updateContentView(TextView textView) {
        String content = getString(R.string.create_work_order_content);
        SpannableString styleStr = new SpannableString(content);
        String service = getString(R.string.online_service);
        // indexOf gives the first occurrence of the online-service text; if it were absent the
        // result would be -1 and setSpan would reject the range. For example, with the service
        // text starting at index 10 the span covers indexes 10 to 13.
        int serviceIndex = content.indexOf(service);
        //设置高亮
        styleStr.setSpan(new TextClickSpan(getActivity()), serviceIndex, serviceIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styleStr);//设置文本
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());//设置富文本可点击
        // Alpha 00 makes the press highlight fully transparent, so tapping the link shows no
        // background.
        textView.setHighlightColor(Color.parseColor("#00ffffff"));//设置高亮颜色
    }

    private void initChooseGrid(GridView chooseGv) {
        // Only the first option starts chosen, so getChoosedBean returns it if the user taps
        // nothing; each bean pairs an id from Constant, normal and chosen icons, a label and a
        // service type string.
        List<CreateWorkOrderBean> list = new ArrayList<>();
        CreateWorkOrderBean bean = new CreateWorkOrderBean();
        bean.setmWorkOrderId(Constant.FINDM_ID);
        bean.setChoosed(true);
        bean.setmNormalResourceId(R.mipmap.icon_workorder_findm);
        bean.setmChoosededResourceId(R.mipmap.icon_workorder_findm_selected);
        bean.setmWorkOrderName(getString(R.string.findm_str));
        bean.setmServiceType("findm");
        list.add(bean);

        CreateWorkOrderBean bean1 = new CreateWorkOrderBean();
        bean1.setmWorkOrderId(Constant.FINDCM_ID);
        bean1.setChoosed(false);
        bean1.setmNormalResourceId(R.mipmap.icon_workorder_findcm);
        bean1.setmChoosededResourceId(R.mipmap.icon_workorder_findcm_selected);
        bean1.setmWorkOrderName(getString(R.string.findcm_str));
        bean1.setmServiceType("findcm");
        list.add(bean1);

        CreateWorkOrderBean bean2 = new CreateWorkOrderBean();
        bean2.setmWorkOrderId(Constant.FINDMM_ID);
        bean2.setChoosed(false);
        bean2.setmNormalResourceId(R.mipmap.icon_workorder_findmm);
        bean2.setmChoosededResourceId(R.mipmap.icon_workorder_findmm_selected);
        bean2.setmWorkOrderName(getString(R.string.findmm_str));
        bean2.setmServiceType("findmm");
        list.add(bean2);

        CreateWorkOrderBean bean3 = new CreateWorkOrderBean();
        bean3.setmWorkOrderId(Constant.FINDS_ID);
        bean3.setChoosed(false);
        bean3.setmNormalResourceId(R.mipmap.icon_workorder_finds);
        bean3.setmChoosededResourceId(R.mipmap.icon_workorder_finds_selected);
        bean3.setmWorkOrderName(getString(R.string.finds_str));
        bean3.setmServiceType("finds");
        list.add(bean3);

        CreateWorkOrderBean bean4 = new CreateWorkOrderBean();
        bean4.setmWorkOrderId(Constant.FINDNOW_ID);
        bean4.setChoosed(false);
        bean4.setmNormalResourceId(R.mipmap.icon_workorder_findnow);
        bean4.setmChoosededResourceId(R.mipmap.icon_workorder_findnow_selected);
        bean4.setmWorkOrderName(getString(R.string.findnow_str));
        bean4.setmServiceType("findnow");
        list.add(bean4);

        CreateWorkOrderBean bean5 = new CreateWorkOrderBean();
        bean5.setmWorkOrderId(Constant.SDK_ID);
        bean5.setChoosed(false);
        bean5.setmNormalResourceId(R.mipmap.icon_workorder_sdk);
        bean5.setmChoosededResourceId(R.mipmap.icon_workorder_sdk_selected);
        bean5.setmWorkOrderName(getString(R.string.sdk_str));
        bean5.setmServiceType("sdk");
        list.add(bean5);

        mAdapter = new CreateWorkOrderAdapter(getActivity(), list);
        chooseGv.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        // Width and height are set to the screen size before super.onStart, which shows the
        // dialog, so the window opens with them applied.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setGravity(Gravity.CENTER);
        super.onStart();
    }

    private void startCreateOrderActivity() {
        if (mAdapter != null) {
            // With one bean always chosen this returns it; the bean travels as a Serializable
            // under CREATE_ORDER_BEAN.
            CreateWorkOrderBean choosedBean = mAdapter.getChoosedBean();
            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CREATE_ORDER_BEAN", choosedBean);
            intent.putExtras(bundle);
            // The request is started from the host activity, so its result arrives in the
            // activity's onActivityResult with REQUESTCODE_CREATE_WORKORDER, not in this dialog.
            getActivity().startActivityForResult(intent, IntentKey.REQUESTCODE_CREATE_WORKORDER);
        }
    }
}
