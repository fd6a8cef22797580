/*
 * Lists lifecycle stages shared by activities and fragments and maps each one to the matching
 * RxLifecycle ActivityEvent or FragmentEvent, so callers can name one stage for either kind of
 * component. Stages with no activity counterpart throw when mapped for an activity.
 */
package com.qx.wz.rx;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

public enum RxEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH;

    /**
     * Only CREATE, START, RESUME, PAUSE, STOP and DESTROY map; ATTACH, CREATE_VIEW, DESTROY_VIEW
     * and DETACH reach the RuntimeException. A null argument falls through to the else branch,
     * where rxEvent.name() throws NullPointerException.
     */
    public static ActivityEvent getActivityEvent(RxEvent rxEvent) {

        if (CREATE == rxEvent) {

            return ActivityEvent.CREATE;
        } else if (START == rxEvent) {

            return ActivityEvent.START;
        } else if (RESUME == rxEvent) {

            return ActivityEvent.RESUME;
        } else if (PAUSE == rxEvent) {

            return ActivityEvent.PAUSE;
        } else if (STOP == rxEvent) {

            return ActivityEvent.STOP;
        } else if (DESTROY == rxEvent) {

            return ActivityEvent.DESTROY;
        } else {

            throw new RuntimeException("unsupport " + rxEvent.name() + " in activity");
        }
    }

    /**
     * Every constant has a fragment counterpart, so the exception branch is reached only for null,
     * where name() throws NullPointerException instead.
     */
    public static FragmentEvent getFragmentEvent(RxEvent rxEvent) {

        if (ATTACH == rxEvent) {

            return FragmentEvent.ATTACH;
        } else if (CREATE == rxEvent) {

            return FragmentEvent.CREATE;
        } else if (CREATE_VIEW == rxEvent) {

            return FragmentEvent.CREATE_VIEW;
        } else if (START == rxEvent) {

            return FragmentEvent.START;
        } else if (RESUME == rxEvent) {

            return FragmentEvent.RESUME;
        } else if (PAUSE == rxEvent) {

            return FragmentEvent.PAUSE;
        } else if (STOP == rxEvent) {

            return FragmentEvent.STOP;
        } else if (DESTROY_VIEW == rxEvent) {

            return FragmentEvent.DESTROY_VIEW;
        } else if (DESTROY == rxEvent) {

            return FragmentEvent.DESTROY;
        } else if (DETACH == rxEvent) {

            return FragmentEvent.DETACH;
        } else {

            throw new RuntimeException("unsupport " + rxEvent.name() + " in fragment");
        }
    }

    public static FragmentEvent getDialogFragmentEvent(RxEvent rxEvent) {

        // DialogFragment is a Fragment, get its Event reference
        return getFragmentEvent(rxEvent);
    }
}
