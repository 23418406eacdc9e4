/*
 * Holds app-wide shared values. These are groups of Android permissions, numeric request codes,
 * store and video identifiers, default screen metrics, and string keys for Bundle extras and a
 * preference.
 */
package bravedex.svarochiapp.utils;

import android.Manifest;

public class Constants {
    /**
     * Each array lists permissions meant to be asked for together in one runtime request.
     */
    public static final String[] PERMISSION_BLUETOOTH = {android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN};
    public static final String[] PERMISSION_ACCESS_COARSE_LOCATION = {android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] PERMISSION_STORAGE = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_CAMERA_STORAGE = {
            android.Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_BLE= {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN};
    /**
     * This is the same as PERMISSION_BLE plus the Bluetooth scan, connect and advertise
     * permissions that Android added at API level 31.
     */
    public static final String[] PERMISSION_BLE_31 = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE};
    public static final String[] PERMISSION_RECORD= {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSION_AUDIO= {
            Manifest.permission.RECORD_AUDIO};

    /**
     * Request codes, with distinct values 1 to 7, that are passed with a permission request so the
     * result callback can tell which group was answered.
     */
    public static final int RUNTIME_BLUETOOTH = 1;
    public static final int RUNTIME_ACCESS_COARSE_LOCATION = 2;
    public static final int RUNTIME_STORAGE = 3;
    public static final int RUNTIME_CAMERA_STORAGE = 4;
    public static final int RUNTIME_BLE = 5;
    public static final int RUNTIME_RECORDING=6;
    public static final int RUNTIME_AUDIO=7;



    /**
     * The market: URI opens the Play Store app, while the https form addresses the same listing on
     * the web.
     */
    public static final String PLAY_STORE_MARKET = "market://details?id=APP_ID";
    public static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=APP_ID";


    public static final long SPLASH_DELAY_TIME = 2;

    /**
     * These are bare YouTube video IDs, not full URLs.
     */
    public static final String YOUTUBE = "-26KmYbOy44";
    public static final String YOUTUBE_HOW_IT_WORKS = "XZ3ro9_T1c0";
    public static final String SVAROCHI_PAGE = "http://lighting-company.example/";

    /**
     * These are not final, so other code can overwrite them at runtime. Until it does, 720 by 1280
     * at density 2 applies.
     */
    public static int SCREEN_WIDTH = 720;
    public static int SCREEN_HEIGHT = 1280;
    public static float SCREEN_DENSITY = 2;

    /**
     * Keys for Bundle and Intent extras. Sender and receiver must use the same string value, and
     * every value here is distinct, so one extra never overwrites another.
     */
    public static final String BUNDLE_POSITION = "position";
    public static final String BUNDLE_SCHEDULE = "schedule";
    public static final String BUNDLE_ALL_SCHEDULES = "all_schedules";
    public static final String BUNDLE_PROJECT = "project";
    public static final String BUNDLE_INVITEE = "invitee";
    public static final String BUNDLE_ALREADY_INVITED = "already_invited";
    public static final String BUNDLE_INVITEE_NAME = "invitee_name";
    public static final String BUNDLE_PRESET = "preset";
    public static final String BUNDLE_PRESET_NAME = "preset_name";
    public static final String BUNDLE_DEVICE_TYPE = "device_type";
    public static final String BUNDLE_DEVICE_ID = "device_id";
    public static final String BUNDLE_DEVICE_IDS = "device_ids";
    public static final String BUNDLE_DEVICE_NAME = "device_name";
    public static final String BUNDLE_PROJECT_ID = "projectId";
    public static final String BUNDLE_GROUP = "group";
    public static final String BUNDLE_CUSTOM_EFFECT = "customEffect";
    public static final String BUNDLE_INTENSITY = "intensity";
    public static final String BUNDLE_NAVIGATE_FROM = "navigate_from";
    public static final String BUNDLE_SUB_PROFILE = "sub_profile";
    public static final String BUNDLE_REMOTE_TYPE = "remote_type";
    public static final String BUNDLE_ALREADY_INVITED_PROFILE_TYPE = "already_invited_profile_type";
    public static final String BUNDLE_PRESET_SEQ = "preset_seq";
    public static final String BUNDLE_SCAN_DEVICE = "scan_device";
    public static final String BUNDLE_CUSTOM_EFFECT_EDITED = "custom_effect_edited";
    public static final String BUNDLE_DBSCRIPT = "dbscript";
    public static final String BUNDLE_PLACE_ID = "place_id";

    /**
     * Key for a stored preference flag. Changing its string value would leave previously saved
     * values unreachable.
     */
    public static final String PREF_ALREADY_SELECTED_DEFAULT_PROJECT = "already_selected_default_project";


}
