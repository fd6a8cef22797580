/*
 * A compound view for one horizontal row: it inflates its own layout with a left, centre and right
 * text, a right image and a line image. Optional XML attributes fill in the image and the three
 * texts. Clicks on the centre text and the right image go to one listener held in a field. The
 * public setters and getters let callers change the texts, show or hide the right image, or style
 * the child views directly.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;

public class ServiceHorizontalItemView extends RelativeLayout {

    private ImageView iv_line;
    private ImageView iv_right;
    private TextView tv_left;
    private TextView tv_center;
    private TextView tv_right;
    /**
     * Stored by the overridden setOnClickListener; both child click handlers read it when clicked,
     * so it may be set or replaced after construction.
     */
    private OnClickListener onClickListener;

    /**
     * Passes null attributes, so init applies no XML values and the children keep what the layout
     * file gives them.
     */
    public ServiceHorizontalItemView(Context context) {
        super(context);
        init(context, null);
    }

    public ServiceHorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ServiceHorizontalItemView(Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors: it must inflate before the lookups, because the child ids
     * exist only after the layout has been added to this view.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_service_horizontal_item, this);
        iv_line = (findViewById(R.id.iv_line));
        iv_right = (findViewById(R.id.iv_right));
        tv_left = (findViewById(R.id.tv_left));
        tv_center = (findViewById(R.id.tv_center));
        tv_right = (findViewById(R.id.tv_right));

        // Attributes are read only when present; without them none of the set calls below run.
        if (ObjectUtil.nonNull(attrs)) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.ServiceHorizontalItemView);
            // A missing attribute gives null.
            Drawable rightSrc = ta.getDrawable(R.styleable.ServiceHorizontalItemView_shiv_a_rightSrc);
            String left_text = ta.getString(R.styleable.ServiceHorizontalItemView_shiv_c_leftText);
            String center_text = ta.getString(R.styleable.ServiceHorizontalItemView_shiv_d_centerText);
            String right_text = ta.getString(R.styleable.ServiceHorizontalItemView_shiv_e_rightText);
            // All values are read before recycling, because the TypedArray may not be used after
            // recycle.
            ta.recycle();


            iv_right.setImageDrawable(rightSrc);
            tv_left.setText(left_text);
            tv_right.setText(right_text);
            tv_center.setText(center_text);
            // The padding is given in pixels, not dp, so its size varies with screen density.
            tv_center.setCompoundDrawablePadding(5);

        }

        // The registered listener receives the clicked child (this text or the right image), not
        // this row view.
        tv_center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });

    }

    public void setTvleft(String text) {
        tv_left.setText(text);
    }

    public void setTvcenter(String text) {
        tv_center.setText(text);
    }

    public void setTvright(String text) {
        tv_right.setText(text);
    }

    /**
     * Despite the name, this toggles the right image: GONE also removes its space from the layout,
     * unlike INVISIBLE.
     */
    public void setShowLeftArrow(boolean isShow) {
        if (!isShow) {
            iv_right.setVisibility(GONE);
        } else {
            iv_right.setVisibility(VISIBLE);
        }
    }

    /**
     * The listener is kept here and not passed to super, so taps on other parts of the row do not
     * trigger it; only the centre text and right image forward to it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
    }

    /**
     * The getters return the live child views, so changes made through them show at once.
     */
    public TextView getTv_left() {
        return tv_left;
    }

    public TextView getTv_center() {
        return tv_center;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public ImageView getIv_right() {
        return iv_right;
    }

    public ImageView getIv_line() {
        return iv_line;
    }
}
