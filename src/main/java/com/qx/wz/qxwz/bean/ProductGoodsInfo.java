package com.qx.wz.qxwz.bean;

/**
 * 商品规格信息；调用方不读取其字段
 */
public class ProductGoodsInfo {
}
