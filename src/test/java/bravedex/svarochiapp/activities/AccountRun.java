package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.webservices.clients.ApiClient;
import hosts.rest.RestServer;

/** A user of the account screens against the REST server stand-in: types, taps, reads, waits for the server's answers. */
final class AccountRun {

    private AccountRun() {
    }

    /** A fresh process with the app pointed at a new server. */
    static RestServer startServer() throws Exception {
        Field mesh = MeshLibraryManager.class.getDeclaredField("instance");
        mesh.setAccessible(true);
        mesh.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        RestServer server = new RestServer();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.start());
        return server;
    }

    /** An account made by another phone: registered, verified and, with a script (' for "), pushed. */
    static void account(RestServer server, String email, String secretCode, String password, int version, String script) throws IOException {
        post("Register/AddDetails/", "'Email':'" + email + "','SecurityKey':'" + secretCode + "','NetworkPassword':'" + password + "','Version':'" + version + "'");
        post("Register/VerifyOTP/", "'Email':'" + email + "','OTP':'" + server.lastOtp(email) + "'");
        if (script != null) {
            post("Register/PushUserDetails/", "'Email':'" + email + "','NetworkPassword':'" + password + "','DBScript':'" + script.replace("'", "\\'") + "'");
        }
    }

    static String post(String path, String fields) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(ApiClient.BASE_URL_PROPERTY) + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("{'APIKey':'YOUR_API_KEY'," + fields + "}").replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Types a code into boxes, one digit each. */
    static void typeDigits(Activity activity, String code, int... boxes) {
        for (int i = 0; i < boxes.length; i++) {
            type(activity, boxes[i], code.substring(i, i + 1));
        }
    }

    /** Types into the text field of the dialog on top. */
    static void typeInDialog(String text) {
        field(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
    }

    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the button of the screen or of its dialog on top that shows this text. */
    static void tap(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(text)) {
                view.performClick();
                idle();
                return;
            }
        }
        fail("no button " + text);
    }

    /** The message of the dialog on top, "" when none shows. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return message == null ? "" : message.getText().toString();
    }

    /** Waits (at most 5 s) for the server's answer to bring the state about. */
    static void until(BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 500 && !held; i++) {
            Thread.sleep(10);
            idle();
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /** Waits for the screen that this one starts, and opens it from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started[0]).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
