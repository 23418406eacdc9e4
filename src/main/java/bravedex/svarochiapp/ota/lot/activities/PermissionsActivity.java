package bravedex.svarochiapp.ota.lot.activities;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ota.lot.utils.Consts.SystemActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that implements permission verifications.<br>
 * To work properly, it uses the permissions defined in the <code>AndroidManifest.xml</code> file.
 */
public abstract class PermissionsActivity extends AppCompatActivity {

    /**
     * Filled in onCreate from the permissions this package requests in its manifest. After
     * onCreate it is never null, because a failed lookup or a manifest without permissions leaves
     * an empty array.
     */
    private String[] mPermissions;

    /**
     * Set when the answer to this class's own request arrives, so the resume that follows the
     * system dialog does not request the same permissions again.
     */
    private boolean mPermissionsResultReceived;


    /**
     * Method called to check permissions.
     *
     * @return true if the permission is granted, otherwise false.
     */
    private boolean checkPermissions() {
        boolean isPermissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissions = new ArrayList<>();
            boolean shouldShowRationale = false;
            for (int i = 0; i < mPermissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, mPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(mPermissions[i]);
                    // Once any denied permission asks for a rationale, the flag stays true, so a
                    // single dialog covers the whole batch.
                    shouldShowRationale = (shouldShowRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, mPermissions[i]));
                }
            }
            if (deniedPermissions.size() > 0) {
                // Only the permissions still denied are requested; granted ones are left out of
                // the request.
                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), shouldShowRationale);
            }
            isPermissionGranted = deniedPermissions.size() == 0;
        }
        return isPermissionGranted;
    }

    /**
     * Method called to request permission.
     *
     * @param permissions list of permissions to request.
     * @param explain true to explain why the permission is needed, otherwise false.
     */
    private void requestPermissions(final String[] permissions, boolean explain) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With a rationale, the system request waits until the user taps OK. The dialog cannot
            // be cancelled, so OK is the only way out.
            if (explain) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(R.string.alert_permissions_title);
                alertDialogBuilder.setMessage(R.string.alert_permissions_message);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(PermissionsActivity.this, permissions, SystemActions.ACTION_REQUEST_PERMISSIONS);
                    }
                });
                alertDialogBuilder.show();
            } else {
                ActivityCompat.requestPermissions(this, permissions, SystemActions.ACTION_REQUEST_PERMISSIONS);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mPermissions = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the loop in checkPermissions from failing on a null array.
        if (mPermissions == null) {
            mPermissions = new String[0];
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume except the one right after the system dialog, so returning to
        // this activity checks again and re-requests anything still denied.
        if (mPermissionsResultReceived) {
            mPermissionsResultReceived = false;
        } else {
            checkPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // The result of this class's own request only marks that the answer arrived; any
            // other request code goes to the superclass.
            case SystemActions.ACTION_REQUEST_PERMISSIONS:
                mPermissionsResultReceived = true;
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
