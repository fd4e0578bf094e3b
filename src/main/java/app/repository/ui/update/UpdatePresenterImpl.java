package app.repository.ui.update;

import app.repository.AddonRepository;
import app.repository.list.data.AddonListData;

import addon.database.task.LoadAllAddonsTask;

public class UpdatePresenterImpl implements UpdatePresenter {
    public UpdateHost host;
    public UpdateView view;
    /**
     * A value of -1 means no database count has been loaded yet, so the first comparison cannot
     * match a real size.
     */
    public long storedCount = -1;

    public UpdatePresenterImpl(UpdateView view, UpdateHost host) {
        this.view = view;
        this.host = host;
    }

    /**
     * The load runs asynchronously, so onLoadStarted fires before storedCount is set.
     */
    public void checkForUpdates() {
        LoadAllAddonsTask.LoadAllCallback loadAllCallback = new LoadAllAddonsTask.LoadAllCallback() {
            @Override
            public void onLoaded(AddonListData result) {
                storedCount = result.addons.size();
            }
        };

        ((AddonRepository) host).loadAddonsFromDatabase(loadAllCallback);
        view.onLoadStarted();
    }

    public void onDatabaseLoaded(AddonListData result) {
        storedCount = result.addons.size();
    }

    public void onDatabaseChanged(AddonListData result) {
        storedCount = result.addons.size();
    }

    public void onUpdateFetched(AddonListData result) {
        // When counts match, nothing is shown and the refresh indicator is left unchanged.
        if (storedCount == view.getStoredCount()) {
            return;
        }

        view.showAddons(result.addons);
        view.setRefreshing(false);
        view.showUpdateDone();
    }

    public void stop() {
    }
}
