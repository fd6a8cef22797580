/*
 * An EventClass event that carries one mutable count of skipped frames, given at construction and
 * changeable afterwards.
 */
package com.qx.wz.fps;

import com.qx.wz.base.EventClass;

public class FpsBean implements EventClass {
    private long skippedFrames;

    public FpsBean(long skippedFrames) {
        this.skippedFrames = skippedFrames;
    }

    public long getSkippedFrames() {
        return skippedFrames;
    }

    public void setSkippedFrames(long skippedFrames) {
        this.skippedFrames = skippedFrames;
    }
}
