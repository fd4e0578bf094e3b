package app.addon.model;

public interface AddonItemClickListener {
    /**
     * Called by SuggestionViewHolder.installSuggestion with the tapped add-on.
     */
    void onInstall(Addon addon);
}
