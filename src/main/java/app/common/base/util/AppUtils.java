package app.common.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Checks and messages that both screens share.
 */
public final class AppUtils {
    /**
     * The game that the add-ons are for.
     */
    public static final String GAME_PACKAGE = "com.mojang.minecraftpe";

    private AppUtils() {
    }

    public static void showMessage(Context context, View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, and the method answers false.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Whether the game is installed, so that a downloaded add-on can be opened in it.
     */
    public static boolean isAppInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that
            // exception is the not-installed answer.
            context.getPackageManager().getPackageInfo(GAME_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
