/*
 * Drives the main screen under Robolectric against an AddonServerRule serving 30 add-ons. The
 * tests check that the launcher resolves to MainActivity, that the list shows a first page of 20
 * and loads the rest on scroll, that the server's version is saved, that an empty list ends the
 * loading, and that no network shows the connection error. Each test starts through launch(), and
 * each wait goes through await, which idles the main looper so that the server's answers reach the
 * screen.
 */
package com.belmelor.aponutwer.veturetus;

import static com.belmelor.aponutwer.veturetus.AddonServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.addon.model.Addon;

import com.belmelor.aponutwer.veturetus.activity.main.MainActivity;
import com.sword.mods.addons.power.blade.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddonListTest {
    @Rule
    public AddonServerRule server = new AddonServerRule(30);

    /**
     * Resolves the manifest's launcher intent first, so that every test fails if MainActivity
     * stops being the launcher. It then builds and sets up the activity with that same intent.
     */
    public static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void launcherShowsToolbarAndList() {
        MainActivity activity = launch();
        assertTrue(activity.getApplication() instanceof BaseApplication);
        assertNotNull(activity.findViewById(R.id.toolbar_main));
        assertNotNull(activity.findViewById(R.id.main_progress_init_addons));
        assertNotNull(((RecyclerView) activity.findViewById(R.id.addons_recycler_view)).getAdapter());
    }

    @Test
    public void showsServerAddonsPageByPage() throws Exception {
        MainActivity activity = launch();
        await(() -> activity.addons.size() >= 20);
        RecyclerView list = activity.findViewById(R.id.addons_recycler_view);
        // The add-on list fills before the RecyclerView lays out its rows, so a second wait is
        // needed before getChildAt(0) can return a row.
        await(() -> list.getChildCount() > 0);
        // The server holds 30 add-ons but a page holds 20, so exactly 20 must be loaded before any
        // scroll.
        assertEquals(20, activity.addons.size());
        assertEquals(View.INVISIBLE, activity.loadingBar.getVisibility());
        TextView first = list.getChildAt(0).findViewById(R.id.addon_title);
        assertEquals("Addon 0", first.getText().toString());
        // The rule's version.json holds "7", and the app keeps it under this key in these shared
        // preferences.
        assertEquals("7", activity.getSharedPreferences("main.repository.shared.preference", 0)
                .getString("main.repository.version.on.server", null));

        // Scrolling to index 19, the last loaded row, brings the next page with the remaining 10,
        // which gives 20 + 10 = 30.
        list.scrollToPosition(19);
        await(() -> activity.addons.size() == 30);
        assertEquals("Addon 29", ((Addon) activity.addons.get(29)).title);
    }

    @Test
    public void emptyServerListEndsTheLoading() throws Exception {
        // Overwrites the rule's list before launch, so the app's first fetch gets an empty array.
        server.write("addons.json", "{\"addon\": []}");
        MainActivity activity = launch();
        await(() -> activity.loadingBar.getVisibility() == View.INVISIBLE);
        assertEquals(0, activity.addons.size());
        assertFalse(activity.addonAdapter.updateVisible);
    }

    @Test
    public void withoutNetworkShowsMessage() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        // With no active network, AppUtils.isNetworkAvailable returns false, so the screen takes
        // its no-connection path instead of fetching.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        await(() -> TestViews.findText(activity, activity.getString(R.string.text_internet_connection_error)) != null);
    }
}
