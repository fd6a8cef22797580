package com.qx.wz.qxwz.biz.imagepicker;

/**
 * The image picker's Picasso loader, under this package for biz.imagepicker.ImagePickerManager.
 */
public class PicassoImageLoader extends com.lzy.imagepicker.util.PicassoImageLoader {
}
