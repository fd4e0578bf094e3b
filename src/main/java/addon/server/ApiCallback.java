package addon.server;

import app.addon.model.AddonListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a fetched add-on list to the fetcher's callback; a failed or empty answer hands on
 * nothing.
 */
public class ApiCallback implements Callback<AddonListData> {
    public final ServerFetcher fetcher;

    public ApiCallback(ServerFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onResponse(Call<AddonListData> call, Response<AddonListData> response) {
        // Retrofit gives a null body for an answer outside the 2xx range.
        AddonListData result = response.body();
        // The list is handed on only when it was parsed; fetchCallback must have been set by the
        // FetchCallback constructor.
        if (result != null && result.addons != null) {
            fetcher.fetchCallback.onFetched(result);
        }
    }

    @Override
    public void onFailure(Call<AddonListData> call, Throwable failure) {
        failure.printStackTrace();
    }
}
