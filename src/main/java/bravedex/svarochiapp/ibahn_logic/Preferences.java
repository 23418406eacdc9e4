/*
 * Keeps settings in one private SharedPreferences file, reached through a single shared instance.
 * getInstance keys that instance to the application context and rebuilds it when a different
 * context arrives. The generic getters fall back to false, 0 or an empty string, and every write
 * is made with commit. The named accessors wrap those generic calls under fixed keys, and screens
 * may add keys of their own to the same file.
 */
package bravedex.svarochiapp.ibahn_logic;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and account details, kept in one SharedPreferences file. Screens also store
 * their own flags through the generic getters and setters under plain string keys.
 */
public class Preferences {
    /**
     * Every key, both those below and those screens pass in, lives in this one file, so
     * clearPreferences removes them all together.
     */
    private static final String PREFERENCES_NAME = "svarochi_preferences";

    private static final String KEY_SLAVE_USER = "slave_user";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_SECRET_CODE = "secret_code";
    private static final String KEY_NETWORK_PASSWORD = "network_password";
    private static final String KEY_GROUP_ID = "group_id";
    private static final String KEY_PASSWORD_SAVED = "password_saved";
    private static final String KEY_OTP_WAITING = "otp_waiting";
    private static final String KEY_APP_UPDATE_LATER = "app_update_later";
    private static final String KEY_WELCOME_VISITED = "welcome_visited";
    private static final String KEY_ALEXA_ENABLED = "alexa_enabled";
    private static final String KEY_AM_EMAIL = "am_email";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FETCH_PREVIOUS_STATE = "fetch_previous_state";
    private static final String KEY_LAST_RED = "last_red";
    private static final String KEY_LAST_GREEN = "last_green";
    private static final String KEY_LAST_BLUE = "last_blue";

    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static Preferences instance;

    private final Context context;
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        // The application context is used so the instance does not keep an activity alive, and the
        // given context is used only when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Contexts are compared by reference, so a different application context object makes a
        // fresh instance over the same file.
        if (instance == null || instance.context != appContext) {
            instance = new Preferences(appContext);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously and blocks the calling thread until the file is written; its
        // success flag is not returned to the caller.
        preferences.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key) {
        // A missing key reads as 0, so an unset color component from getLastRed, getLastGreen or
        // getLastBlue comes back as 0.
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null. SharedPreferences treats
        // putString with null as a remove, so a stored null also reads back as an empty string.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public boolean isSlaveUser() {
        return getBoolean(KEY_SLAVE_USER);
    }

    public void setSlaveUser(boolean slaveUser) {
        putBoolean(KEY_SLAVE_USER, slaveUser);
    }

    public String getEmail() {
        return getString(KEY_EMAIL);
    }

    /**
     * Writes the same key that getEmail reads.
     */
    public void setUserMail(String email) {
        putString(KEY_EMAIL, email);
    }

    public String getPhone() {
        return getString(KEY_PHONE);
    }

    public void setPhone(String phone) {
        putString(KEY_PHONE, phone);
    }

    public String getSecretCode() {
        return getString(KEY_SECRET_CODE);
    }

    public void setSecretCode(String secretCode) {
        putString(KEY_SECRET_CODE, secretCode);
    }

    public String getNetworkPassword() {
        return getString(KEY_NETWORK_PASSWORD);
    }

    public void setNetworkPassword(String networkPassword) {
        putString(KEY_NETWORK_PASSWORD, networkPassword);
    }

    public void setGroupId(String groupId) {
        putString(KEY_GROUP_ID, groupId);
    }

    public boolean isPasswordSaved() {
        return getBoolean(KEY_PASSWORD_SAVED);
    }

    public void setPasswordSaved(boolean passwordSaved) {
        putBoolean(KEY_PASSWORD_SAVED, passwordSaved);
    }

    public boolean isOTPWaiting() {
        return getBoolean(KEY_OTP_WAITING);
    }

    public void setOTPWaiting(boolean otpWaiting) {
        putBoolean(KEY_OTP_WAITING, otpWaiting);
    }

    public boolean isAppUpdateLater() {
        return getBoolean(KEY_APP_UPDATE_LATER);
    }

    public void setAppUpdateLater(boolean appUpdateLater) {
        putBoolean(KEY_APP_UPDATE_LATER, appUpdateLater);
    }

    public boolean isWelcomeVisited() {
        return getBoolean(KEY_WELCOME_VISITED);
    }

    /**
     * Stores the flag that isWelcomeVisited reads, which is false until this sets it.
     */
    public void setIsWelcomeVisited(boolean welcomeVisited) {
        putBoolean(KEY_WELCOME_VISITED, welcomeVisited);
    }

    public boolean isAlexaEnabled() {
        return getBoolean(KEY_ALEXA_ENABLED);
    }

    public void setAlexaEnabled(boolean alexaEnabled) {
        putBoolean(KEY_ALEXA_ENABLED, alexaEnabled);
    }

    public String getAmEmail() {
        return getString(KEY_AM_EMAIL);
    }

    public void setAmEmail(String amEmail) {
        putString(KEY_AM_EMAIL, amEmail);
    }

    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    /**
     * No screen turns this off, so a single light's controller fetches its state unless the
     * stored value says otherwise.
     */
    public boolean doesFetchPreviousState() {
        // Unlike the other flags, a missing value here reads as true.
        return getBoolean(KEY_FETCH_PREVIOUS_STATE, true);
    }

    public int getLastRed() {
        return getInt(KEY_LAST_RED);
    }

    public void setLastRed(int red) {
        putInt(KEY_LAST_RED, red);
    }

    public int getLastGreen() {
        return getInt(KEY_LAST_GREEN);
    }

    public void setLastGreen(int green) {
        putInt(KEY_LAST_GREEN, green);
    }

    public int getLastBlue() {
        return getInt(KEY_LAST_BLUE);
    }

    public void setLastBlue(int blue) {
        putInt(KEY_LAST_BLUE, blue);
    }

    public void clearPreferences() {
        // Clears the whole file, account details and screen flags alike. Afterwards every getter
        // returns its default, and doesFetchPreviousState returns true.
        preferences.edit().clear().commit();
    }
}
