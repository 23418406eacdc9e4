/*
 * Retry click handler that sends the associated-user-network request again through the owner, with
 * error messages enabled.
 */
package bravedex.svarochiapp.activities;

import android.view.View;

class AssociateNetworkRetryClickListener implements View.OnClickListener {
    final ProjectsActivity owner;

    AssociateNetworkRetryClickListener(ProjectsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.requestGetAssociateUserNetwork(true);
    }
}
