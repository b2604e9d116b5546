/*
 * Collects nine screens: for each of jokes, shayari and status, the categories screen, the entries
 * of its second category and the detail of that category's first entry. Each screen must hold an
 * AdView at adViewnn and still lay out its content inside the window, meaning the scroll view and
 * button row on detail screens and the list elsewhere. Each must also build a five-item options
 * menu whose rate and more-apps items start VIEW Intents to the Play store, and whose two share
 * items start a chooser around a SEND whose text ends with the app's store link.
 */
package com.dorraro.jokes.shayari.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen of the three sections holds the banner, leaves room for its list or text and buttons,
 * and has the options menu, whose items start their Intents.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuAndBannerTest {
    /**
     * The app's store page: rate must open exactly this link, and every share text must end with
     * it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dorraro.jokes.shayari.message";

    @Test
    public void everyScreenShowsItsContentBesideTheBannerAndHasMenuItemsThatStartTheirIntents() {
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
            // Only detail screens have scroll_detmainn; when it is missing, the screen's list must
            // have room instead.
            View content = screen.findViewById(R.id.scroll_detmainn);
            assertTrue(shows(content != null ? content : Screens.list(screen)));
            assertTrue(content == null || shows(screen.findViewById(R.id.ln_detail_buttons)));
            RoboMenu menu = new RoboMenu(RuntimeEnvironment.getApplication());
            // RoboMenu lets the menu be inflated without a toolbar, and onCreateOptionsMenu must
            // return true for the menu to be shown.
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

    /** The view is laid out with room of its own, wholly inside the screen. */
    private static boolean shows(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view counts as shown when its height is above zero and its bottom edge, its top in the
        // window plus its height, stays within the root; a list at 900 that is 300 high in a
        // 1000-high root fails.
        return view.getHeight() > 0 && at[1] + view.getHeight() <= root.getHeight();
    }

    private static Intent select(Activity screen, MenuItem item) {
        // The started Intent is recorded rather than launched, so the next started activity is the
        // item's Intent, or null if the item started nothing.
        screen.onOptionsItemSelected(item);
        return shadowOf(screen).getNextStartedActivity();
    }
}
