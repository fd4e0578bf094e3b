package app.repository.ui.download;

/**
 * Marker type for the download presenter; it declares no methods.
 */
public interface DownloadPresenter {
}
