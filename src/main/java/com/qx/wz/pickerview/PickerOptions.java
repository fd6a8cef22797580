package com.qx.wz.pickerview;

import android.graphics.Color;

/**
 * Settings a picker Builder collects; the picker reads them when built.
 */
class PickerOptions {

    final String textContentConfirm = "确定";
    final String textContentCancel = "取消";
    String textContentTitle = "";

    int textColorConfirm = 0xFF057DFF;
    int textColorCancel = 0xFF057DFF;
    int textColorTitle = Color.BLACK;
    int bgColorWheel = Color.WHITE;
    int bgColorTitle = 0xFFF5F5F5;
    /**
     * Colour of the mask behind the picker (the library calls it backgroundId).
     */
    int outSideColor = 0x60000000;
    final boolean cancelable = true;

    /**
     * Text sizes in sp.
     */
    final int textSizeSubmitCancel = 17;
    final int textSizeTitle = 18;
    int textSizeContent = 18;

    int textColorCenter = 0xFF2A2A2A;
    int dividerColor = 0xFFD5D5D5;

    String label1;
    String label2;
    String label3;
    boolean isCenterLabel = true;

    int option1;
    int option2;
    int option3;
}
