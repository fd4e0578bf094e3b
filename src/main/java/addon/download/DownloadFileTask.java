package addon.download;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the URL in urls[0] to destination and reports progress as a percentage.
 */
public class DownloadFileTask extends AsyncTask<String, Integer, Boolean> {

  public File destination;
  public DownloadCallback callback;

  public DownloadFileTask(File destination, DownloadCallback callback) {
    this.destination = destination;
    this.callback = callback;
  }

  @Override
  public Boolean doInBackground(String... urls) {
    try {
      URL url = new URL(urls[0]);
      URLConnection connection = url.openConnection();
      // This connection supplies only the content length. The body is read from a separate stream
      // opened below.
      connection.connect();

      int fileSize = connection.getContentLength();

      long bytesRead = 0;
      int bytesCount;

      // Both streams are closed however the copy ends.
      try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
           OutputStream output = new FileOutputStream(destination)) {

        // Copies in 1024-byte chunks. Only bytesCount bytes of each chunk are written.
        byte[] data = new byte[1024];
        while ((bytesCount = input.read(data)) != -1) {
          bytesRead += bytesCount;
          // Percent done. For example, 512 bytes of a 2048-byte file gives 512 * 100 / 2048 = 25.
          // Multiplying in long before dividing keeps precision and avoids int overflow on large
          // files.
          // A missing (-1) or zero length gives no percentage, so no progress is published then.
          if (fileSize > 0) {
            publishProgress((int) ((bytesRead * 100) / fileSize));
          }
          output.write(data, 0, bytesCount);
        }

        output.flush();
        return true;
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // A malformed URL or an IO failure is reported as false instead of being thrown.
    return false;
  }

  @Override
  public void onPostExecute(Boolean isSuccess) {
    super.onPostExecute(isSuccess);
    callback.onComplete(isSuccess, destination);
  }

  @Override
  public void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
    // Runs on the UI thread with the latest published percentage.
    callback.onProgress(values[0]);
  }

  public interface DownloadCallback {

    void onProgress(int value);

    void onComplete(boolean isSuccess, File destination);
  }
}
