/*
 * Walks the app from its splash screen the way it appears at startup. On each hop it builds the
 * current activity, lets the main looper run for a second, and then either stops on a showing
 * dialog or follows the next activity that screen started. After three hops at most, or as soon as
 * a screen starts nothing, it prints the last screen's visible texts depth first. The local
 * backend is stopped in a finally block, so it shuts down even when a hop throws.
 */
package cn.dalvero.shouhouadminandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric, follows
 * the screens it opens, and prints the screen it reached and the texts it shows. Not a test: surefire
 * runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The backend stand-in on 127.0.0.1; the app's base URL points at it.
        backend.Backend server = backend.TestBackend.get();
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() {
        Class<? extends Activity> screen = cn.dalvero.shouhouadminandroid.common.ui.activity.SplashActivity.class;
        Intent intent = null;
        Activity activity = null;
        // A null screen ends the walk early: if the first screen starts one activity and that one
        // starts none, two activities are built and the second is printed.
        for (int hop = 0; hop < 3 && screen != null; hop++) {
            // The first hop has no intent; later hops pass on the started intent, so the next
            // activity sees its extras.
            activity = (intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent)).setup().get();
            // Idling the clock for a second lets delayed posts run before the started activity is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Screen: " + screen.getSimpleName() + ", showing a dialog:");
                print(dialog.getWindow().getDecorView());
                return;
            }
            // getNextStartedActivity removes the intent it returns, so each started screen is read
            // once.
            intent = shadowOf(activity).getNextStartedActivity();
            screen = null;
            if (intent != null && intent.getComponent() != null) {
                try {
                    screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", showing:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint. A hint is printed in brackets only when the text is empty, and
            // newlines are flattened so each view prints on one line.
            if (text != null && text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
