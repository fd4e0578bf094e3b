/*
 * Tests the add-on install flow under Robolectric, starting both from the install dialog on the
 * list and from an add-on screen, against a rule-run server holding three add-ons. The helpers put
 * the app in the wanted state, open the first row's dialog and press one of its buttons. The tests
 * then check which activity was started next and what file landed in the public Downloads folder.
 * Every test starts unsubscribed, so a paid case must call readyToInstall before it launches
 * anything.
 */
package com.belmelor.aponutwer.veturetus;

import static com.belmelor.aponutwer.veturetus.AddonServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingHelper;
import app.common.base.util.AppUtils;

import com.belmelor.aponutwer.veturetus.activity.BillingActivity;
import com.belmelor.aponutwer.veturetus.activity.addon.AddonActivity;
import com.belmelor.aponutwer.veturetus.activity.main.MainActivity;
import com.sword.mods.addons.power.blade.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {
    @Rule
    public AddonServerRule server = new AddonServerRule(3);

    @Before
    public void unpaid() {
        // The flag is static, so each test resets it here and does not inherit the subscription
        // state of an earlier test.
        BillingHelper.subscribed = false;
    }

    /** Paid through the store stand-in, the game installed, storage granted. */
    private static void readyToInstall() {
        FakeStore.install("com.sworsubswod");
        PackageInfo game = new PackageInfo();
        game.packageName = AppUtils.GAME_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opens the install dialog of the list's first row and presses one of its buttons. */
    private static MainActivity installFromList(int button, boolean paid, boolean online) throws Exception {
        MainActivity main = AddonListTest.launch();
        // Waiting for the billing state as well as the list keeps the click from reaching the paid
        // or unpaid branch before the subscription has settled.
        await(() -> main.addons.size() == 3 && main.billing.isSubscribed() == paid);
        if (!online) {
            // Going offline only after launch lets the list load from the server first; only the
            // install click then sees no network.
            shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        RecyclerView list = main.findViewById(R.id.addons_recycler_view);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.addon_btn_install).performClick();
        // The latest dialog is the one the row's install button just opened, and button is a view
        // id inside it.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return main;
    }

    private static File downloaded(String url) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The path must match the app's own naming, which is built from the URL's hashCode, so the
        // test finds the file without listing the folder.
        return new File(downloads, "Minecraft Addons/ADDON" + url.hashCode() + ".mcpack");
    }

    private void assertOpened(Activity activity) throws Exception {
        String url = server.server.address() + "pack0.mcpack";
        Intent[] view = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        await(() -> (view[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals(Uri.fromFile(downloaded(url)), view[0].getData());
        // Comparing against the served content proves that the whole body was written, not just
        // that a file exists.
        assertEquals("pack zero bytes", new String(Files.readAllBytes(downloaded(url).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void unpaidOpensPurchasePage() throws Exception {
        MainActivity main = installFromList(R.id.dialog_btn_install_pack, false, true);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), opened.getComponent().getClassName());
        // Because the default is true, this passes only when the extra is present and explicitly
        // false.
        assertFalse(opened.getBooleanExtra("intent.key.start.from.splash", true));
        assertFalse(downloaded(server.server.address() + "pack0.mcpack").exists());
    }

    @Test
    public void paidDownloadsPackFromListAndOpensIt() throws Exception {
        readyToInstall();
        assertOpened(installFromList(R.id.dialog_btn_install_pack, true, true));
    }

    @Test
    public void missingFileShowsErrorDialog() throws Exception {
        readyToInstall();
        // Pressing the behavior button is expected to make the download fail, and the test looks
        // for the error text inside the latest dialog that is showing.
        MainActivity main = installFromList(R.id.dialog_btn_install_behavior, true, true);
        await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest.isShowing() && TestViews.findText(latest.getWindow().getDecorView(),
                    main.getString(R.string.text_download_error)) != null;
        });
    }

    @Test
    public void withoutNetworkShowsMessage() throws Exception {
        MainActivity main = installFromList(R.id.dialog_btn_install_pack, false, false);
        await(() -> TestViews.findText(main, main.getString(R.string.text_internet_connection_error)) != null);
        // No activity starts: neither the purchase page nor a viewer for a file.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void paidDownloadsPackFromAddonScreen() throws Exception {
        readyToInstall();
        AddonActivity screen = AddonScreenTest.openRow(0);
        // The click would take the unpaid path if it ran before the subscription is seen.
        await(() -> screen.billing.isSubscribed());
        screen.findViewById(R.id.addon_activity_btn_install_pack).performClick();
        assertOpened(screen);
    }

    @Test
    public void unpaidAddonScreenOpensPurchasePage() throws Exception {
        // readyToInstall is not called, so the screen stays unsubscribed.
        AddonActivity screen = AddonScreenTest.openRow(0);
        screen.findViewById(R.id.addon_activity_btn_install_behavior).performClick();
        assertEquals(BillingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
