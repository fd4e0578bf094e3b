package app.repository.ui.update;

/**
 * Marker type for the update presenter; it declares no methods.
 */
public interface UpdatePresenter {
}
