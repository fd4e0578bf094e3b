package addon.server;

import app.addon.model.AddonListData;
import app.repository.AddonRepository;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches from the add-on server and hands the result to its callback.
 */
public class ServerFetcher {
    public FetchCallback fetchCallback;
    public VersionCallback versionCallback;

    /**
     * Each constructor sets one callback and leaves the other null, so fetchVersion needs a
     * fetcher built with a VersionCallback.
     */
    public ServerFetcher(FetchCallback callback) {
        this.fetchCallback = callback;
    }

    public ServerFetcher(VersionCallback callback) {
        this.versionCallback = callback;
    }

    /**
     * The server's address: AddonRepository.SERVER, unless the system property addon.server
     * names another one, as runs and tests on this machine do.
     */
    public static String server() {
        return System.getProperty("addon.server", AddonRepository.SERVER);
    }

    /**
     * Reads the server's version; a failed or empty answer hands on nothing.
     */
    public void fetchVersion() {
        // Retrofit's builder throws IllegalArgumentException when the base address does not end in
        // a slash, so both the default address and the addon.server property must end in one.
        ApiService service = new Retrofit.Builder()
                .baseUrl(server())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        service.getVersion().enqueue(new Callback<Version>() {
            @Override
            public void onResponse(Call<Version> call, Response<Version> response) {
                // The body is null for a non-2xx answer or an empty one; on Android, Retrofit runs
                // this callback on the main thread.
                if (response.body() != null) {
                    versionCallback.onVersion(response.body());
                }
            }

            @Override
            public void onFailure(Call<Version> call, Throwable failure) {
                failure.printStackTrace();
            }
        });
    }

    public interface FetchCallback {
        void onFetched(AddonListData result);
    }

    public interface VersionCallback {
        void onVersion(Version result);
    }

    /**
     * The server's version.json.
     */
    public static class Version {
        @SerializedName("version")
        public String version;
    }
}
