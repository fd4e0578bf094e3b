/*
 * Holds the views of one suggested add-on tile and passes a tap on it to an
 * AddonItemClickListener.
 */
package app.addon.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.addon.model.Addon;
import app.addon.model.AddonItemClickListener;

import com.sword.mods.addons.power.blade.R;

public class SuggestionViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout layout;
    public ImageView image;
    public TextView title;

    public SuggestionViewHolder(View view) {
        super(view);

        image = view.findViewById(R.id.addon_suggestion_image);
        title = view.findViewById(R.id.addon_suggestion_title);
        layout = view.findViewById(R.id.addon_suggestion_layout);
    }

    /**
     * Forwards straight to listener.onItemClick, so listener must not be null.
     */
    public static void openSuggestion(final AddonItemClickListener listener, final Addon addon, View view) {
        // The view argument is ignored; only the add-on is passed on.
        listener.onItemClick(addon);
    }
}
