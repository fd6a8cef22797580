package com.qx.wz.qxwz.hybird.jsupdate;

/**
 * State of an update package requested from the update manager.
 */
public enum RNUpdateState {

    /**
     * Represents the currently running update.
     */
    RUNNING(0),

    /**
     * Represents an update that has been installed but not yet applied.
     */
    PENDING(1),

    /**
     * Represents the latest available update, regardless of whether it's
     * currently running or pending.
     */
    LATEST(2);

    /**
     * getCurrentPackage compares against these ints. LATEST matches neither of its special cases,
     * so it gets the current package.
     */
    private final int value;

    private RNUpdateState(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
