/*
 * Click handler that asks the owning activity to fetch the associated user network, with error
 * messages enabled.
 */
package bravedex.svarochiapp.activities;

import android.view.View;

class AssociateNetworkClickListener implements View.OnClickListener {
    final ProjectsActivity owner;

    AssociateNetworkClickListener(ProjectsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.requestGetAssociateUserNetwork(true);
    }
}
