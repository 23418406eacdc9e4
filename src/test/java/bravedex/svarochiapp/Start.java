/*
 * Launches the app twice through its launcher intent under Robolectric. After each screen opens,
 * the test lets a simulated second pass and opens whatever activity that screen started, until
 * nothing new starts or three follow-ups have run. Each screen it reaches is drawn into a bitmap
 * and saved as a PNG. The shot counter is shared by both launches, so the file numbers follow the
 * order in which the screens appeared.
 */
package bravedex.svarochiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import bravedex.svarochiapp.webservices.clients.ApiClient;
import hosts.rest.RestServer;

/**
 * The start: Robolectric plays Android. It loads the manifest and the Application, fires the launcher
 * intent as the home screen would (a first start, then the next one), with ApiClient pointed at the REST
 * server stand-in, follows the screens that the app opens, and leaves the log and a PNG of each screen
 * under target/start/.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private static final File OUT = new File("target/start");
    private int shot;

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        ShadowLog.stream = new PrintStream(new FileOutputStream(new File(OUT, "start.log")), true);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager reports Bluetooth LE as present.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        RestServer rest = new RestServer();
        // start returns the server's base URL. It is set as a system property before the first
        // activity is built.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, rest.start());
        System.setProperty("svarochi.amazon_email", "cook.home@example.com");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        launch(launcher, "first-start");
        // The second launch runs in the same application, so it starts with whatever the first
        // launch stored.
        launch(launcher, "next-start");
        rest.stop();
    }

    private void launch(Intent intent, String name) throws Exception {
        Activity activity = open(intent, name);
        // A launch shows at most four screens: the first one plus three follow-ups.
        for (int i = 0; i < 3 && activity != null; i++) {
            // Moving the main looper's clock forward one second runs work that was posted with a
            // delay of up to a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity consumes the intent it returns. It returns null when the
            // screen started nothing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = open(next, name);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, String name) throws Exception {
        // The intent must name an explicit component, as the launcher intent does.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Pending main-thread work runs before drawing, so the picture shows the screen after it
        // has settled.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, as happens when the root view has not
        // been laid out. The minimum of 1 avoids that.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter is never reset, so a first launch that reaches two screens leaves the next
        // launch numbering from 3.
        File png = new File(OUT, (++shot) + "-" + name + "-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: " + name + " shows " + type.getName() + " -> " + png);
        return activity;
    }
}
