/*
 * Writes a list of add-ons on a background thread, then calls onInserted on the main thread. It
 * uses AddonDaoImpl's public sql handle and insertionAdapter directly instead of a DAO method.
 */
package addon.database.task;

import android.os.AsyncTask;

import addon.database.AddonDaoImpl;

import app.addon.model.Addon;

import com.belmelor.aponutwer.veturetus.database.AddonDatabase;

import java.util.List;

public class InsertAddonsTask extends AsyncTask<Void, Void, Void> {

  public InsertCallback callback;
  public List<Addon> addons;
  public AddonDatabase database;

  public InsertAddonsTask(AddonDatabase database, List<Addon> addons, InsertCallback callback) {
    this.database = database;
    this.addons = addons;
    this.callback = callback;
  }

  @Override
  public Void doInBackground(Void... voids) {
    // Requires getAddonDao to return an AddonDaoImpl; any other implementation throws
    // ClassCastException.
    AddonDaoImpl dao = (AddonDaoImpl) database.getAddonDao();
    // Inserts all addons within a single transaction
    dao.sql.b();
    try {
      dao.insertionAdapter.a(addons);
      dao.sql.j();
    } finally {
      // In finally, so it runs even when the insert throws, for example on a duplicate _id; j() is
      // skipped then, and onInserted is not reached.
      dao.sql.d();
    }
    return null;
  }

  @Override
  public void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);
    callback.onInserted();
  }

  public interface InsertCallback {

    void onInserted();
  }
}
