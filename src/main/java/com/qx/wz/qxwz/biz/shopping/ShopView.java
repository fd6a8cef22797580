/*
 * Binds the product purchase layout with ButterKnife and shows what ShopPresenter passes to it.
 * initView must run first, because it creates the badge, wires up the amount control and stores
 * the presenter that every click handler calls. The buy, add-to-cart and cart-icon clicks check
 * the login state and send logged-out users to the login screen instead. Amount changes go to the
 * presenter to re-rate the price, and tapping a promotion row opens a dialog with its detail.
 */
package com.qx.wz.qxwz.biz.shopping;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.PromotionModel;
import com.qx.wz.qxwz.biz.common.view.AmountView;
import com.qx.wz.qxwz.biz.main.MainUtil;
import com.qx.wz.qxwz.biz.shopping.shoppingcart.ShoppingCartActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.ShopCartAnimation;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;
import com.sobot.chat.utils.ScreenUtils;

import java.util.List;

public class ShopView extends ShopContract.View
        implements AmountView.OnAmountChangeListener, View.OnClickListener {

    private ShopContract.Presenter mPresenter;
    /**
     * First cap for the amount control; updateView replaces it with the product's own maximum.
     */
    private int mNumMax = 50;

    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.productName)
    TextView mProductNameTv;
    @BindView(R.id.productInfo)
    TextView mProductInfoTv;
    @BindView(R.id.coverRange)
    TextView mCoverRangeTv;
    @BindView(R.id.broadcastFormat)
    TextView mBroadcastFormatTv;
    @BindView(R.id.broadcastFrequency)
    TextView mBroadcastFrequencyTv;
    @BindView(R.id.promotion)
    LinearLayout mPromotionLL;
    @BindView(R.id.product_amount)
    AmountView mAmountView;
    @BindView(R.id.price_info)
    TextView mPriceInfoTv;
    @BindView(R.id.price_time)
    TextView mPriceTimeTv;
    @BindView(R.id.wait_pay)
    TextView mWaitPayTv;
    @BindView(R.id.price)
    TextView mPriceTv;
    @BindView(R.id.contact)
    TextView mContactTv;
    @BindView(R.id.add_to_sc)
    TextView mAddToSC;
    @BindView(R.id.pay)
    TextView mPayTv;
    @BindView(R.id.view)
    ViewGroup mView;

    @BindView(R.id.iv_right)
    ImageView mShoppingCart;
    private BadgeViewNew badgeView;

    public ShopView(Context context, android.view.View v) {
        mContext = context;
        setView(v);
    }

    @Override
    public void initView(ShopContract.Presenter presenter) {
        // badgeView stays null until this runs, and updateShopCartNum passes it on as it is.
        badgeView = BadgeFactory.createDot(mContext);
        mShoppingCart.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.title_shop));
        mAddToSC.setText(mContext.getString(R.string.order_add_to_sc));
        mAddToSC.setVisibility(View.VISIBLE);
        mPayTv.setText(mContext.getString(R.string.order_now));
        mPresenter = presenter;
        // The cap is set before the listener is attached; from then on, each change of the count
        // triggers a new rating.
        mAmountView.setGoods_storage(mNumMax);
        mAmountView.setOnAmountChangeListener(this);
        setupDrawable();
    }

    private void setupDrawable() {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.arrow_right);
        // setCompoundDrawables uses the drawable's current bounds and not its intrinsic size, so
        // the bounds are set here first, as a 10 dp square.
        drawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 10));
        mPriceTimeTv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void updateView(ProductId productId) {
        mAmountView.setGoods_storage(productId.getNumMax());
        mProductNameTv.setText(productId.getProductName());
        mProductInfoTv.setText(productId.getProductInstruction());
        mCoverRangeTv.setText(productId.getCoverRange());
        mBroadcastFormatTv.setText(productId.getBroadcastFormat());
        mBroadcastFrequencyTv.setText(productId.getBroadcastFrequency());
    }

    @Override
    public void updatePromotion(List<PromotionModel> promotionModelList) {
        // Old rows are removed first, so a null or empty list leaves the section blank instead of
        // keeping old promotions.
        mPromotionLL.removeAllViews();
        if (promotionModelList == null || promotionModelList.isEmpty()) {
            return;
        }
        for (PromotionModel bean : promotionModelList) {
            android.view.View promotion
                    = Static.INFLATER.inflate(R.layout.act_shop_promotion, null);
            TextView label = (TextView) promotion.findViewById(R.id.label);
            TextView promotion_info = (TextView) promotion.findViewById(R.id.promotion_info);
            label.setText(bean.getLabel());
            promotion_info.setText(bean.getDesc());
            // The model is stored as the row's tag and read back in onClick. Promotion rows are
            // the only views this class passes to setOnClickListener.
            promotion.setTag(bean);
            promotion.setOnClickListener(this);
            mPromotionLL.addView(promotion);
        }
    }

    @Override
    public String getBuyNum() {
        // Returns the amount as a string, which the presenter passes on as the count without
        // parsing it.
        return mAmountView.getNum();
    }

    @Override
    public void updateShopCartNum(int num) {
        MainUtil.showHideRedDot(badgeView, mShoppingCart, num);
    }

    @Override
    public void updatePriceInfo(String message) {
        mPriceInfoTv.setText(message);
    }

    @Override
    public void updateTime(String message) {
        mPriceTimeTv.setText(message);
    }

    @Override
    public void updateWaitPayPrice(String message) {
        mWaitPayTv.setText(message);
    }

    @Override
    public void updateWaitPayAmount(String message) {
        mPriceTv.setText(message);
    }

    @Override
    public void updateContact(String message) {
        mContactTv.setText(message);
    }

    @Override
    public void startShopCartAnimation() {
        ShopCartAnimation.startAnimation(mView,mAddToSC,mShoppingCart);
    }

    @Override
    public void onClick(android.view.View v) {
        // Every click that reaches here comes from a promotion row, so the tag is a
        // PromotionModel.
        PromotionModel promotionModel = (PromotionModel) v.getTag();
        DialogUtil.commonDialog(promotionModel.getDetail(),mContext,false);
    }

    @OnClick(R.id.add_to_sc)
    void onAddSCClick() {
        // The login check is done in the view, so the presenter's addShopCart and goBuy do not
        // check login themselves.
        if (ConfigUtil.isLogin()) {
            mPresenter.addShopCart();
        } else {
            ConfigUtil.goLogin(mContext);
        }
    }

    @OnClick(R.id.pay)
    void onPayClick() {
        if (ConfigUtil.isLogin()) {
            mPresenter.goBuy();
        } else {
            ConfigUtil.goLogin(mContext);
        }
    }

    @OnClick(R.id.price_time)
    public void onTimeClick() {
        mPresenter.onTimeClick();
    }

    @Override
    public void onAmountChange(android.view.View view, int num) {
        // The int count becomes a string; changePrice fills the time type and total from its
        // stored values.
        mPresenter.changePrice(num + "");
    }

    @OnClick(R.id.iv_right)
    public void goShoppingList() {
        //启动购物车界面
        if (ConfigUtil.isLogin()) {
            IntentUtil.startActivity(mContext, ShoppingCartActivity.class);
        } else {
            ConfigUtil.goLogin(mContext);
        }
    }
}
