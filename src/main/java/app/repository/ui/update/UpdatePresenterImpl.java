package app.repository.ui.update;

import app.repository.AddonRepository;
import app.addon.model.AddonListData;

import addon.database.task.LoadAllAddonsTask;

public class UpdatePresenterImpl implements UpdatePresenter {
    public UpdateHost host;
    public UpdateView view;
    /**
     * A value of -1 means no database count has been loaded yet, so the first comparison cannot
     * match a real size.
     */
    public long storedCount = -1;
    /**
     * Add-ons shown a page at a time.
     */
    public static final int PAGE_SIZE = 20;

    public UpdatePresenterImpl(UpdateView view, UpdateHost host) {
        this.view = view;
        this.host = host;
    }

    /**
     * The load runs asynchronously, so loadAddons is asked before storedCount is set; the page
     * query runs after the load on the same serial executor, so its result finds storedCount set.
     */
    public void checkForUpdates() {
        LoadAllAddonsTask.LoadAllCallback loadAllCallback = new LoadAllAddonsTask.LoadAllCallback() {
            @Override
            public void onLoaded(AddonListData result) {
                storedCount = result.addons.size();
            }
        };

        ((AddonRepository) host).loadAddonsFromDatabase(loadAllCallback);
        view.loadAddons();
    }

    /**
     * An empty database is filled from the server first; stored add-ons are shown at once.
     */
    public void onDatabaseLoaded(AddonListData result) {
        storedCount = result.addons.size();
        if (storedCount == 0) {
            ((AddonRepository) host).fetchAddonsFromServer(this::checkForUpdates);
        } else {
            view.loadAddons();
        }
    }

    public void onDatabaseChanged(AddonListData result) {
        storedCount = result.addons.size();
    }

    public void onUpdateFetched(AddonListData result) {
        // The refresh indicator and the footer's progress end either way; when counts match,
        // nothing is shown.
        view.setRefreshing(false);
        view.setUpdateVisible(false);
        if (storedCount == view.getShownCount()) {
            return;
        }

        view.showAddons(result.addons);
        view.showUpdateDone();
    }

    public void checkServerVersion() {
        ((AddonRepository) host).checkServerVersion();
    }

    public void start() {
        view.setRefreshing(true);
        ((AddonRepository) host).loadAddonsFromDatabase(this::onDatabaseLoaded);
    }

    /**
     * Loads the page of stored add-ons that starts at offset; the footer shows until it arrives.
     */
    public void loadAddons(int offset) {
        view.setUpdateVisible(true);
        ((AddonRepository) host).queryAddons(PAGE_SIZE, offset, this::onUpdateFetched);
    }

    public void downloadAddon(String url) {
        view.showProgress();
        ((AddonRepository) host).downloadAddon(url, new UpdateCallback(this));
    }

    public void stop() {
    }
}
