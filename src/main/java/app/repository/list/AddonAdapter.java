/*
 * Binds a mixed list to a RecyclerView. Each element of items becomes an add-on row with an image,
 * a title, an open action and an install action. One extra footer row after the list shows a
 * progress bar while updateVisible is true. The list is held by reference, so changes to it appear
 * only after a notify such as loadingAnimator.stop().
 */
package app.repository.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.addon.model.Addon;
import app.addon.model.AddonActionListener;
import app.addon.viewholder.AddonViewHolder;
import app.addon.viewholder.UpdateViewHolder;

import com.sword.mods.addons.power.blade.R;

import java.util.ArrayList;
import java.util.List;

public class AddonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Object> items;
    public AddonActionListener listener;
    /**
     * Read only when the footer is bound, so a new value shows only after a rebind.
     */
    public boolean updateVisible = false;
    public final LoadingAnimator loadingAnimator = new LoadingAnimator();

    public AddonAdapter(List<Object> list, AddonActionListener listener) {
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // the row after the last item is the update footer
        if (position == items.size()) {
            // Type 4 is the footer; types 1 and 0 both inflate the add-on row.
            return 4;
        }

        if (items.get(position) instanceof Addon) {
            return 1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType != 4) {
            View view = inflater.inflate(R.layout.model_addon, parent, false);
            return new AddonViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.model_update, parent, false);
            return new UpdateViewHolder(view);
        }
    }

    public ArrayList<Addon> getAddons() {
        ArrayList<Addon> addons = new ArrayList<>();
        for (Object object : items) {
            if (object instanceof Addon) {
                addons.add((Addon) object);
            }
        }
        return addons;
    }

    @Override
    public int getItemCount() {
        // One more than items for the footer, so an empty list still has one row: the count is 1
        // and position 0 is type 4.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != 4) {
            AddonViewHolder addonHolder = (AddonViewHolder) holder;
            Addon addon = (Addon) items.get(position);
            // Copied to a local so the click lambdas keep the listener that was current at bind
            // time.
            AddonActionListener listener = this.listener;
            Glide.with(addonHolder.image.getContext()).load(addon.image).into(addonHolder.image);
            addonHolder.title.setText(addon.title);
            // The lambdas capture this position's addon, and rebinding a recycled holder replaces
            // them.
            addonHolder.layout.setOnClickListener(view -> AddonViewHolder.openAddon(listener, addon, view));
            addonHolder.installButton.setOnClickListener(view -> addonHolder.showInstallDialog(addon, listener, view));
        } else {
            UpdateViewHolder updateHolder = (UpdateViewHolder) holder;
            if (updateVisible) {
                updateHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                updateHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends a page load: the footer's progress hides and the rows added to items are bound.
     */
    public class LoadingAnimator {
        public void stop() {
            updateVisible = false;
            // Rebinds every row, including the footer, which now reads false and hides its
            // progress.
            notifyDataSetChanged();
        }
    }
}
