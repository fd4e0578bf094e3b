/*
 * Connects the add-on screen to the repository, and the host must be an AddonRepository because it
 * is cast to one. Suggestions come from the random-add-on task and are shown from a copy. A
 * download shows progress first and then reports through a DownloadCallback.
 */
package app.repository.ui.download;

import app.repository.AddonRepository;

import java.util.ArrayList;

public class DownloadPresenterImpl implements DownloadPresenter {
    public DownloadView view;
    public DownloadHost host;

    public DownloadPresenterImpl(DownloadView view, DownloadHost host) {
        this.view = view;
        this.host = host;
    }

    public void stop() {
    }

    /**
     * Up to 10 random stored add-ons, handed to submitAddons.
     */
    public void loadSuggestions() {
        ((AddonRepository) host).loadRandomAddons(this::submitAddons);
    }

    public void downloadAddon(String url) {
        view.showProgress();
        ((AddonRepository) host).downloadAddon(url, new DownloadCallback(this));
    }

    /**
     * Shows a copy, so the view never holds the task's own list, then ends the loading state.
     */
    public void submitAddons(ArrayList addons) {
        ArrayList copy = new ArrayList<>(addons);
        view.showAddons(copy);
        view.finishLoading();
    }
}
