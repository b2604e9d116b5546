/*
 * For one category of each section, taps the category row, lets the entries screen finish its
 * load, and checks the three listed rows and the Intent that a tap on the last row starts. Each
 * row shows the category's icon, which the categories screen passed on. The detail Intent must
 * carry the tapped row under "pos", 0 under "positiontable", and the whole entry list as
 * Parcelables under "sentitynew".
 */
package com.dorraro.jokes.shayari.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The entry lists: a tapped category lists its own entries from the database, and a tapped entry opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class EntriesTest {

    @Test
    public void jokesListTheTappedCategoryAndOpenTheTappedEntry() {
        check(MainJokesActivity.class, 3, R.drawable.doctor, JokesDetailActivity.class);
    }

    @Test
    public void shayariListTheTappedCategoryAndOpenTheTappedEntry() {
        check(MainShayariActivity.class, 14, R.drawable.birthday, ShayariDetailActivity.class);
    }

    @Test
    public void statusListTheTappedCategoryAndOpenTheTappedEntry() {
        check(MainStatusActivity.class, 7, R.drawable.attitude, StatusDetailActivity.class);
    }

    private static void check(Class<? extends Activity> categories, int category, int icon, Class<?> detail) {
        Activity entries = Screens.start(Screens.tapRow(Screens.start(categories), category));
        assertEquals(3, Screens.list(entries).getAdapter().getCount());
        for (int row = 0; row < 3; row++) {
            View item = Screens.row(entries, row);
            String text = ((TextView) item.findViewById(R.id.txtttmainitemm)).getText().toString();
            // Rows must follow database order: category 3, row 0 must begin "Sample 3.1:".
            assertTrue(text, text.startsWith("Sample " + category + "." + (row + 1) + ":"));
            assertEquals(icon, Screens.resourceOf(item.findViewById(R.id.imageView1_catlist).getBackground()));
        }

        Intent opened = Screens.tapRow(entries, 2);
        assertEquals(detail.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("pos", -1));
        // The handlers ignore positiontable when setting favourites, so 0 is all the detail
        // screens need.
        assertEquals(0, opened.getIntExtra("positiontable", -1));
        ArrayList<ShowDataEntity> sent = opened.getParcelableArrayListExtra("sentitynew");
        assertEquals(3, sent.size());
        // Index 2 is the third entry, so its author reads "Author <category>.3", which shows the
        // list arrives in the order it was listed.
        assertEquals("Author " + category + ".3", sent.get(2).getAuthorname());
    }
}
