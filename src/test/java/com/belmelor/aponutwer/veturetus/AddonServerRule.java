/*
 * Gives each test a temporary folder served over HTTP by AddonServer, filled with an addons.json
 * of count add-ons, a version.json and one pack file. It also sets the addon.server property that
 * ServerFetcher.server() reads. after() undoes these steps in reverse order: the property, then
 * the server, then the folder. A test may overwrite a file with write before it launches the app.
 */
package com.belmelor.aponutwer.veturetus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import addonserver.AddonServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/**
 * Serves a folder of add-ons through the stand-in server, and points the app at it.
 */
public class AddonServerRule extends ExternalResource {
    public final int count;
    public final TemporaryFolder folder = new TemporaryFolder();
    public AddonServer server;
    public Path root;

    public AddonServerRule(int count) {
        this.count = count;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        root = folder.getRoot().toPath();
        // The server's address is read once it is built, and every URL in the list is built from
        // it.
        server = new AddonServer(root, 0);
        String base = server.address();
        StringBuilder list = new StringBuilder("{\"addon\": [");
        // Add-on i gets the title "Addon i", two previews of image.png, resource packi.mcpack and
        // behavior missingi.mcpack. Only pack0.mcpack is written, so no other pack exists in the
        // folder; for count 3 the list runs from Addon 0 to Addon 2.
        for (int i = 0; i < count; i++) {
            // A comma goes before every entry except the first, so the array stays valid JSON.
            list.append(i == 0 ? "" : ",").append("{\"title\": \"Addon ").append(i)
                    .append("\", \"description\": \"About addon ").append(i)
                    .append("\", \"image\": \"").append(base).append("image.png\"")
                    .append(", \"preview\": [\"").append(base).append("image.png\", \"")
                    .append(base).append("image.png\"]")
                    .append(", \"resource\": \"").append(base).append("pack").append(i).append(".mcpack\"")
                    .append(", \"behavior\": \"").append(base).append("missing").append(i).append(".mcpack\"}");
        }
        write("addons.json", list.append("]}").toString());
        write("version.json", "{\"version\": \"7\"}");
        write("pack0.mcpack", "pack zero bytes");
        System.setProperty("addon.server", base);
    }

    public void write(String name, String content) throws Exception {
        Files.write(root.resolve(name), content.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void after() {
        System.clearProperty("addon.server");
        server.stop();
        folder.delete();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 passes with a 20 ms sleep each give about ten seconds. Each pass first runs the
        // tasks queued on the main looper, so that answers posted from network threads are
        // delivered before the condition is checked.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
