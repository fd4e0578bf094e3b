package app.addon.model;

public interface AddonItemClickListener {
    /**
     * Called by SuggestionViewHolder.openSuggestion with the tapped add-on.
     */
    void onItemClick(Addon addon);
}
