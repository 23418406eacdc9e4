/*
 * Handles the add-project dialog's confirm button. Once the dialog is shown, the positive button
 * gets its own click listener, so a blank name leaves the dialog open with a field error. A
 * filled-in name is compared against the projects already in the owner's adapter; a match shows a
 * toast and closes the dialog, otherwise requestAddProject is called.
 */
package bravedex.svarochiapp.activities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.database.enitities.Project;

import com.akkipedia.skeleton.utils.GeneralUtils;

class AddProjectOnShowListener implements DialogInterface.OnShowListener {
    final ProjectsActivity owner;
    final EditText nameField;

    AddProjectOnShowListener(ProjectsActivity owner, EditText nameField) {
        this.owner = owner;
        this.nameField = nameField;
    }

    @Override
    public void onShow(final DialogInterface dialog) {

        // getButton returns the button only after the dialog is shown, which is why this setup
        // lives in onShow.
        Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // The connection check comes first, so nothing is validated or sent while
                    // offline; the dialog stays open.
                    if (!GeneralUtils.isInternetAvailable(owner)) {
                        owner.showToast(owner.getString(R.string.no_internet));
                        return;
                    }
                    String name = nameField.getText().toString().trim();

                    if (!TextUtils.isEmpty(name)) {
                        // Reject a name already used by another project
                        if (owner.mProjectAdapter != null && owner.mProjectAdapter.getList() != null && owner.mProjectAdapter.getList().size() > 0) {
                            for (Project p : owner.mProjectAdapter.getList()) {
                                // Entries with id -1 are skipped, and names compare trimmed and
                                // case-insensitive: an existing "Office " blocks a new "office".
                                if (p.getId() != -1 && p.getName().trim().equalsIgnoreCase(name)) {
                                    owner.showToast(owner.getString(R.string.two_projects_cant_have_same_name));
                                    dialog.dismiss();
                                    return;
                                }
                            }
                        }
                        // The dialog is not dismissed here, unlike the duplicate case.
                        owner.requestAddProject(name, false);
                    } else {
                        nameField.setError(owner.getString(R.string.enter_name));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
