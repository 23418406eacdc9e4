package bravedex.svarochiapp.base;

import android.app.Application;

import bravedex.svarochiapp.database.enitities.Place;
import bravedex.svarochiapp.database.enitities.Project;

import com.google.firebase.FirebaseApp;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.willblaschko.android.alexa.AlexaManager;

/**
 * The app's process-wide state: the local database, the Otto bus between the mesh layer and the
 * screens, the voice service, and the project and room the user is in.
 */
public class SvarochiApplication extends Application {

    /**
     * Carries mesh requests, mesh events and voice-command errors. Posters on other threads hand
     * their events to the main thread themselves, so the bus does not check threads.
     */
    public static Bus bus;
    private static SvarochiApplication sInstance;
    /**
     * The room shown by the home screen, null outside a room.
     */
    public Place currentRoom;
    /**
     * The project whose rooms are shown, null on the projects screen.
     */
    public Project mProject;
    /**
     * Whether the settings upload made before logging out reached the server.
     */
    public boolean isUpdateOnServerSuccessfulForLogout;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        FlowManager.init(this);
        // Starts Firebase, as the init provider of a merged manifest would, for the push token.
        FirebaseApp.initializeApp(this);
        initBus();
    }

    public static void initBus() {
        bus = new Bus(ThreadEnforcer.ANY);
    }

    public static AlexaManager getAlexaManager() {
        return AlexaManager.getInstance(sInstance);
    }
}
