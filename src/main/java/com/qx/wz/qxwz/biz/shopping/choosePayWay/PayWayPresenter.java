/*
 * Drives the payment-method screen: doSth stores the order id and asks PayManager to check that
 * order, each pay click repeats the check, and the outcome returns through the PayListener
 * callbacks. A result status of 0 opens the order detail, as does backClick; both carry the stored
 * id.
 */
package com.qx.wz.qxwz.biz.shopping.choosePayWay;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.biz.shopping.orderdetail.OrderDetailActivity;
import com.qx.wz.qxwz.biz.shopping.pay.PayDialogFragment;
import com.qx.wz.qxwz.biz.shopping.pay.PayManager;
import com.qx.wz.qxwz.util.Constant;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.SessionUtil;

/**
 * 支付方式选择Presenter层实现类 监听回调后的信息根据回调结果方法进行相应的业务处理
 */

public class PayWayPresenter<V extends PayWayContract.View> extends PayWayContract.Presenter implements PayDialogFragment.PayListener {

    private Context mContext;
    private static final int SDK_PAY_FLAG = 1;
    private long mOrderId;

    /**
     * The context must be a BaseActivity, because both order checks cast it to one.
     */
    public PayWayPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void subscribe() {
        //初始化
        mMvpView.initView(this);
    }

    @Override
    public void doSth(long orderId) {
        mOrderId = orderId;
        // Passing this as the listener makes PayManager report back through onValidFail and
        // onResultChanged.
        PayManager.getInstance().checkOrderValid(orderId, (BaseActivity)mContext, this);
    }

    @Override
    public void payClick() {
       // Uses the id stored by doSth; if doSth never ran, the check is made with 0.
       PayManager.getInstance().checkOrderValid(mOrderId, (BaseActivity)mContext, this);
    }

    @Override
    public void backClick() {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("ORDERID", mOrderId);
        intent.putExtra("WHEREFROM", "PayWayActivity");
        IntentUtil.startActivity(mContext, intent);
    }

    @Override
    public void onValidFail(RxException e) {

    }

    @Override
    public void onResultChanged(int resultStatus, Object param) {
        switch(resultStatus){
            case 0:
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("ORDERID", mOrderId);
                // The WHEREFROM extra follows the session: "400001" when the session value equals
                // Constant.WHEREFROM_CONTROLCENTER, otherwise "PayWayActivity". Other status
                // values do nothing.
                if(SessionUtil.getInt("WHEREFROM") == Constant.WHEREFROM_CONTROLCENTER){
                    intent.putExtra("WHEREFROM", "400001");
                }else{
                    intent.putExtra("WHEREFROM", "PayWayActivity");
                }
                IntentUtil.startActivity(mContext, intent);
                break;
        }
    }
}
