/*
 * Full-screen dialog that draws a QR code for a URL passed in its arguments under KEY_URL_POLICY,
 * with a cancel icon that dismisses it. onCreateView sets the window animation and a transparent
 * background and finds the views. onViewCreated then reads the argument and fills the image, and
 * onStart stretches the window to the display size before the dialog is shown.
 */
package com.qx.wz.lab.urlpolicy.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.qx.wz.base.BaseDialogFragment;
import com.qx.wz.lab.R;
import com.qx.wz.lab.utils.QRCodeUtil;
import com.qx.wz.utils.DensityUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QRCodeFragmentDialog extends BaseDialogFragment {

    /**
     * Argument key for the URL to encode; getArguments() must hold a bundle, or onViewCreated
     * fails when reading it.
     */
    public static final String KEY_URL_POLICY = "KEY_URL_POLICY";
    private ImageView mIvQrCode;
    private ImageView mIvCancel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.frag_qrcode, container);
        mIvQrCode = (ImageView) view.findViewById(R.id.iv_qrcode);
        mIvCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void setQRCodeImg(String url) {
        // A null or blank URL leaves the image empty instead of encoding anything.
        if (StringUtil.isBlank(url)) {
            return;
        }
        // A 200dp square, converted to pixels; a null result from createQRCodeBitmap leaves the
        // ImageView with no image.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, DensityUtil.dp2px(200f), DensityUtil.dp2px(200f));
        mIvQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setQRCodeImg(getArguments().getString(KEY_URL_POLICY));
    }

    @Override
    public void onStart() {
        // The attributes are edited before super.onStart, which shows the dialog, so the window
        // opens at the full display width and height.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setGravity(Gravity.CENTER);
        super.onStart();
    }
}
