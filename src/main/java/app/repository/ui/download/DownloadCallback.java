/*
 * Forwards a download's progress and result to the download presenter's view. Each progress value
 * goes straight to the view. On completion the progress is hidden first, then either the error or
 * the saved file's path is shown.
 */
package app.repository.ui.download;

import addon.download.DownloadFileTask;

import java.io.File;

public class DownloadCallback implements DownloadFileTask.DownloadCallback {
    public final DownloadPresenterImpl presenter;

    public DownloadCallback(DownloadPresenterImpl presenter) {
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
            presenter.view.showDownloadError();
        } else {
            presenter.view.showDownloadedFile(output.getPath());
        }
    }
}
