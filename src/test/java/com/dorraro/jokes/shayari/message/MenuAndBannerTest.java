package com.dorraro.jokes.shayari.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;

/** Every screen of the three sections holds the banner and the options menu, whose items start their Intents. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndBannerTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message";

    @Test
    public void everyScreenHasTheBannerAndMenuItemsThatStartTheirIntents() {
        List<Activity> screens = new ArrayList<Activity>();
        for (Class<? extends Activity> categories : new Class[] {MainJokesActivity.class, MainShayariActivity.class, MainStatusActivity.class}) {
            Activity main = Screens.start(categories);
            Activity entries = Screens.start(Screens.tapRow(main, 1));
            screens.add(main);
            screens.add(entries);
            screens.add(Screens.start(Screens.tapRow(entries, 0)));
        }
        for (Activity screen : screens) {
            assertTrue(screen.findViewById(R.id.adViewnn) instanceof AdView);
            RoboMenu menu = new RoboMenu(RuntimeEnvironment.getApplication());
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertEquals(5, menu.size());
            for (int id : new int[] {R.id.action_rate, R.id.action_moreapp, R.id.action_moreapp2}) {
                Intent view = select(screen, menu.findItem(id));
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals("play.google.com", view.getData().getHost());
            }
            assertEquals(STORE, select(screen, menu.findItem(R.id.action_rate)).getDataString());
            for (int id : new int[] {R.id.action_share, R.id.action_share2}) {
                Intent chooser = select(screen, menu.findItem(id));
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
            }
        }
    }

    private static Intent select(Activity screen, MenuItem item) {
        screen.onOptionsItemSelected(item);
        return shadowOf(screen).getNextStartedActivity();
    }
}
