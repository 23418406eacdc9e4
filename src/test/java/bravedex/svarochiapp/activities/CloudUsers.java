package bravedex.svarochiapp.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.AppDatabase;
import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;
import bravedex.svarochiapp.ibahn_logic.DbScriptHelper;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.webservices.clients.ApiClient;
import bravedex.svarochiapp.webservices.entities.AddDetailsResponse;
import bravedex.svarochiapp.webservices.entities.PushUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.VerifyOTPResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;
import hosts.rest.RestServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the cloud and sharing tests share: the stand-in REST server, accounts registered on it through
 * the app's requests, a user logged in on this device as the login screen leaves them, and the
 * projects screen started as the splash screen starts it.
 */
final class CloudUsers {

    static final String PASSWORD = "lamp123";
    static final String SECRET_CODE = "4321";

    final Application app = RuntimeEnvironment.getApplication();
    final RestServer server = new RestServer();

    CloudUsers() throws Exception {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.start());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The mesh manager of an earlier test's Application goes, as with a new process.
        Field instance = MeshLibraryManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    void stop() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Registers and verifies an account; with a script, its network was pushed (from another device). */
    void register(String email, String phone, String pushedScript) {
        WebServiceRequests api = WebServiceRequests.getInstance();
        assertTrue(request(AddDetailsResponse.class, cb -> api.createUser(email, phone, SECRET_CODE, PASSWORD, cb)).getAddDetailsResult().isResult());
        String otp = server.lastOtp(email);
        assertTrue(request(VerifyOTPResponse.class, cb -> api.verifyOTP(otp, email, phone, PASSWORD, cb)).getGetDBDetailsResult().isResult());
        if (pushedScript != null) {
            assertTrue(request(PushUserDetailsResponse.class, cb -> api.pushUserDetails(email, phone, PASSWORD, pushedScript, cb)).getAddDBDetailsResult().isResult());
        }
    }

    /** This device's user from now on, with the preferences that a login leaves (and no local data). */
    void logIn(String email, String phone, boolean maintained) {
        Preferences preferences = Preferences.getInstance(app);
        preferences.clearPreferences();
        AppDatabase.clearDatabase();
        preferences.setUserMail(email);
        preferences.setPhone(phone);
        preferences.setSecretCode(SECRET_CODE);
        preferences.setNetworkPassword(PASSWORD);
        preferences.setPasswordSaved(true);
        preferences.setGroupId("0");
        preferences.setIsWelcomeVisited(true);
        preferences.putBoolean("recommend_one_user", true);
        preferences.putBoolean("already_azure_maintained", maintained);
    }

    /** A project with one room, made as the app's screens make them. */
    static void projectWithRoom(int projectId, String projectName, int placeId, String roomName) {
        Project project = new Project();
        project.setId(projectId);
        project.setName(projectName);
        project.save();
        room(projectId, placeId, roomName);
    }

    static void room(int projectId, int placeId, String roomName) {
        Place room = new Place();
        room.setProjectId(projectId);
        room.setPlaceId(placeId);
        room.setPlaceName(roomName);
        room.setPassPhrase(PASSWORD + roomName + projectId);
        room.save();
    }

    /** The script that the app makes of a network of one project with one room (the database is left empty). */
    static String scriptOf(int projectId, String projectName, int placeId, String roomName) throws Exception {
        projectWithRoom(projectId, projectName, placeId, roomName);
        String script = new DbScriptHelper().generateDbScript(RuntimeEnvironment.getApplication());
        AppDatabase.clearDatabase();
        return script;
    }

    /** Starts the launcher and the screen it goes on to after its second, as the home screen would. */
    ProjectsActivity openProjects() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        ProjectsActivity projects = start(ProjectsActivity.class, next);
        // The user's id arrives from the server.
        assertTrue(await(() -> Preferences.getInstance(app).getInt("user_id") > 0));
        return projects;
    }

    /** The project names that the projects screen shows. */
    static List<String> shownProjects(ProjectsActivity projects) {
        RecyclerView list = projects.findViewById(R.id.rvProjects);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvProjectName)).getText().toString());
        }
        return names;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run while the network and worker threads answer, until the condition holds (10 s at most). */
    static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    static boolean awaitToast(String text) {
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a question or message to show (the newest one showing). */
    static AlertDialog shown() {
        AtomicReference<AlertDialog> shown = new AtomicReference<>();
        assertTrue("no dialog", await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    shown.set((AlertDialog) dialog);
                }
            }
            return shown.get() != null;
        }));
        return shown.get();
    }

    /** Waits for a question or message and taps its button (AlertDialog.BUTTON_POSITIVE or _NEGATIVE). */
    static AlertDialog tap(int button) {
        AlertDialog dialog = shown();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The text fields of a dialog, top to bottom. */
    static List<EditText> fields(Dialog dialog) {
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /** Runs one request of the app's and hands back the body that reached its callback. */
    static <T> T request(Class<T> type, Consumer<Callback<T>> request) {
        AtomicReference<Response<T>> answer = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        assertTrue(await(() -> answer.get() != null));
        return type.cast(answer.get().body());
    }
}
