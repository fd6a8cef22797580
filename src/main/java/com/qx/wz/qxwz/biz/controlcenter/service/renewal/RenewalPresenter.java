/*
 * Drives the renewal screen. It reads the service id and dsk names from the launch Intent,
 * requests the product on subscribe, fills the view from the reply and stores the chosen buy type,
 * count and total quantity. Later changes from the time picker or the count input go through
 * changePrice, which merges blank inputs with the stored choice and asks for a new rating.
 * onPayClick passes the choice on to the order screen. The repository calls back into
 * getProductInfo, getProductInfoFailed and getRatingSuccess, and each of these writes to the
 * attached view.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.renewal;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.RenewalProductBean;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.bean.TimeType;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.biz.renew.order.RenewOrderInfoActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenewalPresenter<V extends RenewalContract.View> extends RenewalContract.Presenter {
    private RenewalDataRepository mDataCenter;
    private Context mContext;
    /**
     * -1 marks a missing SERVICE_ID extra; subscribe then makes no request.
     */
    private long mSiId = -1;
    private String mDsks = null;
    private ServiceListRpc.ServiceListBean mServiceListBean = null;
    /**
     * mType, mNum and mBuyTotalQuantity hold the current selection: they are first set from the
     * product reply and then used as fallbacks by changePrice.
     */
    private String mType = null;
    private String mNum = null;
    private String mBuyTotalQuantity;
    private RenewalProductBean mRenewalProductBean;

    public RenewalPresenter(Context context, Intent intent) {
        mContext = context;
        mDataCenter = new RenewalDataRepository(this, mContext);
        // With a null Intent the id stays -1 and the dsk names stay null, so subscribe shows the
        // sid_null toast instead of loading.
        if (ObjectUtil.nonNull(intent)) {
            mSiId = intent.getLongExtra("SERVICE_ID", -1);
            mDsks = intent.getStringExtra("SERVICE_DSK");
        }
    }

    @Override
    public void subscribe() {
        Logger.e("subscribe()");
        mMvpView.initView(this);
        // Both session values are reset to 0 on every subscribe, including retries from the error
        // overlays.
        SessionUtil.setInt("POSITION1",0);
        SessionUtil.setInt("POSITION2",0);

        // Both a valid id and a non-blank dsk string are required; otherwise no request is made
        // and the view keeps only what initView set up.
        if (mSiId != -1 && StringUtil.isNotBlank(mDsks)){
            Map<String, String> map = new HashMap<>();
            map.put("siId", mSiId+"");
            map.put("dskNames", mDsks+"");
            if (ConfigUtil.isLogin()){
                map.put("token",ConfigUtil.getToken());
            }
            mDataCenter.getRenewalProductInfo(map);
        } else {
            AppToast.showToast(mContext.getString(R.string.sid_null));
        }
    }

    @Override
    public void getProductInfo(RenewalProductBean bean) {
        // A null reply hides the main view and leaves the stored selection unchanged.
        if (ObjectUtil.isNull(bean)){
            mMvpView.showMainView(false);
        } else {
            mMvpView.showMainView(true);
            mRenewalProductBean = bean;
            List<RenewalProductBean.GoodsBuyTimeInfoListBean> listBean = mRenewalProductBean.getGoodsBuyTimeInfoList();
            if (!CollectionUtil.isEmpty(listBean)) {
                // The first buy-time option becomes the default: for example, a values string
                // "1,3,6" gives a total quantity of "1". If values is null, the split throws
                // inside the try, so mType is set but mBuyTotalQuantity keeps its earlier value.
                mType = listBean.get(0).getType();
                try {
                    mBuyTotalQuantity = listBean.get(0).getValues().split(",")[0];
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The buy count is read from the view here, after initView, not from the reply.
            mNum = mMvpView.getBuyNum();
            mMvpView.updateView(mRenewalProductBean);
            mMvpView.updatePromotion(RenewalUtil.getPromotions(mRenewalProductBean));
            mMvpView.updateContact(mRenewalProductBean.getNumDesc());
            RenewalProductBean.DimUnitPriceBean priceBean = mRenewalProductBean.getDimUnitPrice();
            if (ObjectUtil.nonNull(priceBean)) {
                // The parts are joined without separators: currency "¥", amount "10" and suffix
                // "/month" give "¥10/month".
                mMvpView.updatePriceInfo(priceBean.getCurrency() + priceBean.getAmount() + priceBean.getSuffix());
            }

            List<RenewalProductBean.GoodsBuyTimeInfoListBean> listBeans = mRenewalProductBean.getGoodsBuyTimeInfoList();
            if (!CollectionUtil.isEmpty(listBeans) && ObjectUtil.nonNull(listBeans.get(0).getValues())) {
                String name = listBeans.get(0).getName();
                String type = listBeans.get(0).getType();
                String[] values = listBeans.get(0).getValues().split(",");
                String typeName = TimeType.getTypeName(type);
                // The label is the option name, two spaces, a dash, two spaces, the first value
                // and then the type name from TimeType. The same value and type are passed to
                // RenewalUtil.setBuyTime.
                String msg = name + "  -  " + values[0] + typeName;
                mMvpView.updateTime(msg);
                RenewalUtil.setBuyTime(values[0], type);
            }

            ProductId.NeedPayBean payBean = mRenewalProductBean.getNeedPay();
            if (ObjectUtil.nonNull(payBean)) {
                mMvpView.updateWaitPayPrice(payBean.getDesc());
                mMvpView.updateWaitPayAmount(payBean.getCurrency() + payBean.getAmount());
            }
        }
    }

    @Override
    public void getProductInfoFailed() {
        mMvpView.showMainView(false);
    }

    @Override
    public void getRatingSuccess(NeedPay bean) {
        // A null rating is ignored. Otherwise only the unit price and the amount due are
        // refreshed.
        if (ObjectUtil.isNull(bean)){
            return;
        }
        PriceBean priceBean = bean.getDimUnitPrice();
        if (ObjectUtil.nonNull(priceBean)){
            mMvpView.updatePriceInfo(bean.getDimUnitPrice().getCurrency() + priceBean.getAmount() + priceBean.getSuffix());
        }
        if (ObjectUtil.nonNull(bean.getNeedPay())) {
            mMvpView.updateWaitPayPrice(bean.getNeedPay().getDesc());
            mMvpView.updateWaitPayAmount(bean.getNeedPay().getCurrency() + bean.getNeedPay().getAmount());
        }
    }

    @Override
    public void onTimeClick() {
        // Casts the attached view to RenewalView, so a different View implementation throws here.
        RenewalUtil.pickerView(mContext,mRenewalProductBean,(RenewalView) mMvpView,this);
    }

    @Override
    public void changePrice(String buyNum) {
        changePrice(buyNum,null,null);
    }

    @Override
    public void changePrice(String buyTotalQuantity, String type) {
        changePrice(null,type,buyTotalQuantity);
    }

    // Blank arguments fall back to the last used values
    private void changePrice(String buyNum, String type,String buyTotalQuantity){
        // Nothing is sent until a product reply has been stored. For example, with stored type t,
        // count "1" and quantity "3", changePrice("2") sends num "2", buyType t and
        // buyTotalQuantity "3".
        if (!ObjectUtil.isNull(mRenewalProductBean)){
            String rtype = StringUtil.isBlank(type) ? mType : type;
            String rnum = StringUtil.isBlank(buyNum) ? mNum : buyNum;
            String rbuyTotalQuantity = StringUtil.isBlank(buyTotalQuantity) ? mBuyTotalQuantity : buyTotalQuantity;

            Map<String, String> map = new HashMap<>();
            map.put("siId", mSiId + "");
            map.put("dskNames", mDsks + "");
            map.put("num", rnum);
            map.put("buyType", rtype);
            map.put("buyTotalQuantity", rbuyTotalQuantity);

            if (ConfigUtil.isLogin()) {
                map.put("token", ConfigUtil.getToken());
            }
            mDataCenter.rating(map);

            // The merged values are stored as soon as the request is sent, not when the rating
            // succeeds, so they become the next fallbacks even if the rating fails.
            mType = rtype;
            mNum = rnum;
            mBuyTotalQuantity = rbuyTotalQuantity;
        }
    }

    @Override
    public long getSiId() {
        return mSiId;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getNum() {
        return mNum;
    }

    @Override
    public String getBuyTotalQuantity() {
        return mBuyTotalQuantity;
    }

    @Override
    public void onPayClick() {
        // The order screen receives the id, the dsk names, the buy type and the total quantity, as
        // they stand after the last product reply or changePrice.
        Intent intent = new Intent(mContext, RenewOrderInfoActivity.class);
        intent.putExtra("EXPAND_SIID", mSiId);
        intent.putExtra("SERVICE_DSK", mDsks);
        intent.putExtra("EXPAND_BUYTYPE", mType);
        intent.putExtra("EXPAND_BUYTOTALQUANTITY",mBuyTotalQuantity);
        IntentUtil.startActivity(mContext, intent);
    }

}
