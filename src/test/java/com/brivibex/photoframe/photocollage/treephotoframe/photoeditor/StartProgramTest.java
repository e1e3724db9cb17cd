/*
 * Makes sure the store server answers, starting it as a child Java process if needed and stopping
 * only a process it started itself. It then follows each started activity from the launcher intent
 * until Start1Activity appears or thirty seconds pass. Finally it waits for the list logos, saves
 * a screenshot, and checks that the list has one item per logo file in the stub data and the
 * expected name in its first row.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.Start1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The start: as a device would, opens the launcher activity that the package manager names, lets
 * each screen hand on while the store server runs, and saves a screenshot of the screen reached
 * in target/start-screen.png. Run it with: mvn -B test -Dtest=StartProgramTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgramTest {

    @Test
    public void launcherReachesTheStartScreenShowingTheStoreAppList() throws Exception {
        Process server = startStoreServerUnlessRunning();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // A manifest without a launcher activity gives null here.
            assertNotNull("no launcher activity", launch);
            Activity screen = open(launch);
            // A wall-clock deadline, because the loop sleeps real time so that work on other
            // threads can post back to the main looper.
            long end = System.currentTimeMillis() + 30000;
            while (!(screen instanceof Start1Activity) && System.currentTimeMillis() < end) {
                // Runs the tasks queued on the main looper, so a screen's pending start can
                // happen.
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    screen = open(next);
                } else {
                    Thread.sleep(50);
                }
            }
            waitForLogos(screen);
            // Saved before the check below, so a run that stops early still leaves a picture of
            // the screen it reached.
            saveScreenshot(screen, new File("target/start-screen.png"));
            assertTrue("start screen not reached: " + screen, screen instanceof Start1Activity);

            RecyclerView apps = screen.findViewById(R.id.DataBind);
            // One PNG logo per app in the stub data; listFiles gives null if that folder is
            // absent, so the test must run from the directory that holds the stubs.
            File[] logos = new File("stubs/storeserver/data/apps").listFiles((dir, name) -> name.endsWith(".png"));
            assertEquals(logos.length, apps.getAdapter().getItemCount());
            assertEquals("Calendar Notes", ((TextView) apps.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        } finally {
            if (server != null) {
                server.destroy();
            }
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The started intent names its class as a string, so the screen is built through
        // reflection; a class that is not an Activity fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Glide loads the logos on its own threads and hands them over on the main looper. */
    private static void waitForLogos(Activity screen) throws InterruptedException {
        RecyclerView apps = screen.findViewById(R.id.DataBind);
        // Up to 200 rounds of 50 ms, about ten seconds; a screen without this list skips the wait.
        for (int i = 0; apps != null && i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Counts as loaded only when rows are bound and every bound row's logo has a drawable,
            // so an empty list keeps waiting.
            boolean loaded = apps.getChildCount() > 0;
            for (int c = 0; c < apps.getChildCount(); c++) {
                loaded &= ((ImageView) apps.getChildAt(c).findViewById(R.id.imgLogo)).getDrawable() != null;
            }
            if (loaded) {
                return;
            }
            Thread.sleep(50);
        }
    }

    private static void saveScreenshot(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        // Uses the decor view's size after setup; a zero size would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts stubs/storeserver on its default port when nothing answers there; returns it, or null. */
    static Process startStoreServerUnlessRunning() throws Exception {
        if (storeServerAnswers()) {
            return null;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs the single-file server source with this JVM's java launcher, and inheritIO puts its
        // output in the test log.
        Process server = new ProcessBuilder(java, "stubs/storeserver/StoreServer.java").inheritIO().start();
        // Polls up to 150 times, 200 ms apart, about thirty seconds; if the server is still
        // silent, the process is returned anyway and the test goes on.
        for (int i = 0; i < 150 && !storeServerAnswers(); i++) {
            Thread.sleep(200);
        }
        return server;
    }

    private static boolean storeServerAnswers() {
        // Any accepted connection counts as the server answering, and the socket is closed at
        // once.
        try (Socket socket = new Socket("localhost", 8765)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
