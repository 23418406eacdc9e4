package bravedex.svarochiapp.utils.permissionhelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for one set of runtime permissions under one request code and reports the outcome to the
 * activity through IPermissionCallback. The activity hands its onRequestPermissionsResult on to
 * this helper.
 */
public class PermissionHelper {

    public interface IPermissionCallback {
        /** Every permission of the set is granted. */
        void onPermissionGranted(int requestCode, String[] permissions);

        /** Some, not all, of the set was granted; these are the granted ones. */
        void onIndividualPermissionGranted(int requestCode, String[] permissions);

        /** The user refused; asking again can still show the prompt. */
        void onPermissionDenied(int requestCode, String[] permissions);

        /** Refused with "don't ask again": only the app settings can grant it now. */
        void onPermissionDeniedBySystem(int requestCode, String[] permissions);
    }

    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;
    private IPermissionCallback callback;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * Reports at once when everything is already granted; otherwise shows the system prompt for
     * the missing permissions.
     */
    public void request(IPermissionCallback callback) {
        this.callback = callback;
        List<String> missing = getMissing(permissions);
        if (missing.isEmpty()) {
            callback.onPermissionGranted(requestCode, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public boolean checkSelfPermission(String[] permissions) {
        return getMissing(permissions).isEmpty();
    }

    /**
     * Results for another request code are left alone.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && getMissing(this.permissions).isEmpty()) {
            callback.onPermissionGranted(requestCode, this.permissions);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onIndividualPermissionGranted(requestCode, granted.toArray(new String[0]));
        }
        String[] deniedArray = denied.toArray(new String[0]);
        boolean canAskAgain = false;
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                canAskAgain = true;
                break;
            }
        }
        if (canAskAgain || denied.isEmpty()) {
            callback.onPermissionDenied(requestCode, deniedArray);
        } else {
            callback.onPermissionDeniedBySystem(requestCode, deniedArray);
        }
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private List<String> getMissing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
