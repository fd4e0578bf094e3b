package addon.server;

import app.addon.model.AddonListData;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The add-on server's files, relative to its address.
 */
public interface ApiService {
    /**
     * Both paths resolve against the base address that ServerFetcher.server() gives.
     */
    @GET("addons.json")
    Call<AddonListData> getAddons();

    @GET("version.json")
    Call<ServerFetcher.Version> getVersion();
}
