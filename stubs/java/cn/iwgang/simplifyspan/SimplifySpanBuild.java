// A small stand-in for SimplifySpan 2 (cn.iwgang.simplifyspan), which no registry here serves.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/** Joins styled text pieces into one spanned text. */
public class SimplifySpanBuild {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        if (unit == null || unit.getText() == null || unit.getText().isEmpty()) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(unit.getText());
        if (unit.getTextSize() > 0) {
            mBuilder.setSpan(new AbsoluteSizeSpan(Math.round(unit.getTextSize()), true), start,
                    mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
