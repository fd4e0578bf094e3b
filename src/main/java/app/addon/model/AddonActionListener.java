/*
 * Empty marker type; the add-on view holder casts it to MainActivity.AddonListener.
 */
package app.addon.model;

public interface AddonActionListener {
}
