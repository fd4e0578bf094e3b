/*
 * Row holder whose only job is to look up and expose the update_progress bar.
 */
package app.addon.viewholder;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sword.mods.addons.power.blade.R;

public class UpdateViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public UpdateViewHolder(View view) {
        super(view);
        progressBar = view.findViewById(R.id.update_progress);
    }
}
