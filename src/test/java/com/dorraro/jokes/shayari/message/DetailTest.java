/*
 * Drives the jokes, shayari and status detail screens through the same steps, each reached by
 * tapping a category and then an entry, so that every screen gets the Intent its list sends. It
 * checks paging by buttons and horizontal flings, the counter and texts that follow each page,
 * sharing and copying of the shown text, the favourite star against the stored flag, and the
 * text-size choice in the popup. The favourite and text-size checks depend on state stored by
 * earlier steps: the star on reopening, the text size on the next screen.
 */
package com.dorraro.jokes.shayari.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The three detail screens, each opened from its categories screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Indexes 0, 1 and 2 select jokes, shayari and status; open and every loop below follow this
     * order.
     */
    private static final Class<?>[] CATEGORIES = {MainJokesActivity.class, MainShayariActivity.class, MainStatusActivity.class};

    private static Activity open(int screen, int category, int entry) {
        return Screens.open(CATEGORIES[screen].asSubclass(Activity.class), category, entry);
    }

    private static String text(Activity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void assertShows(Activity detail, String counter, String sample) {
        assertEquals(counter, text(detail, R.id.txt_counter));
        // The counter is 1-based position over count, so entry 0 of a three-entry category shows
        // "1/3" with sample "5.1"; the story must be shown whole, with no "Read more", and the
        // author must carry the same sample number.
        assertTrue(text(detail, R.id.txt_story_detail), text(detail, R.id.txt_story_detail).startsWith("Sample " + sample + ":"));
        assertFalse(text(detail, R.id.txt_story_detail).contains("Read more"));
        assertEquals("Author " + sample, text(detail, R.id.txtauthordetail));
    }

    /**
     * A three-event swipe at height 100 over the screen's cover view; from 400 to 100 moves left
     * and pages forward, while the reverse pages back, as the assertions below show.
     */
    private static void fling(Activity detail, float fromX, float toX) {
        View cover = detail.findViewById(R.id.sms_main_cover);
        long t = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static int star(Activity detail) {
        // The star drawable tells the flag apart: star for an unset entry, star_pressed for a set
        // one.
        return Screens.resourceOf(((ImageButton) detail.findViewById(R.id.imgbtn_st_fav)).getDrawable());
    }

    @Test
    public void buttonsAndFlingsPageThroughTheListAndStopAtItsEnds() {
        for (int screen = 0; screen < 3; screen++) {
            Activity detail = open(screen, 5, 0);
            assertShows(detail, "1/3", "5.1");
            // Prev on the first entry keeps "1/3" instead of wrapping to the last.
            detail.findViewById(R.id.imgbutto_prev).performClick();
            assertShows(detail, "1/3", "5.1");
            detail.findViewById(R.id.imgbutt_next).performClick();
            assertShows(detail, "2/3", "5.2");
            fling(detail, 400, 100);
            assertShows(detail, "3/3", "5.3");
            // On the last entry, neither next nor a forward fling moves past "3/3".
            detail.findViewById(R.id.imgbutt_next).performClick();
            fling(detail, 400, 100);
            assertShows(detail, "3/3", "5.3");
            fling(detail, 100, 400);
            assertShows(detail, "2/3", "5.2");
            detail.findViewById(R.id.imgbutto_prev).performClick();
            fling(detail, 100, 400);
            assertShows(detail, "1/3", "5.1");
        }
    }

    @Test
    public void shareSendsAndCopyCopiesTheShownText() {
        for (int screen = 0; screen < 3; screen++) {
            Activity detail = open(screen, 2, 2);
            String shown = text(detail, R.id.txt_story_detail);

            // Share starts a chooser that wraps an ACTION_SEND whose text is the story exactly as
            // displayed.
            detail.findViewById(R.id.imgbtn_st_share).performClick();
            Intent chooser = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));

            // Copy puts the same text on the clipboard and shows the toast "Copy".
            detail.findViewById(R.id.imgbtn_st_copy).performClick();
            ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theStarFollowsTheStoredFavourite() {
        for (int screen = 0; screen < 3; screen++) {
            // Entry 1 of category 8 is expected to start unstarred; the click stores the flag, so
            // a newly opened screen for that entry starts starred.
            Activity detail = open(screen, 8, 1);
            assertEquals(R.drawable.star, star(detail));
            detail.findViewById(R.id.imgbtn_st_fav).performClick();
            assertEquals(R.drawable.star_pressed, star(detail));

            detail = open(screen, 8, 1);
            assertEquals(R.drawable.star_pressed, star(detail));
            // Paging back to entry 0 shows its own unset star, and a forward fling brings back
            // entry 1 starred, so the star is refreshed on every page change.
            detail.findViewById(R.id.imgbutto_prev).performClick();
            assertEquals(R.drawable.star, star(detail));
            fling(detail, 400, 100);
            assertEquals(R.drawable.star_pressed, star(detail));
            detail.findViewById(R.id.imgbtn_st_fav).performClick();
            assertEquals(R.drawable.star, star(detail));

            // Unstarring is stored as well: a newly opened screen for entry 1 shows the plain
            // star.
            assertEquals(R.drawable.star, star(open(screen, 8, 1)));
        }
    }

    @Test
    public void theMoreLabelSetsTheTextSizeThatLaterScreensStartWith() {
        // The label to pick on each screen and the size in sp it should apply. Size begins at 16,
        // the size expected on the first screen, and each pick becomes the starting size of the
        // next screen; for example, the shayari screen must open at 19 after "Large" was picked on
        // jokes.
        String[] labels = {"Large", "Tiny", "Medium"};
        float[] sizes = {19, 12, 17};
        float size = 16;
        for (int screen = 0; screen < 3; screen++) {
            Activity detail = open(screen, 0, 0);
            TextView story = (TextView) detail.findViewById(R.id.txt_story_detail);
            // getTextSize returns pixels, and dividing by scaledDensity gives sp, compared to
            // within 0.01.
            float scale = detail.getResources().getDisplayMetrics().scaledDensity;
            assertEquals(size, story.getTextSize() / scale, 0.01);

            detail.findViewById(R.id.txtmoree).performClick();
            PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            ListView list = (ListView) popup.getContentView();
            int pick = 0;
            // The popup row is found by its label, so the check holds whatever order the sizes are
            // listed in.
            while (!list.getAdapter().getItem(pick).equals(labels[screen])) {
                pick++;
            }
            // Clicking the item must resize the story at once and dismiss the popup.
            list.performItemClick(null, pick, pick);
            size = sizes[screen];
            assertEquals(size, story.getTextSize() / scale, 0.01);
            assertFalse(popup.isShowing());
        }
    }
}
