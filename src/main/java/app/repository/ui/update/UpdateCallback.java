/*
 * Forwards a download's progress and result to the main screen's view. Each progress value goes
 * straight to the view. On completion the progress is hidden first, then either the error or the
 * file's path is shown.
 */
package app.repository.ui.update;

import addon.download.DownloadFileTask;

import java.io.File;

public class UpdateCallback implements DownloadFileTask.DownloadCallback {
    public final UpdatePresenterImpl presenter;

    public UpdateCallback(UpdatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(int progress) {
        presenter.view.setDownloadProgress(progress);
    }

    @Override
    public void onComplete(boolean success, File output) {
        presenter.view.hideProgress();
        if (!success) {
            presenter.view.showError();
        } else {
            presenter.view.showFile(output.getPath());
        }
    }
}
