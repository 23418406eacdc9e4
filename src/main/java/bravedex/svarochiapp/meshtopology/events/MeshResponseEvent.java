package bravedex.svarochiapp.meshtopology.events;

import android.os.Bundle;

/**
 * An answer from the mesh, posted on the application bus with the message's data.
 */
public class MeshResponseEvent extends MeshEvent {
    public ResponseEvent what;

    public MeshResponseEvent(ResponseEvent what, Bundle data) {
        this.what = what;
        this.data = data;
    }

    public enum ResponseEvent {
        /** Information a device gave on request; carries VersionInformation for VID_PID_VERSION. */
        CONFIG_INFO,
        /** A device wants an announced large object: DeviceIdSrc, InterestId. */
        LOT_INTEREST,
        /** A request got no answer: DeviceIdSrc, _EXPECTEDMESSAGE, MESHREQUESTID. */
        TIMEOUT
    }
}
