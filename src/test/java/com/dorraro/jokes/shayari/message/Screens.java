package com.dorraro.jokes.shayari.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Walks the app's screens as a user does: starts a screen from the Intent its caller sent. */
final class Screens {

    private Screens() {
    }

    /** Starts the activity the Intent names, and lets its AsyncTask load run to the end. */
    static Activity start(Intent intent) {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity start(Class<? extends Activity> screen) {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    static ListView list(Activity screen) {
        View list = screen.findViewById(R.id.listpreparationmain);
        return (ListView) (list != null ? list : screen.findViewById(R.id.listpreparation));
    }

    static View row(Activity screen, int row) {
        ListView list = list(screen);
        return list.getAdapter().getView(row, null, list);
    }

    /** Taps a row of the screen's list and returns the Intent that the tap started. */
    static Intent tapRow(Activity screen, int row) {
        row(screen, row).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** From a categories screen: opens a category, then an entry of it. */
    static Activity open(Class<? extends Activity> categories, int category, int entry) {
        return start(tapRow(start(tapRow(start(categories), category)), entry));
    }

    static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
