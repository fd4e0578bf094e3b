/*
 * Gives presenters one entry point to add-on data. It fetches the add-on list from the server over
 * Retrofit with Gson and hands it to an insert task. It reads stored add-ons from the
 * AddonDatabase through load, page and random tasks, and records the server's version in private
 * SharedPreferences. It also downloads and clears .mcpack files in a folder under the public
 * Downloads directory. Loads and downloads report through the caller's callback rather than a
 * return value. It implements both host interfaces, and the update and download presenters cast
 * their host back to this class.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.Gson;
import app.repository.ui.update.UpdateHost;
import app.repository.ui.download.DownloadHost;
import app.addon.model.AddonListData;

import addon.database.task.InsertAddonsTask;
import addon.database.task.LoadAddonPageTask;
import addon.database.task.LoadAllAddonsTask;
import addon.database.task.RandomAddonsTask;
import addon.download.DownloadFileTask;
import addon.server.ApiCallback;
import addon.server.ApiService;
import addon.server.ServerFetcher;

import com.belmelor.aponutwer.veturetus.database.AddonDatabase;

import org.apache.commons.io.FileUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;

public class AddonRepository implements UpdateHost, DownloadHost {
    /**
     * The add-on server; the setting addon.server points the app at another one
     * (see ServerFetcher.server()).
     */
    public static final String SERVER = "https://files.example/addons/v2/";
    /**
     * Every task started here uses this database, and close() closes it, so close() belongs after
     * the last operation.
     */
    public AddonDatabase database;
    public SharedPreferences preferences;

    public AddonRepository(Context context, AddonDatabase database) {
        this.database = database;
        // Private preferences file that holds the server version written by checkServerVersion.
        this.preferences = context.getSharedPreferences(
                "main.repository.shared.preference", Context.MODE_PRIVATE);
    }

    /**
     * The server result reaches the database through a chain: the ApiCallback wraps the fetcher,
     * and the fetcher's FetchCallback starts an InsertAddonsTask. insertCallback hears only from
     * that insert.
     */
    public void fetchAddonsFromServer(final InsertAddonsTask.InsertCallback insertCallback) {
        ServerFetcher.FetchCallback fetchCallback = new ServerFetcher.FetchCallback() {
            @Override
            public void onFetched(AddonListData result) {
                new InsertAddonsTask(database, result.addons, insertCallback).execute();
            }
        };

        final ServerFetcher fetcher = new ServerFetcher(fetchCallback);

        ApiCallback callback = new ApiCallback(fetcher);

        // Retrofit throws while building if ServerFetcher.server() is not a valid base URL. The
        // exception is only printed, so insertCallback is then never called.
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ServerFetcher.server());
            GsonConverterFactory factory = GsonConverterFactory.create(new Gson());
            builder.addConverterFactory(factory);

            ApiService service = builder.build().create(ApiService.class);

            service.getAddons().enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkServerVersion() {
        // Stores the reported version under main.repository.version.on.server, and apply() writes
        // it asynchronously.
        ServerFetcher.VersionCallback callback = result -> {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("main.repository.version.on.server", result.version);
            editor.apply();
        };
        new ServerFetcher(callback).fetchVersion();
    }

    public void loadAddonsFromDatabase(LoadAllAddonsTask.LoadAllCallback loadCallback) {
        new LoadAllAddonsTask(database, loadCallback).execute();
    }

    public void downloadAddon(String url, DownloadFileTask.DownloadCallback callback) {
        // The file name comes from the URL's hash, so the same URL always maps to the same name.
        // The hash can be negative, giving a name such as ADDON-12345.mcpack.
        int code = url.hashCode();

        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File addonsDir = new File(downloadDir + File.separator + "Minecraft Addons");

        // If the folder cannot be created the download fails at once through the callback.
        if (!addonsDir.exists()) {
            if (!addonsDir.mkdirs()) {
                callback.onComplete(false, addonsDir);
                return;
            }
        }

        File outputFile = new File(addonsDir, "ADDON" + code + ".mcpack");

        new DownloadFileTask(outputFile, callback).execute(url);
    }

    public void clearDownloads() {
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // This is the same folder that downloadAddon writes to.
        File addonsDir = new File(downloadDir + File.separator + "Minecraft Addons" + File.separator);

        if (addonsDir.exists() || addonsDir.isDirectory()) {
            // a plain delete fails on a non-empty folder, so fall back to a recursive delete
            if (!addonsDir.delete()) {
                try {
                    FileUtils.deleteDirectory(addonsDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void queryAddons(int limit, int offset, LoadAddonPageTask.PageCallback callback) {
        new LoadAddonPageTask(database, limit, offset, callback).execute();
    }

    public void loadRandomAddons(RandomAddonsTask.RandomCallback callback) {
        new RandomAddonsTask(database, callback).execute();
    }

    public void close() {
        database.close();
    }
}
