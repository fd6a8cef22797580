/*
 * Shows a bottom dialog that loads an order's payment methods, fills in the details for one method
 * and carries out payment by Alipay or bank transfer. When the view is created, init reads
 * ORDER_ID and asks the inner presenter for all pay ways; that result picks the default method, or
 * else the first, and requests its details, which fill the shared text views. The meaning of the
 * pay button depends on mCurFlag, which is also the ViewFlipper child index: pay, repay or
 * success. A pay click first validates the order; Alipay then runs on a worker thread and reports
 * back through mHandler, while bank transfer requests an SMS step and opens a follow-up dialog.
 * Outcomes reach the host through PayListener.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alipay.sdk.app.PayTask;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AliRpc;
import com.qx.wz.qxwz.bean.BankRpc;
import com.qx.wz.qxwz.bean.eventbus.AllRpc;
import com.qx.wz.qxwz.biz.shopping.myOrder.AllPayAdapter;
import com.qx.wz.qxwz.biz.shopping.myOrder.BankInfoAdapter;
import com.qx.wz.qxwz.biz.shopping.myOrder.BankInfoBean;
import com.qx.wz.qxwz.biz.shopping.myOrder.BankPayNextFragment;
import com.qx.wz.qxwz.biz.shopping.myOrder.ChoosePaymentDialogFragment;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Value of Message.what that mHandler treats as an Alipay result.
     */
    private static final int SDK_PAY_FLAG     = 1;
    /**
     * These three flags double as ViewFlipper child indices, so the layout's children must be
     * ordered pay, repay, success.
     */
    private final        int SHOWPAY          = 0;
    private final        int SHOWREPAY        = 1;
    private final        int SHOWPAYSUCCESS   = 2;
    /**
     * Starts at SHOWPAY and is set only by the three show methods; onClick and onDismiss branch on
     * it.
     */
    private              int mCurFlag         = 0;

    /**
     * Compared with getPayCode() of the server beans; ALIPAY_CODE and BANKPAY_CODE are the values
     * this class branches on.
     */
    public static final int ALIPAY_CODE = 1;
    public static final int BANKPAY_CODE = 2;
    public static final int CHATPAY_CODE = 6;

    private ViewFlipper          mViewFlipper;
    private TextView            mTitleView;
    private View                mPayInfoBack;
    private TextView            mPayInfoPay;

    private View                mPayWayRv;
    private TextView            mPayWayNameTv;

    private View                mBankPayView;
    private RecyclerView        mBankInfoRv;

    private TextView            mProductNameTv;
    private TextView            mPayPriceTv;
    private TextView            mPayFavTv;
    private TextView            mPayPromptTv;

    /**
     * Read once in init and sent with every presenter request for this dialog.
     */
    private long mOrderId;

    private PayPresenter mPayPresenter;
    private AliRpc       mAliRpc;
    /**
     * Stays 0 until a method is chosen or its details load; it selects the branch in realPay, the
     * extras passed from onDismiss and the PAY_CODE handed to the chooser.
     */
    private int          mCurrentPayCode;

    private PayListener mListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here because onCreate set its style, so its window can take
        // the animation.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View  v = inflater.inflate(R.layout.payinfo, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the bottom full-width
        // style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // ORDER_ID must be in the arguments; Bundle.getLong returns 0 when the key is absent.
        mOrderId = getArguments().getLong("ORDER_ID");
        // Created here, after the views exist, because its callbacks write into them and it
        // captures getActivity() when constructed.
        mPayPresenter = new PayPresenter();
        mPayPresenter.allPay();
    }

    /**
     * 从所有的支付方式中取出默认支付方式
     * @param allRpcs
     */
    private void requestFirstData(List<AllRpc> allRpcs) {
        // A null or empty list requests nothing, so the detail views stay unfilled.
        if (allRpcs != null && allRpcs.size() != 0) {
            AllRpc currentAllRpc = getDefaultPay(allRpcs);
            if (currentAllRpc == null) {
                currentAllRpc = allRpcs.get(0);
            }

            // Any code other than 1 or 2 falls through to Alipay; for example, a default entry
            // with code 6 requests Alipay details.
            switch (currentAllRpc.getPayCode()) {
                case ALIPAY_CODE:
                    mPayPresenter.aliPay(mOrderId);
                    break;
                case BANKPAY_CODE:
                    mPayPresenter.bankPay(mOrderId);
                    break;
                default:
                    mPayPresenter.aliPay(mOrderId);
                    break;
            }
        }
    }

    /**
     * 取得默认支付
     * @param allRpcs
     */
    private AllRpc  getDefaultPay(List<AllRpc> allRpcs) {
        // The first entry flagged as default wins if several are flagged.
        for (AllRpc allRpc : allRpcs) {
            if (allRpc.isIsDefault()) {
                return allRpc;
            }
        }
        return null;
    }

    @Override
    public void onStart() {
        // Set before super.onStart shows the dialog; on a 2000-pixel-tall screen the height
        // becomes (int)(2000 * 0.65) = 1300.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = (int) (getResources().getDisplayMetrics().heightPixels * 0.65);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onStart();
    }

    private void initView(View v) {
        mViewFlipper = v.findViewById(R.id.payinfo_flipper);
        mTitleView = v.findViewById(R.id.pay_title);
        mPayInfoBack = v.findViewById(R.id.payinfo_back);
        mPayInfoPay = v.findViewById(R.id.payinfo_pay);

        mPayWayRv = v.findViewById(R.id.pay_way_rv);

        mBankPayView = v.findViewById(R.id.bank_pay_info_layout);
        mBankInfoRv = v.findViewById(R.id.bank_info_rv);

        mProductNameTv = v.findViewById(R.id.payinfo_product);
        mPayWayNameTv = v.findViewById(R.id.payinfo_way);
        mPayPriceTv = v.findViewById(R.id.payinfo_price);
        mPayFavTv = v.findViewById(R.id.payinfo_fav);
        mPayPromptTv = v.findViewById(R.id.payinfo_warning);

        mPayInfoBack.setOnClickListener(this);
        mPayInfoPay.setOnClickListener(this);
        mPayWayRv.setOnClickListener(this);

        setupDrawable();
    }

    private void setupDrawable() {
        // setCompoundDrawables draws with the drawable's own bounds, so a 10dp square is set
        // before attaching it.
        Drawable drawableRight = getActivity().getResources().getDrawable(R.mipmap.arrow_right);
        drawableRight.setBounds(0, 0, ScreenUtils.dip2px(getActivity(), 10),
                ScreenUtils.dip2px(getActivity(), 10));
        mPayWayNameTv.setCompoundDrawables(null, null, drawableRight, null);
    }

    public void showPayView() {
        mCurFlag = SHOWPAY;
        mViewFlipper.setDisplayedChild(mCurFlag);
        mTitleView.setText(getActivity().getString(R.string.pay_detail));
        mPayInfoPay.setText(getActivity().getString(R.string.pay));
    }

    public void showRePayView() {
        mCurFlag = SHOWREPAY;
        mViewFlipper.setDisplayedChild(mCurFlag);
        mTitleView.setText(getActivity().getString(R.string.pay_fail));
        mPayInfoPay.setText(getActivity().getString(R.string.repay));
    }

    /**
     * This can be reached from mHandler after the activity is gone, hence the guard.
     */
    public void showPaySuccessView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mCurFlag = SHOWPAYSUCCESS;
        mViewFlipper.setDisplayedChild(mCurFlag);
        mTitleView.setText(getActivity().getString(R.string.pay_success));
        mPayInfoPay.setText(getActivity().getString(R.string.finish));
    }

    private void updateAliRpcView(AliRpc aliRpc) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Alipay has no bank details, so the section a previous bank load may have shown is
        // hidden.
        mBankPayView.setVisibility(View.GONE);
        mPayInfoPay.setText(getString(R.string.pay));

        mProductNameTv.setText(aliRpc.getProductNames());
        mPayWayNameTv.setText(aliRpc.getPay());
        mPayPriceTv.setText(aliRpc.getNeedPay());
        mPayFavTv.setText(aliRpc.getFavorable());
        mPayPromptTv.setText(getActivity().getString(R.string.pay_warning));
    }

    private void updateBankRpcView(BankRpc bankRpc) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // For bank transfer the button confirms and triggers the SMS step rather than an in-app
        // payment.
        mPayInfoPay.setText(getActivity().getString(R.string.confirm));

        mProductNameTv.setText(bankRpc.getProductNames());
        mPayWayNameTv.setText(bankRpc.getPay());
        mPayPriceTv.setText(bankRpc.getNeedPay());
        mPayFavTv.setText(bankRpc.getFavorable());
        updateBankWarning(getActivity().getString(R.string.bank_pay_warning));
        updateBankGrid(bankRpc.getBankPayInfo());
    }

    public void updateBankWarning(String warningStr) {
        SpannableString spannableString = new SpannableString(warningStr);
        // Colours five characters starting at the first occurrence of the remittance-number label,
        // so the warning string must contain that label for the start index to be non-negative.
        int flagIndex = warningStr.indexOf(getString(R.string.remittance_number));
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_f06e00)),
                flagIndex, flagIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPayPromptTv.setText(spannableString);
    }

    public void updateBankGrid(BankRpc.BankPayInfoBean bankPayInfoBean) {
        // A null bean leaves the bank section exactly as it was.
        if (bankPayInfoBean != null) {
            mBankPayView.setVisibility(View.VISIBLE);

            // Four fixed rows in display order: bank name, account name, account number,
            // remittance number.
            List<BankInfoBean> bankInfoBeans = new ArrayList<>();

            BankInfoBean bankInfoBean = new BankInfoBean();
            bankInfoBean.setmBankInfoDesc(getString(R.string.bank_name));
            bankInfoBean.setmBankInfoContent(bankPayInfoBean.getBank());
            bankInfoBeans.add(bankInfoBean);

            BankInfoBean bankInfoBean1 = new BankInfoBean();
            bankInfoBean1.setmBankInfoDesc(getString(R.string.account_name));
            bankInfoBean1.setmBankInfoContent(bankPayInfoBean.getCompany());
            bankInfoBeans.add(bankInfoBean1);

            BankInfoBean bankInfoBean2 = new BankInfoBean();
            bankInfoBean2.setmBankInfoDesc(getString(R.string.account_number));
            bankInfoBean2.setmBankInfoContent(bankPayInfoBean.getAccount());
            bankInfoBeans.add(bankInfoBean2);

            BankInfoBean bankInfoBean3 = new BankInfoBean();
            bankInfoBean3.setmBankInfoDesc(getString(R.string.remittance_number));
            bankInfoBean3.setmBankInfoContent(bankPayInfoBean.getRemittance());
            bankInfoBeans.add(bankInfoBean3);

            mBankInfoRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            // This method runs again on every bank reload, so the divider is added only once
            // instead of stacking.
            if (mBankInfoRv.getItemDecorationCount() == 0) {
                mBankInfoRv.addItemDecoration(new SimpleDividerDecoration(getActivity(),
                        R.color.color_cccccc, ScreenUtils.dip2px(getActivity(), 0.5f)));
            }
            BankInfoAdapter bankInfoAdapter = new BankInfoAdapter(bankInfoBeans);
            mBankInfoRv.setAdapter(bankInfoAdapter);

            // Lets the outer container handle scrolling of this short list.
            mBankInfoRv.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payinfo_pay:
                if (mPayPresenter != null) {
                    // The same button pays, repays or closes, depending on which flipper page is
                    // showing.
                    if (mCurFlag == SHOWPAY) {
                        mPayPresenter.realPayClick();
                    } else if (mCurFlag == SHOWREPAY) {
                        mPayPresenter.rePayClick();
                    } else if (mCurFlag == SHOWPAYSUCCESS) {
                        dismiss();
                    }
                }
                break;
            case R.id.payinfo_back:
                dismiss();
                break;
            case R.id.pay_way_rv:
                showAllPayWay();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Success is reported only when the success page was reached; Alipay passes the order id
        // as extras and any other code passes null. Closing in any other state sends no callback.
        if (mCurFlag == SHOWPAYSUCCESS) {
            if (mListener != null) {
                if (mCurrentPayCode == ALIPAY_CODE) {
                    mListener.onResultChanged(PayListener.PAYSUCCESS, mOrderId);
                } else {
                    mListener.onResultChanged(PayListener.PAYSUCCESS, null);
                }
            }
        }
    }

    private void showAllPayWay() {
        ChoosePaymentDialogFragment choosePaymentDialogFragment = new ChoosePaymentDialogFragment();
        choosePaymentDialogFragment.setmChoosePayCallback(new AllPayAdapter.ChoosePayCallback() {
            @Override
            public void onChoose(AllRpc allRpc) {
                //设置支付方式
                sendPayService(allRpc.getPayCode());
            }
        });

        Bundle arg = new Bundle();
        // Before any method has loaded, mCurrentPayCode is 0, so the chooser is told 1, meaning
        // Alipay is preselected.
        arg.putInt("PAY_CODE", (mCurrentPayCode == 0 ? 1 : mCurrentPayCode));
        choosePaymentDialogFragment.setArguments(arg);
        choosePaymentDialogFragment.show(getActivity().getFragmentManager(), ChoosePaymentDialogFragment.class.getName());
    }

    private void sendPayService(int payCode) {
        // Stored before the request returns; a code that is neither 1 nor 2 is stored but requests
        // nothing.
        mCurrentPayCode = payCode;
        if (payCode == ALIPAY_CODE) {
            mPayPresenter.aliPay(mOrderId);
        } else if (payCode == BANKPAY_CODE) {
            mPayPresenter.bankPay(mOrderId);
        }
    }

    /**
     * Reached only from validResult after the order passes validation. Alipay also needs mAliRpc
     * from an earlier aliResult, otherwise the click does nothing.
     */
    private void realPay () {
        if(mCurrentPayCode == ALIPAY_CODE) {
            if(mAliRpc != null) {
                //支付宝支付
                Runnable payRunnable = () -> {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    PayTask alipay = new PayTask(getActivity());
                    Map<String,String> result = alipay.payV2(mAliRpc.getPayData(),true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else if (mCurrentPayCode == BANKPAY_CODE) {
            mPayPresenter.bankPaySms(mOrderId);
        }
    }

    /**
     * Created with the fragment, so it is bound to the Looper of the thread that builds the
     * fragment, which is where the view updates run.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map from payV2, so this cast matches what the worker thread
                    // sent.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult(); // 同步返回需要验证的信息
                    final String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The Alipay flow can outlast the activity, so each branch checks before
                        // touching views.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        //支付成功
                        showPaySuccessView();
                    } else {
                        //支付失败
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        showRePayView();
                    }
                    break;
                }
            }
        }
    };

    /**
     * On completion it dismisses this dialog and reports success with null extras. The bank flow
     * does not switch to the success page, so onDismiss does not send a second report.
     */
    private void showBankPayNext() {
        BankPayNextFragment bankPayNextFragment = new BankPayNextFragment();
        bankPayNextFragment.setmBankCompleteListener(new BankPayNextFragment.BankCompleteListener() {
            @Override
            public void onComplete() {
                dismiss();
                if (mListener != null) {
                    mListener.onResultChanged(PayListener.PAYSUCCESS, null);
                }
            }
        });

        // Showing a dialog on a finishing activity is skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            bankPayNextFragment.show(getActivity().getFragmentManager(), BankPayNextFragment.class.getName());
        }
    }

    public PayListener getmListener() {
        return mListener;
    }

    public void setmListener(PayListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Host callback: onResultChanged takes one of the three codes below, with the exception, order
     * id or null as extras; onValidFail carries the validation error.
     */
    public interface PayListener {
        public void onResultChanged(int payResult, Object extras);
        public void onValidFail(RxException ex);
        public static final int PAYSUCCESS = 0;
        public static final int PAYFAIL = 1;
        public static final int CANCEL = 2;
    }

    /**
     * Inner presenter that forwards requests to PayRepository and applies each result to the
     * enclosing dialog's fields and views.
     */
    class PayPresenter extends PayDialogContract.Presenter {
        /**
         * getActivity() is captured when the presenter is built, which is why init creates it only
         * once the view exists.
         */
        private PayRepository mDataCenter = new PayRepository(this, getActivity());

        public PayPresenter() {
        }

        @Override
        public void subscribe() {
        }

        @Override
        public void valid(long orderId) {
            mDataCenter.valid(orderId);
        }

        @Override
        public void validResult(RxException rpc) {
            // A null exception means the order is valid and payment proceeds; otherwise the host
            // gets onValidFail and nothing is paid.
            if (rpc != null) {
                if (mListener != null) {
                    mListener.onValidFail(rpc);
                }
            } else {
                realPay();
            }
        }

        @Override
        public void allPay() {
            mDataCenter.allPayWay();
        }

        @Override
        public void allPayResult(List<AllRpc> allRpc, RxException rpcE) {
            // An error is reported as PAYFAIL, yet requestFirstData still runs, and it returns
            // early on a null list.
            if (rpcE != null && mListener != null) {
                mListener.onResultChanged(PayListener.PAYFAIL, rpcE);
            }
            requestFirstData(allRpc);
        }

        @Override
        public void aliPay(long orderId) {
            mDataCenter.ali(orderId);
        }

        @Override
        public void aliResult(AliRpc aliRpc, RxException rpcE) {
            if (rpcE != null) {
                if (mListener != null) {
                    mListener.onResultChanged(PayListener.PAYFAIL, rpcE);
                }
            } else {
                if (aliRpc != null) {
                    // Keeps the pay data for realPay; the pay code comes from the bean rather than
                    // from the request that was made.
                    mAliRpc = aliRpc;
                    mCurrentPayCode = aliRpc.getPayCode();
                    updateAliRpcView(aliRpc);
                }
            }
        }

        @Override
        public void bankPay(long orderId) {
            mDataCenter.bankPay(orderId);
        }

        @Override
        public void bankPayResult(BankRpc bankRpc, RxException rpcE) {
            // Unlike aliResult, a bank error is not passed to the listener; the views simply keep
            // their previous content.
            if (rpcE == null) {
                if (bankRpc != null) {
                    mCurrentPayCode = BANKPAY_CODE;
                    updateBankRpcView(bankRpc);
                }
            }
        }

        @Override
        public void bankPaySms(long orderId) {
            // Sends the dialog's mOrderId field; the orderId argument is not used.
            mDataCenter.bankPaySms(mOrderId);
        }

        @Override
        public void bankPaySmsResult(RxException rpcE) {
            // A successful SMS request moves to the follow-up bank dialog; a failure is reported
            // as PAYFAIL.
            if (rpcE == null) {
                showBankPayNext();
            } else if (mListener != null) {
                mListener.onResultChanged(PayListener.PAYFAIL, rpcE);
            }
        }

        @Override
        public void realPayClick() {
            // Payment always starts with validation; realPay runs from validResult once it passes.
            valid(mOrderId);
        }

        @Override
        public void rePayClick() {
            // Returns to the pay page and reloads the current method's details, so a retry uses
            // freshly fetched pay data.
            showPayView();
            sendPayService(mCurrentPayCode);
        }
    }
}
