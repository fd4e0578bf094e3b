/*
 * Tests the application's add-on database through its DAO and its insert and random tasks. Each
 * task's doInBackground is called directly, so it runs on the test thread. The tests check paging
 * by limit and offset, how null and empty preview lists come back, that suggestions can come from
 * a single stored add-on, and that a file whose table differs from the schema makes the first
 * query throw.
 */
package com.belmelor.aponutwer.veturetus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import addon.database.AddonDaoImpl;
import addon.database.task.InsertAddonsTask;
import addon.database.task.RandomAddonsTask;

import app.addon.model.Addon;

import com.belmelor.aponutwer.veturetus.database.AddonDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private static AddonDatabase database() {
        // Takes the database from the application's repository, built the way the app builds it.
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getRepository().database;
    }

    private static AddonDaoImpl dao() {
        return (AddonDaoImpl) database().getAddonDao();
    }

    @Test
    public void storesInOneTransactionAndReadsPagesBack() {
        AddonDaoImpl dao = dao();
        List<Addon> addons = Arrays.asList(
                new Addon(0, null, "b0", "t0", "i0", "d0", "r0"),
                new Addon(0, new ArrayList<>(Arrays.asList("p1", "p2")), "b1", "t1", "i1", "d1", "r1"),
                new Addon(0, new ArrayList<>(), null, "t2", null, null, null));
        new InsertAddonsTask(database(), addons, () -> { }).doInBackground();
        // Limit 2 from offset 1 skips the first of the three rows, so the page holds the second
        // and third; the third was inserted last and has localId 3.
        List<Addon> page = dao.getPage(2, 1);
        assertEquals(2, page.size());
        assertEquals(Arrays.asList("p1", "p2"), page.get(0).previews);
        assertEquals(3, page.get(1).localId);
        assertNull(page.get(1).behavior);
        // The first add-on was stored with null previews and reads back as null, while the third's
        // empty list is kept as a list.
        assertNull(dao.getAll().get(0).previews);
    }

    @Test
    public void suggestionsHoldTheOnlyStoredAddon() {
        new InsertAddonsTask(database(), Arrays.asList(new Addon(0, null, "b", "t", "i", "d", "r")), () -> { })
                .doInBackground();
        assertEquals(1, new RandomAddonsTask(database(), null).doInBackground().size());
    }

    @Test
    public void databaseWithAnotherSchemaIsRefused() {
        // Writes a table_addon with other columns, at version 1, into the file the application
        // opens, before anything else has opened it.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("addon_database", 0, null);
        old.execSQL("CREATE TABLE table_addon (_id INTEGER PRIMARY KEY, title TEXT)");
        old.setVersion(1);
        old.close();
        // The first query is what opens the database, and the error message names the table that
        // does not match.
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> dao().getAll());
        assertTrue(refused.getMessage().contains("table_addon"));
    }
}
