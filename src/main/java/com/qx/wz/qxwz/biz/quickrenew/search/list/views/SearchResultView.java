/*
 * Shows one product card, inflated from a layout into this LinearLayout: a thumbnail, a tag image,
 * a name, a description, a price, and a trial label with its divider. updateServiceIntroductView
 * takes a ProductsDetailRpc and feeds the narrower update and set methods, which can also be
 * called on their own. Each text setter hides its TextView when given blank text rather than
 * showing an empty line.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.bean.ProductsDetailRpc;
import com.qx.wz.utils.DensityUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

public class SearchResultView extends LinearLayout {
    private ImageView ivThumbnailImage;
    private ImageView ivThumbnailImageTag;
    private ImageView ivVsiLine;
    private TextView tvProductname;
    private TextView tvIntroduction;
    private TextView tvRealprice;
    private TextView tvOrderTryFree;



    public SearchResultView(Context context) {
        super(context);
        init();
    }

    public SearchResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        Static.INFLATER.inflate(R.layout.view_service_introduction,this);
        ivThumbnailImage = (ImageView) findViewById(R.id.iv_thumbnail_image);
        ivThumbnailImageTag = (ImageView) findViewById(R.id.iv_thumbnail_image_tag);
        ivVsiLine = (ImageView) findViewById(R.id.iv_vsi_line);

        tvProductname = (TextView) findViewById(R.id.tv_productname);
        tvIntroduction = (TextView) findViewById(R.id.tv_introduction);
        tvRealprice = (TextView) findViewById(R.id.tv_real_price);
        tvOrderTryFree = (TextView) findViewById(R.id.tv_order_try_free);
    }


    public void updatePrice(String price){
        setTvRealprice(price);
    }

    public void updateProductInstruction(String productName, String description){
        setTvProductname(productName);
        setIntroduction(description);
    }


    /**
     * Returns at once for a null product. The tag image is always requested, sized to 100 dp
     * converted to pixels and center-cropped. The thumbnail uses only the first URL of the image
     * list and is left unchanged when the list is empty.
     */
    public void updateProductImage(ProductsDetailRpc productsDetail){
        if(ObjectUtil.isNull(productsDetail)){
            return;
        }

        PicassoUtil.loadImgSizeCenterCrop(productsDetail.getSaleTagImageUrl(), DensityUtil.dp2px(100), ivThumbnailImageTag);

        if(CollectionUtil.notEmpty(productsDetail.getImageUrlList()) && productsDetail.getImageUrlList().size() > 0 ){
            PicassoUtil.loadImgFit(productsDetail.getImageUrlList().get(0),ivThumbnailImage);
        }
    }



    /**
     * Fills every part of the card from one product. Null input returns before anything is
     * touched.
     */
    public void updateServiceIntroductView(ProductsDetailRpc productsDetail){
        if(ObjectUtil.isNull(productsDetail)){
            return;
        }

        //update powerplus product data
        ProductsDetailRpc.PriceInfo powerplusPriceInfo = productsDetail.getPriceInfo();
        String defaultString = "";
        String strPowerplusPrice = defaultString;
        // If the price info is null, updatePrice is not called and the price view keeps whatever
        // it showed before. If only the real price is null, an empty string is passed and the
        // price view is hidden.
        if(ObjectUtil.nonNull(powerplusPriceInfo)) {
            PriceBean powerplusPriceBean = powerplusPriceInfo.getRealPrice();
            strPowerplusPrice = defaultString;
            if (ObjectUtil.nonNull(powerplusPriceBean)) {
                // Joins the parts with no separators, so a sign "+", currency "¥", amount "99" and
                // suffix "/year" give "+¥99/year".
                strPowerplusPrice = powerplusPriceBean.getPlusMinus() + powerplusPriceBean.getCurrency() + powerplusPriceBean.getAmount() + powerplusPriceBean.getSuffix();
            }
            updatePrice(strPowerplusPrice);
        }
        updateProductInstruction(productsDetail.getProductName(), productsDetail.getProductInstruction());


        //update photo
        updateProductImage(productsDetail);

        //update try free
        showOrderTryFree(productsDetail.isShowTrial());
    }

    /**
     * The label and its divider always change together. GONE also removes their space from the
     * layout.
     */
    public void showOrderTryFree(boolean show){
        if(show){
            tvOrderTryFree.setVisibility(VISIBLE);
            ivVsiLine.setVisibility(VISIBLE);
        }else {
            tvOrderTryFree.setVisibility(GONE);
            ivVsiLine.setVisibility(GONE);
        }
    }

    /**
     * Blank text hides the view and keeps its old text. Non-blank text both sets the text and
     * makes the view visible again.
     */
    public void setTvRealprice(String text) {
        if(StringUtil.isNotBlank(text)) {
            tvRealprice.setText(text);
            tvRealprice.setVisibility(VISIBLE);
        }else {
            tvRealprice.setVisibility(GONE);
        }
    }

    public void setTvProductname(String text) {
        if(StringUtil.isNotBlank(text)) {
            tvProductname.setText(text);
            tvProductname.setVisibility(VISIBLE);
        } else {
            tvProductname.setVisibility(GONE);
        }

    }

    public void setIntroduction(String text) {
        if(StringUtil.isNotBlank(text)) {
            tvIntroduction.setText(text);
            tvIntroduction.setVisibility(VISIBLE);
        }else {
            tvIntroduction.setVisibility(GONE);
        }
    }

    /**
     * Empties only the three texts. Visibility, the images and the trial label stay as they were,
     * so the card keeps earlier pictures until updateProductImage runs again.
     */
    public void clearAllViewContent(){
        tvRealprice.setText("");
        tvProductname.setText("");
        tvIntroduction.setText("");
    }



}
