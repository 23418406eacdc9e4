/*
 * Checks the network password in a dialog before running a cloud action. After the dialog is
 * shown, its positive button gets a listener that keeps the dialog open while the field is blank
 * or wrong. On a match, action and the "sub_profile" preference pick one of four owner requests,
 * and the stored dialog is dismissed. cloudFlag is passed unchanged to both save requests.
 */
package bravedex.svarochiapp.activities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.ibahn_logic.Preferences;
import bravedex.svarochiapp.utils.Log;

class NetworkPasswordOnShowListener implements DialogInterface.OnShowListener {
    final ProjectsActivity owner;
    final EditText nameField;
    final int action;
    final boolean cloudFlag;
    /**
     * This stored dialog is the one dismissed on success; the DialogInterface given to onShow is
     * used only to reach its positive button.
     */
    final AlertDialog dialog;

    NetworkPasswordOnShowListener(ProjectsActivity owner, EditText nameField, int action, boolean cloudFlag, AlertDialog dialog) {
        this.owner = owner;
        this.nameField = nameField;
        this.action = action;
        this.cloudFlag = cloudFlag;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // A listener set directly on the button replaces the default behaviour that would close
        // the dialog on any click.
        Button cloud = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);

        cloud.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The blank check trims, but the comparison below uses the raw text: "abc "
                // against a stored "abc" is reported as a mismatch.
                if (TextUtils.isEmpty(nameField.getText().toString().trim())) {
                    nameField.setError(owner.getString(R.string.hint_enter_network_password));
                } else if (!Preferences.getInstance(owner).getNetworkPassword().equals(nameField.getText().toString())) {
                    nameField.setError(owner.getString(R.string.password_mismatch));
                } else {
                    // 2222: save settings to the cloud, 1111: restore settings from the cloud
                    if (action == 2222) {
                        // A true "sub_profile" sends the associated-network update; otherwise the
                        // owner's own settings are saved.
                        if (Preferences.getInstance(owner).getBoolean("sub_profile")) {
                            owner.requestUpdateAssociateUserNetwork(cloudFlag);
                        } else {
                            Log.e(ProjectsActivity.TAG, "requestSaveSettingsOnCloud 2");
                            owner.requestSaveSettingsOnCloud(cloudFlag);
                        }
                    } else if (action == 1111) {
                        // The same preference splits restore between fetching the associated
                        // network and restoring own settings.
                        if (Preferences.getInstance(owner).getBoolean("sub_profile")) {
                            owner.requestGetAssociateUserNetwork(true);
                        } else {
                            owner.requestRestoreSettingsFromCloud();
                        }
                    }
                    // Reached after any matching password, including an action value that matches
                    // neither code.
                    dialog.dismiss();
                }

            }
        });
    }
}
