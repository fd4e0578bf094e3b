/*
 * Marker interface with no methods; the presenters cast it to AddonRepository.
 */
package app.repository.ui.download;

public interface DownloadHost {
}
