/*
 * A bottom dialog that loads the available payment methods from the server and lets the user pick
 * one. onViewCreated reads the current pay code from the arguments and requests the list with that
 * code. On success it builds an AllPayAdapter marked with the same code. A tap in the list is
 * passed to the callback set through setmChoosePayCallback, and then the dialog closes. When the
 * request fails, no adapter is set.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.AllRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.shopping.pay.PayDialogFragment;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.qxwz.model.PayWayModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.sobot.chat.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePaymentDialogFragment extends DialogFragment{

    /**
     * Pay code of the currently chosen method; it is sent with the request and used to place the
     * check mark.
     */
    private int mChoosedPayCode;
    private RecyclerView   mAllPayRv;
    private RelativeLayout mChoosePayBackRl;
    private AllPayAdapter.ChoosePayCallback mChoosePayCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog already exists here because a DialogFragment creates it before onCreateView.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View view = inflater.inflate(R.layout.frag_choose_payment, container);
        mChoosePayBackRl=(RelativeLayout)view.findViewById(R.id.choose_pay_back_rl);
        mChoosePayBackRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mAllPayRv=(RecyclerView)view.findViewById(R.id.all_pay_rv);//获取控件
        //recycleView初始化
        mAllPayRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Dividers are 0.5 dp, converted to pixels, in color_e1e1e1.
        mAllPayRv.addItemDecoration(new SimpleDividerDecoration(getActivity(),R.color.color_e1e1e1, ScreenUtils.dip2px(getActivity(),0.5f)));
        return view;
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
        // getInt returns 0 when PAY_CODE is absent, so that case falls back to the Alipay code.
        mChoosedPayCode=getArguments().getInt("PAY_CODE");
        if (mChoosedPayCode==0){
            mChoosedPayCode=PayDialogFragment.ALIPAY_CODE;
        }
        //请求数据
        getPayList();
    }

    @Override
    public void onStart() {
        // Full screen width and 65% of screen height, for example 1248 px on a 1920 px tall
        // screen. These values are set before super.onStart(), which shows the dialog.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = (int) (getResources().getDisplayMetrics().heightPixels * 0.65);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onStart();
    }

    //网络请求
    private void getPayList(){
        PayWayModel model = ModelManager.getModelInstance(PayWayModel.class);
        Map<String, String> map = new HashMap<>();
        map.put("payCode", String.valueOf(mChoosedPayCode));
        // The token is added only for a logged-in user; otherwise the request carries only
        // payCode.
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }

        model.allPay(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<List<AllRpc>>(getActivity()) {
                    @Override
                    public void onSucceed(List<AllRpc> list) {
                        updateView(list);
                    }

                    @Override
                    public void onFailed(RxException rx) {

                    }
                });
    }

    //更新选择支付方式的列表数据
    private void updateView(final List<AllRpc> list){
        // A new adapter is built for each successful response. The pay code is set before the
        // adapter is attached, so the first bind already places the check mark.
        AllPayAdapter allPayAdapter = new AllPayAdapter(list);
        allPayAdapter.setmChoosePayCode(mChoosedPayCode);
        allPayAdapter.setmChoosePayCallback(new AllPayAdapter.ChoosePayCallback() {
            @Override
            public void onChoose(AllRpc bean) {
                // The dialog is dismissed only when an outer callback is registered. Without one,
                // a tap updates the adapter's flags but the dialog stays open.
                if (mChoosePayCallback!=null){
                    mChoosePayCallback.onChoose(bean);
                    dismiss();
                }
            }
        });
        mAllPayRv.setAdapter(allPayAdapter);
    }

    public void setmChoosePayCallback(AllPayAdapter.ChoosePayCallback mChoosePayCallback) {
        this.mChoosePayCallback = mChoosePayCallback;
    }
}
