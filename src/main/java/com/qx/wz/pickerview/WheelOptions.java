/*
 * Builds one to three NumberPicker wheels on a host picker and keeps them linked to nested option
 * lists. setPicker stores the lists, rebuilds the wheels in the host's container and fills them
 * from the start indices in the host options. Listeners on the first and second wheels then refill
 * the wheels after them. A second wheel exists only when options2 is non-null, and a third only
 * when options3 is non-null as well. child and size turn null lists and out-of-range indices into
 * null or 0, so a missing branch gives an empty wheel instead of an exception.
 */
package com.qx.wz.pickerview;

import android.widget.NumberPicker;

import java.util.List;

/**
 * Up to three linked wheels: the second wheel shows options2.get(first index), the third
 * options3.get(first).get(second). Turning a wheel refills the wheels after it, keeping their
 * index where it still fits.
 */
class WheelOptions<T> {

    /**
     * Text shown for an item.
     */
    interface ItemText {
        String of(Object item);
    }

    private final BasePickerView mHost;
    private final ItemText mItemText;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    WheelOptions(BasePickerView host, ItemText itemText) {
        this.mHost = host;
        this.mItemText = itemText;
    }

    /**
     * Can be called again: the container is emptied, every wheel is rebuilt, and the wheel fields
     * are reset to null so that fewer levels than before leave no stale wheel.
     */
    void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        PickerOptions o = mHost.mOptions;
        mHost.wheelContainer.removeAllViews();
        mWheel1 = mHost.createWheel();
        mHost.addWheel(mWheel1, o.label1);
        mWheel2 = null;
        mWheel3 = null;
        if (options2 != null) {
            mWheel2 = mHost.createWheel();
            mHost.addWheel(mWheel2, o.label2);
            if (options3 != null) {
                mWheel3 = mHost.createWheel();
                mHost.addWheel(mWheel3, o.label3);
            }
        }
        BasePickerView.setWheelItems(mWheel1, texts(options1, o.label1), o.option1);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Refills the second wheel for the new first index, passing its current index to
                // keep, and through fillWheel2 also refills the third wheel.
                fillWheel2(mWheel2 == null ? 0 : mWheel2.getValue());
            }
        });
        if (mWheel2 != null) {
            mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillWheel3(mWheel3 == null ? 0 : mWheel3.getValue());
                }
            });
        }
        // fillWheel2 already refills the third wheel with that wheel's current index. fillWheel3
        // then fills it again, this time with option3.
        fillWheel2(o.option2);
        fillWheel3(o.option3);
    }

    private void fillWheel2(int index) {
        if (mWheel2 == null) {
            return;
        }
        BasePickerView.setWheelItems(mWheel2, texts(child(mOptions2, mWheel1.getValue()), mHost.mOptions.label2), index);
        fillWheel3(mWheel3 == null ? 0 : mWheel3.getValue());
    }

    private void fillWheel3(int index) {
        if (mWheel3 == null) {
            return;
        }
        // Two lookups: with first index 1 and second index 2, the third wheel shows
        // options3.get(1).get(2). Any missing level gives an empty wheel.
        List<List<T>> level = child(mOptions3, mWheel1.getValue());
        BasePickerView.setWheelItems(mWheel3, texts(child(level, mWheel2.getValue()), mHost.mOptions.label3), index);
    }

    void setCurrentItems(int option1, int option2, int option3) {
        // Does nothing until setPicker has built the wheels.
        if (mWheel1 == null) {
            return;
        }
        BasePickerView.setWheelItems(mWheel1, texts(mOptions1, mHost.mOptions.label1), option1);
        fillWheel2(option2);
        fillWheel3(option3);
    }

    /**
     * Selected indices; a wheel that is missing, or shows an empty list, reports 0.
     */
    int[] getCurrentItems() {
        int[] current = new int[3];
        if (mWheel1 == null) {
            return current;
        }
        current[0] = mWheel1.getValue();
        // An index is kept only while it is below the size of its branch, so a branch with 0 items
        // reports 0.
        if (mWheel2 != null && size(child(mOptions2, current[0])) > mWheel2.getValue()) {
            current[1] = mWheel2.getValue();
        }
        // Uses current[1], so when the second index fell back to 0, the third index is checked
        // against branch 0.
        if (mWheel3 != null && size(child(child(mOptions3, current[0]), current[1])) > mWheel3.getValue()) {
            current[2] = mWheel3.getValue();
        }
        return current;
    }

    /**
     * Returns null for a null list or for an index outside 0..size-1.
     */
    private static <E> E child(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private String[] texts(List<?> items, String label) {
        int n = size(items);
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            texts[i] = mHost.withLabel(mItemText.of(items.get(i)), label);
        }
        return texts;
    }
}
