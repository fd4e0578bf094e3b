/*
 * Shows suggested add-ons as a RecyclerView of image-and-title tiles. Each tile opens its add-on
 * through the click listener and grows from its centre in a 220 ms scale animation every time it
 * is bound. Unlike AddonAdapter there is no footer, so positions map one to one onto items, and
 * new elements appear after loadingAnimator.stop() notifies the change.
 */
package app.repository.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.addon.model.Addon;
import app.addon.model.AddonItemClickListener;
import app.addon.viewholder.SuggestionViewHolder;

import com.sword.mods.addons.power.blade.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Object> items;
    public AddonItemClickListener listener;
    public final LoadingAnimator loadingAnimator = new LoadingAnimator();

    public SuggestionAdapter(ArrayList<Object> list, AddonItemClickListener listener) {
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1 and 0 both inflate the same suggestion layout, so the type never changes the
        // row.
        return (items.get(position) instanceof Addon) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.model_addon_suggestion, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder suggestionHolder = (SuggestionViewHolder) holder;
        Addon addon = (Addon) items.get(position);
        AddonItemClickListener listener = this.listener;
        Glide.with(suggestionHolder.image.getContext()).load(addon.image).into(suggestionHolder.image);
        suggestionHolder.title.setText(addon.title);
        suggestionHolder.layout.setOnClickListener(view -> SuggestionViewHolder.openSuggestion(listener, addon, view));
        // Scales both axes from 0 to 1 around the view's centre, with the pivot at 0.5 of its own
        // size.
        Animation scaleAnimation = new ScaleAnimation(
                0, 1,
                0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(220);
        // Runs on every bind, so a row scrolled back into view animates again.
        holder.itemView.startAnimation(scaleAnimation);
    }

    /**
     * Ends the suggestions' load: the rows that arrived in items are bound.
     */
    public class LoadingAnimator {
        public void stop() {
            // Rebinds every row, which also replays the animation on each visible row.
            notifyDataSetChanged();
        }
    }
}
