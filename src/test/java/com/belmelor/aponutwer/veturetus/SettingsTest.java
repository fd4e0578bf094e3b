/*
 * Tests the settings screen: the main menu opens it, its clear button deletes the add-on download
 * folder along with nested content, and its periodic refresher is scheduled only while the page is
 * resumed.
 */
package com.belmelor.aponutwer.veturetus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.belmelor.aponutwer.veturetus.activity.SettingsActivity;
import com.belmelor.aponutwer.veturetus.activity.main.MainActivity;
import com.sword.mods.addons.power.blade.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public AddonServerRule server = new AddonServerRule(1);

    @Test
    public void menuOpensSettingsWhichClearDownloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.item_menu_settings);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Minecraft Addons");
        // The nested directory makes the check below prove that clearing deletes recursively;
        // mkdirs also creates the folder itself.
        assertTrue(new File(folder, "nested").mkdirs());
        Files.write(new File(folder, "ADDON1.mcpack").toPath(), new byte[] {1, 2});
        // Building the activity from the intent that main started gives it the same extras it
        // would get in the app.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup();
        settings.get().findViewById(R.id.settings_btn_clear).performClick();
        assertFalse(folder.exists());
    }

    @Test
    public void refresherRunsOnlyWhileThePageShows() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity page = settings.get();
        // Idling runs the posted main-thread tasks, so the refresher has been scheduled by the
        // time it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.handler.hasCallbacks(page.refresher));
        // Pausing and then stopping must remove the pending callback, not merely leave it to run.
        settings.pause().stop();
        assertFalse(page.handler.hasCallbacks(page.refresher));
    }
}
