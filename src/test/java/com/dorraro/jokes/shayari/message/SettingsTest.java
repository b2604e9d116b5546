/*
 * Opens settings from the splash screen's fourth label, then checks that the chosen colour reaches
 * the settings cover, the rows of the categories and entries lists, and the detail scroll view.
 * Green is expected before any choice; after purple is tapped, screens started later must paint
 * purple.
 */
package com.dorraro.jokes.shayari.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static int color(Activity screen, View view) {
        // Backgrounds are expected to be plain ColorDrawables; any other drawable makes the cast
        // fail.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void theChosenColourPaintsTheRowsAndTheDetailScreen() {
        Activity splash = Screens.start(SplashActivity.class);
        splash.findViewById(R.id.othersss_txt).performClick();
        Activity settings = Screens.start(shadowOf(splash).getNextStartedActivity());
        int green = settings.getResources().getColor(R.color.Green);
        int purple = settings.getResources().getColor(R.color.Purple);
        assertEquals(green, color(settings, settings.findViewById(R.id.settings_cover)));
        assertEquals(green, color(settings, Screens.row(Screens.start(MainShayariActivity.class), 0)));

        // Tapping a label saves its index and repaints the cover at once, without restarting
        // settings.
        settings.findViewById(R.id.txt_purple).performClick();
        assertEquals(purple, color(settings, settings.findViewById(R.id.settings_cover)));
        Activity categories = Screens.start(MainJokesActivity.class);
        assertEquals(purple, color(categories, Screens.row(categories, 0)));
        Activity entries = Screens.start(Screens.tapRow(categories, 0));
        assertEquals(purple, color(entries, Screens.row(entries, 0)));
        Activity detail = Screens.start(Screens.tapRow(entries, 0));
        assertEquals(purple, color(detail, detail.findViewById(R.id.scroll_detmainn)));
    }
}
