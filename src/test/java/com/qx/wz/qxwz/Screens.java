package com.qx.wz.qxwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.qx.wz.qxwz.hybird.eventemitter.QXRNEventEmitter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: PNGs of windows (needs @GraphicsMode(NATIVE)), visible texts, clicks by text,
 * the screens the app opens, the JS side of RN, and running the main looper (PAUSED mode) while
 * other threads work.
 */
public final class Screens {

    /** PNG of an activity's window; dialogs have their own windows (see {@link #capture(View, String)}). */
    public static File capture(Activity activity, String name) throws IOException {
        return capture(activity.getWindow().getDecorView(), name);
    }

    /** PNG of a view tree (e.g. a window's decor view) in target/NAME.png. */
    public static File capture(View root, String name) throws IOException {
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        visibleTexts(root, out);
        return out;
    }

    public static void visibleTexts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.trim().isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), out);
        }
    }

    /** Visible texts of the activity's window. */
    public static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    /** Visible texts of the activity's window joined by '|'. */
    public static String joinedTexts(Activity a) {
        return String.join("|", texts(a));
    }

    /** Whether a visible text of the activity contains {@code text}. */
    public static boolean shows(Activity a, String text) {
        return texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** Ids of the shown text fields that show neither text nor hint: a person can't tell what they take. */
    public static List<String> blankFields(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof EditText && ((EditText) view).length() == 0 && TextUtils.isEmpty(((EditText) view).getHint())) {
            out.add(view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(blankFields(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The first shown text view whose hint is the text. */
    public static TextView byHint(View v, String hint) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && hint.contentEquals(String.valueOf(((TextView) v).getHint()))) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = byHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the app up to 10 s until a visible text contains {@code text}; fails with the texts otherwise. */
    public static void awaitText(Activity a, String text) throws InterruptedException {
        assertTrue("no '" + text + "' in " + texts(a), until(() -> shows(a, text), 10_000));
    }

    /** The first shown view whose text is exactly {@code text}, or null. */
    public static View findByText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown control that reads {@code text} (the text or the row around it), as a person does. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View v = findByText(root, text);
        if (v == null) throw new AssertionError("no '" + text + "' in " + visibleTexts(root));
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton)) {
            if (!(v.getParent() instanceof View)) throw new AssertionError("'" + text + "' does nothing");
            v = (View) v.getParent();
        }
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("'" + text + "' has no size");
        v.performClick();
    }

    /**
     * Taps the row (list item or clickable ancestor) that shows {@code text}: the view with exactly
     * that text, else the first whose text contains it.
     */
    public static void tapRow(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        View found = findByText(root, text);
        for (String t : texts(a)) if (found == null && t.contains(text)) found = findByText(root, t);
        assertNotNull("no row " + text, found);
        for (View child = found; child != null; ) {
            ViewParent p = child.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(child);
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (child.hasOnClickListeners()) { child.performClick(); return; }
            child = p instanceof View ? (View) p : null;
        }
        throw new AssertionError("row not clickable: " + text);
    }

    /** The showing dialog of a DialogFragment of the activity, or null. */
    public static Dialog showingDialog(Activity activity) {
        if (!(activity instanceof FragmentActivity) || activity.isDestroyed()) return null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                if (dialog != null && dialog.isShowing()) return dialog;
            }
        }
        return null;
    }

    /** Runs the main looper for {@code ms} of simulated time, letting other threads work too. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Runs the app for up to {@code maxMs} of simulated time until it starts an activity;
     * returns its intent or null.
     */
    public static Intent awaitStartedActivity(long maxMs) throws InterruptedException {
        for (long t = 0; t <= maxMs; t += 100) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            run(100);
        }
        return null;
    }

    /** Forgets the activities started so far. */
    public static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** Runs the app up to 10 s until it starts an activity, which must be {@code expected}; its intent. */
    public static Intent next(Class<?> expected) throws InterruptedException {
        Intent next = awaitStartedActivity(10_000);
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs an app call that opens a screen (ARouter: login interceptor on another thread); returns its intent. */
    public static Intent opens(Runnable call, Class<?> expected) throws InterruptedException {
        drain();
        call.run();
        return next(expected);
    }

    /** Opens the screen as {@code call} does and lets it load for 2 s. */
    public static <A extends Activity> ActivityController<A> open(Runnable call, Class<A> expected) throws InterruptedException {
        ActivityController<A> c = Robolectric.buildActivity(expected, opens(call, expected)).setup();
        run(2000);
        return c;
    }

    /** Builds and sets up the activity; a null intent is a plain one for the class. */
    public static <A extends Activity> ActivityController<A> open(Class<A> c, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), c);
        return Robolectric.buildActivity(c, intent).setup();
    }

    /** Plays the JS side of RN: the RN host constructs QXRNEventEmitter; what it emits goes to {@code events} as [name, data]. */
    public static void playRnSide(List<Object[]> events) {
        new QXRNEventEmitter(new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> c) {
                return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, m, args) -> {
                    if ("emit".equals(m.getName())) events.add(args);
                    return null;
                }));
            }
        });
    }

    /** Runs the app (main looper and other threads) until the condition holds; false on time-out. */
    public static boolean until(java.util.function.BooleanSupplier condition, long maxMs) throws InterruptedException {
        for (long t = 0; t <= maxMs; t += 100) {
            if (condition.getAsBoolean()) return true;
            run(100);
        }
        return condition.getAsBoolean();
    }

    private Screens() {}
}
