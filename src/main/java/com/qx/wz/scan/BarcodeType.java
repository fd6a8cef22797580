package com.qx.wz.scan;

/**
 * Recognition scope. ALL is the slowest, so choose the narrowest type that fits.
 */
public enum BarcodeType {
    /**
     * 识别范围，全部时（性能慢）
     */
    ALL,

    /**
     * 一维码
     */
    ONE_DIMENSION,

    /**
     * 二维码
     */
    TWO_DIMENSION,
    /**
     * 仅支持识别二维码
     */
    ONLY_QR_CODE,
    /**
     * 仅支持识别Code128
     */
    ONLY_CODE_128,
    /**
     * 仅支持识别EAN-13
     */
    ONLY_EAN_13,
    /**
     * 高频：主要支持商品上的条码识别，例如（EAN-13，EAN-8，UPC-A, UPC-E）
     */
    HIGH_FREQUENCY,

    /**
     * 自定义格式
     */
    CUSTOM;

}
