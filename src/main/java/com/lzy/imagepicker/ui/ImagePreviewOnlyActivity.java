/*
 * Reuses the parent preview screen but hides the btn_del image once the parent's onCreate has run,
 * leaving a preview without that button.
 */
package com.lzy.imagepicker.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qx.wz.imagepicker.R;

public class ImagePreviewOnlyActivity extends ImagePreviewDelActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView button = findViewById(R.id.btn_del);
        button.setVisibility(View.GONE);
    }
}
