/*
 * Marker interface with no methods; the presenter casts it to AddonRepository.
 */
package app.repository.ui.update;

public interface UpdateHost {
}
