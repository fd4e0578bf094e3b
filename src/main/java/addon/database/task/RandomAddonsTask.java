/*
 * Picks up to ten add-ons in random order on a background thread and passes them to onLoaded on
 * the main thread. It loads every row with AddonDaoImpl.getAll, shuffles that list in place, and
 * keeps the first ten.
 */
package addon.database.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import app.addon.model.Addon;

import addon.database.AddonDaoImpl;

import com.belmelor.aponutwer.veturetus.database.AddonDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomAddonsTask extends AsyncTask<Void, Void, ArrayList<Addon>> {

  /**
   * Upper bound on the result; a table of 4 rows yields all 4, shuffled.
   */
  private static final int RANDOM_COUNT = 10;
  public AddonDatabase database;
  public RandomCallback  callback;

  public RandomAddonsTask(AddonDatabase database, RandomCallback callback) {
    this.database = database;
    this.callback = callback;
  }

  @SuppressLint ("NewApi")
  @Override
  public ArrayList<Addon> doInBackground(Void... voids) {
    List<Addon> addonList = ((AddonDaoImpl) database.getAddonDao()).getAll();
    ArrayList<Addon> randomAddons = new ArrayList<>();
    int size = addonList.size();
    // An empty table skips the shuffle and returns an empty list.
    if (size > 0) {
      Collections.shuffle(addonList);

      int i = 0;
      // The loop visits every element even after ten are taken; only the first RANDOM_COUNT are
      // added.
      for (Addon item : addonList) {
        if (i < RANDOM_COUNT) {
          randomAddons.add(item);
          i++;
        }
      }
    }

    return randomAddons;
  }

  @Override
  public void onPostExecute(ArrayList<Addon> addonList) {
    super.onPostExecute(addonList);
    callback.onLoaded(addonList);
  }

  public interface RandomCallback {

    void onLoaded(ArrayList<Addon> addons);
  }
}
