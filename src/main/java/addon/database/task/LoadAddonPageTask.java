/*
 * Loads one page of add-ons on a background thread through AddonDaoImpl.getPage, using the limit
 * and offset fixed at construction. The list is wrapped in an AddonListData and handed to onLoaded
 * on the main thread.
 */
package addon.database.task;

import android.os.AsyncTask;

import addon.database.AddonDaoImpl;

import app.addon.model.AddonListData;

import com.belmelor.aponutwer.veturetus.database.AddonDatabase;

public class LoadAddonPageTask extends AsyncTask<Void, Void, AddonListData> {

  public int limit;
  public int offset;
  public AddonDatabase database;
  public PageCallback callback;

  public LoadAddonPageTask(AddonDatabase database, int limit, int offset, PageCallback callback) {
    this.database = database;
    this.limit = limit;
    this.offset = offset;
    this.callback = callback;
  }

  @Override
  public AddonListData doInBackground(Void... voids) {
    AddonListData data = new AddonListData();
    // The cast throws unless getAddonDao returns an AddonDaoImpl.
    data.addons = ((AddonDaoImpl) database.getAddonDao()).getPage(limit, offset);
    return data;
  }

  @Override
  public void onPostExecute(AddonListData data) {
    super.onPostExecute(data);
    callback.onLoaded(data);
  }

  public interface PageCallback {

    void onLoaded(AddonListData data);
  }
}
