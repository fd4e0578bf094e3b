/*
 * Starts the app for someone to look at rather than to assert on, taking each step from the
 * manifest instead of from a named class. The sample folder is served on fixed port 8199, the
 * launcher activity is found and built, and the looper is idled for a fixed time. The visible view
 * tree is then printed and drawn into a PNG, and the server is stopped in finally even when a step
 * throws.
 */
package com.belmelor.aponutwer.veturetus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import addonserver.AddonServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

/**
 * The app's start, not a test (surefire's default run leaves it out): serves stubs/server-sample
 * through the stand-in add-on server, launches the manifest's launcher activity through the
 * application class as Android would, lets the main looper settle, prints what the main screen
 * shows and saves it as target/main-screen.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AddonServer server = new AddonServer(Paths.get("stubs/server-sample"), 8199);
        System.setProperty("addon.server", server.address());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent names the manifest's launcher, and its class is loaded from that
            // name, so a renamed launcher still starts.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // A hundred idle passes with 30 ms sleeps, about three seconds, give the network
            // answers time to arrive, since there is no condition to wait on here.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            View screen = activity.getWindow().getDecorView();
            System.out.println("Started " + launcher.getSimpleName() + ", showing:");
            print(screen, "  ");
            // The bitmap takes the decor view's laid-out size. Real drawing depends on the native
            // graphics mode that the class annotation selects.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target folder must already exist, as it does after a build; otherwise
            // FileOutputStream throws.
            try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/main-screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first, indenting two more spaces per level. It skips any view that is
     * not VISIBLE along with all of its children, and prints the text of TextViews in quotes.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
