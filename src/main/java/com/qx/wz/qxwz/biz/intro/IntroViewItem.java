/*
 * One intro page as a FrameLayout. init inflates view_intro_item into it and fills the background
 * and two texts from an IntroItem. It also wires the enter button, which opens the home page and
 * then reports the click to the analytics helper.
 */
package com.qx.wz.qxwz.biz.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IntroViewItem extends FrameLayout {

    public IntroViewItem(Context context) {
        this(context, null);
    }

    public IntroViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntroViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call this once per instance. Each call inflates another copy of the layout into this view,
     * and the lookups below return the first match. It returns this so it can be chained onto the
     * constructor.
     */
    public IntroViewItem init(IntroActivity.IntroItem item) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_intro_item, this);
        ImageView bgView = (ImageView) findViewById(R.id.intro_item_bg);
        TextView txtView01 = (TextView) findViewById(R.id.intro_item_txt_01);
        TextView txtView02 = (TextView) findViewById(R.id.intro_item_txt_02);
        TextView enterButton = (TextView) findViewById(R.id.intro_item_bt);

        bgView.setImageResource(item.bgDrawableRes);
        txtView01.setText(item.txtRes01);
        txtView02.setText(item.txtRes02);
        if (item.showEnterBt) {
            enterButton.setVisibility(VISIBLE);
            enterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Navigation runs before the click is reported to the tracking helper.
                    RNJumpUtil.goHomePage();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // INVISIBLE hides the button but keeps its space in the layout.
            enterButton.setVisibility(INVISIBLE);
        }

        return this;
    }

}
