/*
 * Loads every add-on on a background thread through AddonDaoImpl.getAll, wraps the list in an
 * AddonListData, and passes it to onLoaded on the main thread.
 */
package addon.database.task;

import android.os.AsyncTask;

import addon.database.AddonDaoImpl;

import app.addon.model.AddonListData;

import com.belmelor.aponutwer.veturetus.database.AddonDatabase;

public class LoadAllAddonsTask extends AsyncTask<Void, Void, AddonListData> {

  public AddonDatabase database;
  public LoadAllCallback callback;

  public LoadAllAddonsTask(AddonDatabase database, LoadAllCallback callback) {
    this.database = database;
    this.callback = callback;
  }

  @Override
  public AddonListData doInBackground(Void... voids) {
    AddonListData data = new AddonListData();
    data.addons = ((AddonDaoImpl) database.getAddonDao()).getAll();
    return data;
  }

  @Override
  public void onPostExecute(AddonListData data) {
    super.onPostExecute(data);
    // Called unconditionally, so callback must not be null.
    callback.onLoaded(data);
  }

  public interface LoadAllCallback {

    void onLoaded(AddonListData data);
  }
}
