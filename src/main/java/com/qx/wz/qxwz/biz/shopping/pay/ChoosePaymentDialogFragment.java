/*
 * Shows a bottom-anchored dialog that lists payment types fetched from the server and reports the
 * one the user picks. onCreate sets the dialog style and onCreateView inflates the list and the
 * back area. onViewCreated reads the pay token and current pay code from the arguments and starts
 * the request, and a successful response builds an AllPayAdapter whose choice is forwarded to the
 * callback given through setmChoosePayCallback. onStart sizes the window to full width and three
 * quarters of the screen height.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.qxwz.bean.newcashier.PayTypeRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.NewCashierModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择支付方式弹框
 */
public class ChoosePaymentDialogFragment extends QxwzBaseDialogFragment {
    private RelativeLayout mChoosePayBackRl;
    private RecyclerView mAllPayRv;
    /**
     * Read from the arguments in onViewCreated and sent as the payToken request parameter.
     */
    private String mPayToken;
    /**
     * Handed to the adapter so it can mark the payment type that is currently chosen.
     */
    private String mChoosedPayCode;
    /**
     * Receives the chosen payment type; while it is null, a tap in the list neither forwards the
     * choice nor dismisses the dialog.
     */
    private AllPayAdapter.ChoosePayCallback mChoosePayCallback;

    public void setmChoosePayCallback(AllPayAdapter.ChoosePayCallback mChoosePayCallback) {
        this.mChoosePayCallback = mChoosePayCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View view = inflater.inflate(R.layout.frag_choose_payment, container);
        mChoosePayBackRl = (RelativeLayout) view.findViewById(R.id.choose_pay_back_rl);
        // Tapping the back area closes the dialog, and the click is then reported to the analytics
        // helper.
        mChoosePayBackRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mAllPayRv = (RecyclerView) view.findViewById(R.id.all_pay_rv);
        mAllPayRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a half-dp divider in the given color between rows; dip2px converts 0.5dp into
        // pixels for this screen's density.
        mAllPayRv.addItemDecoration(new SimpleDividerDecoration(getActivity(),
                R.color.color_e1e1e1, ScreenUtils.dip2px(getActivity(), 0.5f)));
        return view;
    }

    /**
     * setStyle has to run here, before the dialog is built, for the no-title style and the bottom
     * theme to take effect.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //去掉标题栏
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null; a missing key gives a null token or code, which is
        // passed on as it is.
        mPayToken = getArguments().getString("payToken");
        mChoosedPayCode = getArguments().getString("PAY_CODE");
        getPayList();
    }

    @Override
    public void onStart() {
        // The size is written into the window attributes before super.onStart() shows the dialog;
        // a 1920px-tall screen, for example, gives a 1440px-tall dialog anchored at the bottom.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = (int) (getResources().getDisplayMetrics().heightPixels * 0.75);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onStart();
    }

    /**
     * Builds the request map with payToken and the Android channel string every time, and adds the
     * user token only when logged in; the result goes to updateView, and a failure shows its
     * message as a toast.
     */
    private void getPayList() {
        final NewCashierModel model = ModelManager.getModelInstance(NewCashierModel.class);
        Map<String, String> map = new HashMap<>();
        map.put("payToken", mPayToken);
        map.put("payChannel", PayChannel.ANDROID.getPayChannel());
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        model.payType(map).compose(RxJavaUtil.<List<PayTypeRpc>>getSingleFeedTransformer()).subscribe(new QxSingleObserver<List<PayTypeRpc>>(getActivity()) {
            @Override
            public void onSucceed(List<PayTypeRpc> payTypeRpcs) {
                updateView(payTypeRpcs);
            }

            @Override
            public void onFailed(RxException throwable) {
                // The toast is skipped once the host activity is gone or finishing, because the
                // response can arrive after the dialog has closed.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AppToast.showToast(throwable.getMsg());
                }
            }
        });
    }

    private void updateView(List<PayTypeRpc> payTypeList) {
        // A new adapter is built on each successful response and replaces any earlier one.
        AllPayAdapter adapter = new AllPayAdapter(payTypeList);
        adapter.setmChoosePayCode(mChoosedPayCode);
        adapter.setmChoosePayCallback(new AllPayAdapter.ChoosePayCallback() {
            @Override
            public void onChoose(PayTypeRpc payTypeRpc) {
                // The dialog is dismissed only after the outer callback has received the choice.
                if (mChoosePayCallback != null) {
                    mChoosePayCallback.onChoose(payTypeRpc);
                    dismiss();
                }
            }
        });
        mAllPayRv.setAdapter(adapter);
    }
}
