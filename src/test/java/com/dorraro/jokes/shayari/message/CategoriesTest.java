/*
 * Opens each of the three categories screens and checks two of its rows: the row's label, the
 * drawable its icon was created from, and the Intent a tap starts. That Intent must name the
 * matching entries screen and carry the row index under "pos" and the same icon under an image
 * key, which is "image" for shayari and "img" for jokes and status.
 */
package com.dorraro.jokes.shayari.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three categories screens: each row shows its name with its own icon and opens its entries. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void jokeCategoriesPairNamesWithIconsAndOpenTheTappedOne() {
        Activity screen = Screens.start(MainJokesActivity.class);
        check(screen, 12, 0, "बार-बियर", R.drawable.bearbar, SubCatJokesActivity.class, "img");
        check(screen, 12, 11, "अन्य", R.drawable.others, SubCatJokesActivity.class, "img");
    }

    @Test
    public void shayariCategoriesShowTheSuffixAndPassTheImageExtra() {
        Activity screen = Screens.start(MainShayariActivity.class);
        // Shayari names carry the " शायरी" suffix after the category name, as both checked rows
        // show.
        check(screen, 15, 1, "दोस्ती शायरी", R.drawable.husband, SubCatShayariActivity.class, "image");
        check(screen, 15, 14, "जन्मदिन शायरी", R.drawable.birthday, SubCatShayariActivity.class, "image");
    }

    @Test
    public void statusCategoriesPairNamesWithIconsAndOpenTheTappedOne() {
        Activity screen = Screens.start(MainStatusActivity.class);
        check(screen, 9, 4, "whatsap/व्हाट्सएप्प", R.drawable.whtp, SubStatusActivity.class, "img");
        check(screen, 9, 8, "others/अन्य", R.drawable.santabanta, SubStatusActivity.class, "img");
    }

    private static void check(Activity screen, int count, int row, String name, int icon, Class<?> opens, String imageKey) {
        ListView list = Screens.list(screen);
        // count is the adapter size, and the second row checked is the last one; for example,
        // jokes expects 12 rows, so row 11 is its last.
        assertEquals(count, list.getAdapter().getCount());
        View item = Screens.row(screen, row);
        assertEquals(name, ((TextView) item.findViewById(R.id.txtttmainitemm)).getText().toString());
        assertEquals(icon, Screens.resourceOf(item.findViewById(R.id.imageView1_catlist).getBackground()));

        // Robolectric records the started Intent instead of launching it; the -1 defaults make a
        // missing extra fail rather than pass as row 0.
        Intent opened = Screens.tapRow(screen, row);
        assertEquals(opens.getName(), opened.getComponent().getClassName());
        assertEquals(row, opened.getIntExtra("pos", -1));
        assertEquals(icon, opened.getIntExtra(imageKey, -1));
    }
}
