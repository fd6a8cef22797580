// A small stand-in for SimplifySpan 2 (cn.iwgang.simplifyspan), which no registry here serves.
package cn.iwgang.simplifyspan.unit;

/** A piece of text with its own style. */
public class SpecialTextUnit {

    private final String text;
    private float textSize;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    /** Text size in sp; 0 keeps the view's size. */
    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }
}
