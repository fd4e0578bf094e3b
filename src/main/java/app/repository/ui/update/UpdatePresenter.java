package app.repository.ui.update;

/**
 * The main screen's presenter, as MainActivity calls it.
 */
public interface UpdatePresenter {
    void checkServerVersion();

    void start();

    void loadAddons(int offset);

    void downloadAddon(String url);

    void stop();
}
