package bravedex.svarochiapp.meshtopology.events;

/**
 * A change of the mesh connection itself, posted by MeshLibraryManager on the application bus.
 */
public class MeshSystemEvent extends MeshEvent {
    public SystemEvent what;

    public MeshSystemEvent(SystemEvent what) {
        this.what = what;
    }

    public enum SystemEvent {
        /** Looking for a bridge to connect to; also after a lost bridge. */
        SCANNING_BRIDGE,
        BRIDGE_CONNECTED,
        /** The bridge was lost, or none could be connected. */
        BRIDGE_DISCONNECTED,
        /** Mesh messages can be sent. */
        CHANNEL_READY,
        CHANNEL_NOT_READY,
        /** The mesh service has been shut down. */
        SERVICE_SHUTDOWN
    }
}
