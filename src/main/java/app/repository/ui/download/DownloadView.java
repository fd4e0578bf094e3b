/*
 * What the add-on screen does for its presenter: show suggestions and a download's progress, file
 * path or error.
 */
package app.repository.ui.download;

import java.util.ArrayList;

public interface DownloadView {
    void showAddons(ArrayList<Object> addons);

    void finishLoading();

    void setDownloadProgress(int progress);

    void hideProgress();

    void showDownloadedFile(String path);

    void showDownloadError();

    void showProgress();
}
