package com.qx.wz.qxwz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plays the host: starts the app like a launcher would (the manifest's Application, then its
 * MAIN/LAUNCHER activity), accepts the privacy consent as a user would (taps "同意"), follows
 * every activity the app starts, writes a PNG of each screen and dialog it reaches to
 * target/app-N-Name.png and prints their visible texts.
 * With -Dapp.link=qxapp://... it then hands the link to the app's scheme dispatcher
 * (Dispatcher.routerDispatcher, as the JS side does) and follows the screen it opens.
 * Not in the suite (the name matches no surefire include pattern); run it with
 * mvn -q test -Dtest=RunApp [-Dapp.link=qxapp://...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /** The label of the consent dialog's agree button. */
    static final String AGREE = "同意";

    /** The start of the boot ad's countdown ("跳过 n"): the splash is captured once while the ad shows. */
    private static final String SKIP = "跳过";

    /** Simulated time with nothing new (no screen, no dialog) after which the app is settled. */
    private static final long SETTLE_MS = 30_000;

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final Set<Activity> stopped = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Dialog> seenDialogs = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<String> clicked = new HashSet<>();
    private Application app;
    private int screens;
    private boolean adShown;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("application: " + app.getClass().getName()
                + ", launcher: " + launch.getComponent().getClassName());
        try {
            Activity current = open(launch, null);
            current = follow(current);
            String link = System.getProperty("app.link");
            if (link != null && !link.trim().isEmpty() && current != null) {
                System.out.println("link: " + link + " (Dispatcher.routerDispatcher on "
                        + current.getClass().getSimpleName() + ")");
                int before = screens;
                Dispatcher.routerDispatcher(current, link.trim());
                follow(current);
                if (screens == before) {
                    System.out.println("link: no native screen opened (an RN page or nothing)");
                }
            }
        } finally {
            for (int i = opened.size() - 1; i >= 0; i--) {
                try {
                    opened.get(i).close();
                } catch (RuntimeException e) {
                    System.out.println("close " + opened.get(i).get().getClass().getSimpleName() + ": " + e);
                }
            }
        }
    }

    /** Runs the app, opening each activity it starts and answering dialogs, until it settles. */
    private Activity follow(Activity current) throws Exception {
        long quiet = 0;
        while (quiet < SETTLE_MS) {
            Dialog dialog = current == null ? null : Screens.showingDialog(current);
            if (dialog != null && seenDialogs.add(dialog)) {
                View decor = dialog.getWindow().getDecorView();
                show(decor, current.getClass().getSimpleName() + "-dialog");
                View agree = Screens.findByText(decor, AGREE);
                if (agree != null && clicked.add(current.getClass().getName())) {
                    System.out.println("click: " + AGREE);
                    agree.performClick();
                }
                quiet = 0;
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                Activity screen = open(next, current);
                if (screen != null) {
                    current = screen;
                }
                quiet = 0;
                continue;
            }
            Screens.run(100);
            quiet += 100;
            if (!adShown && current != null && Screens.visibleTexts(current.getWindow().getDecorView())
                    .stream().anyMatch(t -> t.startsWith(SKIP))) {
                adShown = true;
                show(current.getWindow().getDecorView(), current.getClass().getSimpleName() + "-ad");
            }
        }
        return current;
    }

    /** Builds the activity the intent names (as the system would), shows and prints it. */
    private Activity open(Intent intent, Activity from) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (component == null) {
            System.out.println("leaves the app: " + intent);
            return null;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("not in the build: " + component.getClassName());
            return null;
        }
        background(from);
        ActivityController<? extends Activity> c;
        try {
            c = Robolectric.buildActivity(cls, intent).setup();
        } catch (RuntimeException e) {
            System.out.println("could not open " + cls.getName() + ": " + e);
            e.printStackTrace(System.out);
            return null;
        }
        controllers.put(c.get(), c);
        opened.add(c);
        Screens.run(1000);
        show(c.get().getWindow().getDecorView(), cls.getSimpleName());
        return c.get();
    }

    /** The screen that started another goes to the background (or away, if it finished). */
    private void background(Activity from) {
        ActivityController<? extends Activity> c = from == null ? null : controllers.get(from);
        if (c == null || !stopped.add(from)) {
            return;
        }
        try {
            if (from.isFinishing()) {
                c.pause().stop().destroy();
            } else {
                c.pause().stop();
            }
        } catch (RuntimeException e) {
            System.out.println("background " + from.getClass().getSimpleName() + ": " + e);
        }
    }

    private void show(View root, String name) throws Exception {
        screens++;
        System.out.println("screen: " + name + " -> " + Screens.capture(root, "app-" + screens + "-" + name));
        for (String text : Screens.visibleTexts(root)) {
            System.out.println("text: " + text);
        }
    }
}
