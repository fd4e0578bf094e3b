/*
 * What the main screen does for UpdatePresenterImpl. It shows add-ons, refresh and footer state,
 * and download progress, a file path or an error. It also reports how many add-ons it shows, which
 * the presenter compares with the stored count.
 */
package app.repository.ui.update;

import android.content.Context;

import app.addon.model.Addon;
import app.addon.scroll.AddonScrollListener;

import java.util.List;

/**
 * Also receives scroll-state events, so the presenter can call loadAddons on it.
 */
public interface UpdateView extends AddonScrollListener.StateListener {
    void setDownloadProgress(int progress);

    void showError();

    void showUpdateDone();

    void hideProgress();

    void showAddons(List<Addon> results);

    void showFile(String path);

    void setRefreshing(boolean isRefreshing);

    void setUpdateVisible(boolean isUpdateVisible);

    void showProgress();

    Context getContext();

    int getShownCount();
}
