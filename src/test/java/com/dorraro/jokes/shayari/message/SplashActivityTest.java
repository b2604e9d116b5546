/*
 * Resolves the launcher activity from the manifest as the system does, checks that it is
 * SplashActivity, and starts it with that MAIN Intent. Each of its four labels must show text and,
 * when tapped, start its screen: the jokes, shayari and status categories screens, then settings.
 */
package com.dorraro.jokes.shayari.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsFourLabelsThatOpenTheirScreens() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);

        // setClassName makes the Intent explicit, and Screens.start reads the component to find
        // the class it builds.
        SplashActivity splash = (SplashActivity) Screens.start(main.setClassName(RuntimeEnvironment.getApplication(), launcher));
        int[] labels = {R.id.jokes_main_txt, R.id.shayari_main_txt, R.id.status_main_txt, R.id.othersss_txt};
        Class<?>[] opens = {MainJokesActivity.class, MainShayariActivity.class, MainStatusActivity.class, SettingsActivity.class};
        // labels and opens are paired by index, and each tap's Intent is taken from Robolectric's
        // record of started activities.
        for (int i = 0; i < labels.length; i++) {
            TextView label = (TextView) splash.findViewById(labels[i]);
            assertFalse(label.getText().toString().isEmpty());
            label.performClick();
            assertEquals(opens[i].getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
