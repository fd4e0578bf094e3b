package app.repository.ui.update;

import android.content.Context;

import app.repository.list.data.Addon;
import app.repository.list.scroll.AddonScrollListener;

import java.util.List;

/**
 * Also receives scroll-state events, so the presenter can call onLoadStarted on it.
 */
public interface UpdateView extends AddonScrollListener.StateListener {
    void setProgress(int progress);

    void showError();

    void showUpdateDone();

    void hideProgress();

    void showAddons(List<Addon> results);

    void showFile(String path);

    void setRefreshing(boolean isRefreshing);

    void setUpdateVisible(boolean isUpdateVisible);

    void showEmptyState();

    Context getContext();

    /**
     * Compared with the presenter's stored count to decide whether an update is new.
     */
    int getStoredCount();
}
