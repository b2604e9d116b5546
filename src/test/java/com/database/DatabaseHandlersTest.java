/*
 * Checks both database handlers against the databases shipped in the assets: each category query
 * returns only that category's entries, all starting unfavoured, and a favourite flag written
 * through one handler is read back by later handlers. Every handler comes from open, which calls
 * createdatabase before opendatabase; the queries use the connection that opendatabase sets, so
 * they need that order. Because createdatabase copies only when the file is missing, a stored
 * favourite survives the repeated open calls within a test.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The handlers as the screens use them: createdatabase, then opendatabase, then queries and favourites. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlersTest {

    /**
     * A new handler on each call: status selects DataBaseHandlerStatus, on status.sqlite and table
     * status, and otherwise the shayari handler, on shayari.sqlite and table sms.
     */
    private static DatabaseHandlerShayari open(boolean status) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHandlerShayari handler = status ? new DataBaseHandlerStatus(context) : new DatabaseHandlerShayari(context);
        handler.createdatabase();
        handler.opendatabase();
        return handler;
    }

    private static ArrayList<ShowDataEntity> load(boolean status, int category) throws Exception {
        DatabaseHandlerShayari handler = open(status);
        // getStatus only forwards to getSmsMessage, so both branches run the same query on
        // different tables.
        return status ? ((DataBaseHandlerStatus) handler).getStatus(category) : handler.getSmsMessage(category);
    }

    @Test
    public void eachCategoryReturnsItsOwnEntriesOnly() throws Exception {
        // Categories 0 to 14 of shayari and 0 to 8 of status are expected to hold entries, while
        // status category 9 yields an empty list rather than an error.
        for (int category = 0; category < 15; category++) {
            checkCategory(load(false, category), category);
        }
        for (int category = 0; category < 9; category++) {
            checkCategory(load(true, category), category);
        }
        assertTrue(load(true, 9).isEmpty());
    }

    private static void checkCategory(ArrayList<ShowDataEntity> entries, int category) {
        assertTrue(entries.size() >= 2);
        for (ShowDataEntity entry : entries) {
            // The trailing dot keeps the prefix exact: category 1 expects "Sample 1.", which
            // "Sample 14.2" does not match.
            assertTrue(entry.getContent(), entry.getContent().startsWith("Sample " + category + "."));
            assertEquals("0", entry.getFavourite());
        }
    }

    @Test
    public void aStoredFavouriteOutlivesAFreshHandlerAndCreatedatabaseUntilRemoved() throws Exception {
        // Flags the second entry by id in category 4 and requires the first to stay "0", so the
        // update touches one id only; the 0 passed as positiontable is ignored.
        for (boolean status : new boolean[] {false, true}) {
            ShowDataEntity entry = load(status, 4).get(1);
            open(status).addfavvalue(entry.getId(), 0);
            assertEquals("1", load(status, 4).get(1).getFavourite());
            assertEquals("0", load(status, 4).get(0).getFavourite());

            open(status).removefavvalue(entry.getId(), 0);
            assertEquals("0", load(status, 4).get(1).getFavourite());
        }
    }
}
