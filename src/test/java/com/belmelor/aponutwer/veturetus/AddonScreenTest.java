/*
 * Tests the add-on screen as a user reaches it: a tap on a row of the main list, backed by a
 * 12-add-on server. The intent that tap records is rebuilt as an AddonActivity. The tests check
 * the title, the description, the two-page preview pager, the ten suggestions, the info card
 * opening, the back button finishing the screen, and a tapped suggestion opening its own add-on.
 */
package com.belmelor.aponutwer.veturetus;

import static com.belmelor.aponutwer.veturetus.AddonServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.addon.model.Addon;

import com.belmelor.aponutwer.veturetus.activity.addon.AddonActivity;
import com.belmelor.aponutwer.veturetus.activity.main.MainActivity;
import com.sword.mods.addons.power.blade.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddonScreenTest {
    @Rule
    public AddonServerRule server = new AddonServerRule(12);

    /** Opens the list's row at position as the user taps it. */
    public static AddonActivity openRow(int position) throws Exception {
        MainActivity main = AddonListTest.launch();
        // The data arrives before the rows are laid out, and getChildAt(position) needs the row to
        // be on screen, so both waits are needed.
        await(() -> main.addons.size() > position);
        RecyclerView list = main.findViewById(R.id.addons_recycler_view);
        await(() -> list.getChildCount() > position);
        list.getChildAt(position).findViewById(R.id.addon_layout).performClick();
        // Robolectric records the started intent instead of launching it, so the screen is built
        // here from that intent, extras included.
        Intent opened = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AddonActivity.class, opened).setup().get();
    }

    @Test
    public void rowOpensAddonScreen() throws Exception {
        AddonActivity screen = openRow(1);
        assertEquals("Addon 1", ((TextView) screen.findViewById(R.id.toolbar_addon_text_name)).getText().toString());
        assertEquals("About addon 1", ((TextView) screen.findViewById(R.id.addon_description)).getText().toString());
        ViewPager pager = screen.findViewById(R.id.addon_preview_pager);
        // Every add-on in the rule's list carries two preview URLs, so the pager has two pages.
        assertEquals(2, pager.getAdapter().getCount());
        // Suggestions arrive on later looper passes. Twelve add-ons are served, which is enough
        // for the ten the screen shows.
        await(() -> screen.suggestions.size() == 10);
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());

        // The info card starts hidden; one click on the expand button sets expanded and shows the
        // card.
        assertEquals(View.GONE, screen.infoCard.getVisibility());
        screen.expandButton.performClick();
        assertTrue(screen.expanded);
        assertEquals(View.VISIBLE, screen.infoCard.getVisibility());

        Toolbar toolbar = screen.findViewById(R.id.toolbar_activity_addon);
        // getCreatedFromResId reports which drawable the navigation icon was made from.
        assertEquals(R.drawable.ic_back_button, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void suggestionOpensItsAddon() throws Exception {
        AddonActivity screen = openRow(0);
        await(() -> screen.suggestions.size() == 10);
        RecyclerView suggestions = screen.findViewById(R.id.addon_recycler_view_suggestion);
        await(() -> suggestions.getChildCount() > 0);
        Addon tapped = (Addon) screen.suggestions.get(0);
        suggestions.getChildAt(0).findViewById(R.id.addon_suggestion_layout).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The started intent carries the add-on under this key, and matching titles show that the
        // tapped suggestion was the one passed on.
        assertEquals(tapped.title, ((Addon) opened.getParcelableExtra("com.ib.addons.minecraft.activity.addon")).title);
        // Opening a suggestion finishes the current screen rather than stacking a new one on it.
        assertTrue(screen.isFinishing());
    }
}
