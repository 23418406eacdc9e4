package bravedex.svarochiapp.meshtopology.events;

import android.os.Bundle;

/**
 * A request for the mesh service, posted on the application bus; MeshLibraryManager carries it out
 * through Association.handleRequest. The data keys are those that Association writes.
 */
public class MeshRequestEvent extends MeshEvent {
    public RequestEvent what;

    public MeshRequestEvent(RequestEvent what, Bundle data) {
        this.what = what;
        this.data = data;
    }

    public enum RequestEvent {
        DISCOVER_DEVICES,
        ATTENTION_PRE_ASSOCIATION,
        START_ADVERTISING,
        STOP_ADVERTISING,
        ASSOCIATE_DEVICE,
        MASP_RESET
    }
}
