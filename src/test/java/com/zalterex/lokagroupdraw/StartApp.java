/*
 * Runs the launcher's activity once and prints its view tree and the toasts shown within its first
 * 3 s, for inspecting the screen rather than asserting on it.
 */
package com.zalterex.lokagroupdraw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start under Robolectric, its host here: opens the activity that the launcher opens and
 * prints what its screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved by name from the launch intent, so the screen shown follows the
        // manifest's launcher entry.
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Screen: " + screen.getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.findViewById(android.R.id.content), "  ");
        // Running the looper for 3 s lets both the create-time loads and any load delayed to 3 s
        // after start finish before the toasts are listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
            // ShadowToast keeps each toast's text in a private field
            System.out.println("Toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
    }

    /**
     * Walks the tree depth-first, indenting each child two spaces deeper than its parent.
     */
    private static void print(View view, String indent) {
        // Views without an id print no name. getResourceEntryName would throw for NO_ID.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
