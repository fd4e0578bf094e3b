package c.d.b.c0;

import android.app.Dialog;
import android.view.View;

import addon.database.converter.StringListTypeToken;

import app.addon.model.Addon;
import app.addon.model.AddonActionListener;

import com.belmelor.aponutwer.veturetus.activity.main.MainActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The preview list's way back from the database, and the install dialog's two buttons.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Reads the JSON that AddonDaoImpl stores for the preview list; the JSON null gives null.
     */
    public static ArrayList<String> b(String json) {
        return new Gson().fromJson(json, new StringListTypeToken().getType());
    }

    /**
     * The pack button: closes the dialog and installs the add-on's pack.
     */
    public static void a(AddonActionListener listener, Addon addon, Dialog dialog, View view) {
        dialog.dismiss();
        ((MainActivity.AddonListener) listener).onInstall(addon.resource);
    }

    /**
     * The behavior button: closes the dialog and installs the add-on's behavior.
     */
    public static void b(AddonActionListener listener, Addon addon, Dialog dialog, View view) {
        dialog.dismiss();
        ((MainActivity.AddonListener) listener).onInstall(addon.behavior);
    }
}
