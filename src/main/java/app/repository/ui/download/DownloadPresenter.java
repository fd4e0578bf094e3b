package app.repository.ui.download;

/**
 * The add-on screen's presenter, as AddonActivity calls it.
 */
public interface DownloadPresenter {
    void loadSuggestions();

    void downloadAddon(String url);

    void stop();
}
