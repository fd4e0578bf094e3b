/*
 * Gson target for the JSON "addon" array; addons stays null when the key is absent.
 */
package app.addon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddonListData {

    @Expose
    @SerializedName("addon")
    public List<Addon> addons = null;
}
