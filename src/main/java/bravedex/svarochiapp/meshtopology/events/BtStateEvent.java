/*
 * Mesh event that reports a Bluetooth on/off or permission state change, with an optional Bundle
 * stored in the inherited data field.
 */
package bravedex.svarochiapp.meshtopology.events;

import android.os.Bundle;

public class BtStateEvent extends MeshEvent {
    public StateEvent what;

    public BtStateEvent(StateEvent what) {
        this.what = what;
    }

    public BtStateEvent(StateEvent what, Bundle bundle) {
        this.what = what;
        data = bundle;
    }

    public enum StateEvent {
        BT_OFF,
        BT_ON,
        BT_PERMISSIONS_NOT_OK,
        BT_PERMISSIONS_OK
    }
}
