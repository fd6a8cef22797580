package com.qx.wz.base;

/**
 * A toast request posted on the EventBus by AppToast; AApplication shows it on the main thread.
 */
public class EventToast {

    private final String message;

    /** Gravity of the toast, e.g. Gravity.CENTER (17); 0 keeps the system position. */
    private final int gravity;

    /** Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    private final int duration;

    public EventToast(String message, int gravity, int duration) {
        this.message = message;
        this.gravity = gravity;
        this.duration = duration;
    }

    public String getMessage() {
        return message;
    }

    public int getGravity() {
        return gravity;
    }

    public int getDuration() {
        return duration;
    }
}
