/*
 * Binds the views of one add-on row and handles its two actions: opening the add-on screen, and an
 * install dialog whose two buttons install either the add-on's resource or its behavior. Both
 * actions cast the AddonActionListener to MainActivity.AddonListener, so passing any other
 * implementation throws a ClassCastException.
 */
package app.addon.viewholder;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.addon.model.Addon;
import app.addon.model.AddonActionListener;

import com.belmelor.aponutwer.veturetus.activity.addon.AddonActivity;
import com.belmelor.aponutwer.veturetus.activity.main.MainActivity;
import com.sword.mods.addons.power.blade.R;

public class AddonViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout layout;
    public ImageView image;
    public Button installButton;
    public TextView title;

    public AddonViewHolder(View view) {
        super(view);

        layout = view.findViewById(R.id.addon_layout);
        image = view.findViewById(R.id.addon_image);
        installButton = view.findViewById(R.id.addon_btn_install);
        title = view.findViewById(R.id.addon_title);
    }

    public static void openAddon(final AddonActionListener listener, final Addon addon, View view) {
        // The view argument is unused; the listener's activity starts AddonActivity with this
        // add-on and the flag true.
        AddonActivity.start(((MainActivity.AddonListener) listener).activity, addon, true);
    }

    /**
     * An install dialog button: closes the dialog and installs what url names, the add-on's pack
     * or its behavior.
     */
    public static void install(AddonActionListener listener, Dialog dialog, String url) {
        dialog.dismiss();
        ((MainActivity.AddonListener) listener).onInstall(url);
    }

    public void showInstallDialog(final Addon addon, final AddonActionListener listener, View view) {
        // The dialog takes its context from the row layout, so addon_layout must exist in the
        // inflated row or this line throws.
        final Dialog dialog = new Dialog(layout.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_install);
        final Button installPackButton = dialog.findViewById(R.id.dialog_btn_install_pack);
        // The lambdas capture addon and listener, so each dialog installs the add-on it was opened
        // for, and either button also closes it.
        installPackButton.setOnClickListener(clicked -> install(listener, dialog, addon.resource));
        final Button installBehaviorButton = dialog.findViewById(R.id.dialog_btn_install_behavior);
        installBehaviorButton.setOnClickListener(clicked -> install(listener, dialog, addon.behavior));
        // A transparent window background lets only the dialog_install layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
