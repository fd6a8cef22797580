/*
 * Holds one nested goods entry from a goods detail response as plain public fields with matching
 * getters and setters, so callers can use either route to read or write the same value. Each entry
 * can contain further entries of the same type in nestSkus, which forms a tree. toString prints
 * every field, and for the child list it relies on ArrayList.toString, which calls toString on
 * each child. The whole subtree is therefore rendered recursively. A null list or string shows up
 * as the text "null".
 */
package com.qx.wz.qxwz.bean.sku;

import com.qx.wz.qxwz.bean.ProductsDetailRpc;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取商品详情中的嵌套商品信息
 */

public class QXGoodsNestSkuExtensionModel {

    public String category; //分类代码
    public String productCode; //产品代码
    public String productName; //产品名称
    /**
     * Children of this entry, of the same type, so one entry can carry a whole subtree. Null and
     * empty both mean no children, and toString prints "null" and "[]" for them.
     */
    public ArrayList<QXGoodsNestSkuExtensionModel> nestSkus; //嵌套商品数组
    public List<String> attribute; //商品属性(可选)
    public String goodCode; //商品唯一销售代码
    public int goodsId; //商品ID
    public String categoryName; //分类名称
    /**
     * Plain boolean, so it reads false when the response leaves it out.
     */
    public boolean defaultValue; //是否默认商品(true:默认选中，false:非默认选中)
    public String priceStrategyName; //价格策略名称
    /**
     * Uses the PriceStrategy type nested in ProductsDetailRpc, so this entry's pricing has the
     * same shape as the top-level goods detail.
     */
    public ArrayList<ProductsDetailRpc.PriceStrategy> priceStrategy; //价格策略

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<String> attribute) {
        this.attribute = attribute;
    }

    public String getGoodCode() {
        return goodCode;
    }

    public void setGoodCode(String goodCode) {
        this.goodCode = goodCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getPriceStrategyName() {
        return priceStrategyName;
    }

    public void setPriceStrategyName(String priceStrategyName) {
        this.priceStrategyName = priceStrategyName;
    }

    public ArrayList<ProductsDetailRpc.PriceStrategy> getPriceStrategy() {
        return priceStrategy;
    }

    public void setPriceStrategy(ArrayList<ProductsDetailRpc.PriceStrategy> priceStrategy) {
        this.priceStrategy = priceStrategy;
    }


    public ArrayList<QXGoodsNestSkuExtensionModel> getNestSkus() {
        return nestSkus;
    }

    public void setNestSkus(ArrayList<QXGoodsNestSkuExtensionModel> nestSkus) {
        this.nestSkus = nestSkus;
    }

    /**
     * The nestSkus part of the output nests one level deeper for each child level, so the string
     * length grows with the size of the whole subtree.
     */
    @Override
    public String toString() {
        return "QXGoodsNestSkuExtensionModel{" +
                "category='" + category + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", nestSkus=" + nestSkus +
                ", attribute=" + attribute +
                ", goodCode='" + goodCode + '\'' +
                ", goodsId=" + goodsId +
                ", categoryName='" + categoryName + '\'' +
                ", defaultValue=" + defaultValue +
                ", priceStrategyName='" + priceStrategyName + '\'' +
                ", priceStrategy=" + priceStrategy +
                '}';
    }
}
