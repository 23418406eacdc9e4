/*
 * Builds mesh association requests as Bundle-backed MeshRequestEvents posted on the application
 * bus, and in handleRequest turns such events back into calls on the mesh service. Each posting
 * method writes string keys that the matching case in handleRequest reads, so a key renamed on one
 * side must be renamed on the other, or the handler silently reads a Bundle default.
 * associateDevice is the only path that tracks a result: it reserves an internal request id before
 * posting, and handleRequest later pairs that id with the id the service returns.
 */
package bravedex.svarochiapp.ibahn_logic;

import android.os.Bundle;

import bravedex.svarochiapp.base.SvarochiApplication;
import bravedex.svarochiapp.meshtopology.events.MeshRequestEvent;
import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.utils.Log;

import java.util.UUID;

public class Association {
    private static final String TAG = "Association";

    /**
     * Returns the internal id reserved from MeshLibraryManager, or 0 only if reserving it throws;
     * the id also travels in the Bundle under INTERNALREQUESTID so handleRequest can map it to the
     * service's own id. Exceptions are printed, not rethrown.
     */
    public static int associateDevice(final int uuidHash_31, final long authCode, final boolean authCodeKnown, final int deviceIdSrc) {
        int requestId = 0;

        try {
            Bundle data = new Bundle();
            requestId = MeshLibraryManager.getInstance().getNextRequestId();
            data.putInt("UUIDHASH31", uuidHash_31);
            data.putLong("AUTHCODE", authCode);
            data.putBoolean("AUTHCODEKNOWN", authCodeKnown);
            data.putInt("DeviceIdSrc", deviceIdSrc);
            Log.e(TAG,"UUIDHASH_31: "+uuidHash_31+" AUTH_CODE: "+authCode+" AUTH_CODE_KNOWN: "+authCodeKnown+" DEVICE_ID: "+deviceIdSrc);
            data.putInt("INTERNALREQUESTID", requestId);
            SvarochiApplication.bus.post((new MeshRequestEvent(MeshRequestEvent.RequestEvent.ASSOCIATE_DEVICE, data)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestId;
    }

    /**
     * Writes the three keys the ATTENTION_PRE_ASSOCIATION case reads back.
     */
    public static void attentionPreAssociation(final int uuidHash_31, final boolean attractAttention, final int levelDuration) {
        Bundle data = new Bundle();
        data.putInt("UUIDHASH31", uuidHash_31);
        data.putBoolean("AttractAttention", attractAttention);
        data.putInt("LevelDuration", levelDuration);
        SvarochiApplication.bus.post((new MeshRequestEvent(MeshRequestEvent.RequestEvent.ATTENTION_PRE_ASSOCIATION, data)));
    }

    public static void discoverDevices(final boolean attractAttention) {
        Log.e(TAG,"discoverDevices: "+attractAttention);
        Bundle data = new Bundle();
        data.putBoolean("AttractAttention", attractAttention);
        SvarochiApplication.bus.post((new MeshRequestEvent(MeshRequestEvent.RequestEvent.DISCOVER_DEVICES, data)));
    }

    /**
     * Dispatches on event.what and reads the same Bundle keys the posting methods wrote. Any
     * exception, such as UUID.fromString throwing on a missing UUID string for START_ADVERTISING,
     * is printed and swallowed, and the mapping step below is skipped for that event.
     */
    public static void handleRequest(MeshRequestEvent event) {
        try {
            // Only the ASSOCIATE_DEVICE case assigns this, so only association results ever get a
            // request id mapping.
            int requestId = 0;


            switch (event.what) {
                case DISCOVER_DEVICES:
                    // The AttractAttention flag posted by discoverDevices is what switches the
                    // discovery filter.
                    MeshLibraryManager.getInstance().getMeshService().setDeviceDiscoveryFilterEnabled(event.data.getBoolean("AttractAttention"));
                    break;

                case ATTENTION_PRE_ASSOCIATION:
                    MeshLibraryManager.getInstance().getMeshService().setAttentionPreAssociation(event.data.getInt("UUIDHASH31"),
                            event.data.getBoolean("AttractAttention"),
                            event.data.getInt("LevelDuration"));

                    break;

                case STOP_ADVERTISING:
                    MeshLibraryManager.getInstance().getMeshService().stopAdvertiseForAssociation();
                    break;

                case START_ADVERTISING:
                    MeshLibraryManager.getInstance().getMeshService().advertiseForAssociation(event.data.getString("SHORTNAME"),
                            UUID.fromString(event.data.getString("UUID")),
                            event.data.getBoolean("AUTHCODEKNOWN"),
                            event.data.getLong("AUTHCODE"));
                    break;

                case ASSOCIATE_DEVICE:
                    requestId = MeshLibraryManager.getInstance().getMeshService().associateDevice(event.data.getInt("UUIDHASH31"),
                            event.data.getLong("AUTHCODE"),
                            event.data.getBoolean("AUTHCODEKNOWN"),
                            event.data.getInt("DeviceIdSrc"));
                    break;

                case MASP_RESET:
                    MeshLibraryManager.getInstance().getMeshService().resetDevice(event.data.getInt("DeviceIdSrc"), event.data.getByteArray("EXTRA_RESET_KEY"));
                    break;

                default:
                    break;
            }

            // A zero service id means there is nothing to map; otherwise it is paired with the
            // internal id that associateDevice returned to its caller.
            if (requestId != 0) {
                int internalRequestId = event.data.getInt("INTERNALREQUESTID");
                MeshLibraryManager.getInstance().setRequestIdMapping(requestId, internalRequestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetDevice(int meshAddress, byte[] resetKey) {
        Bundle data = new Bundle();
        // The mesh address is stored under DeviceIdSrc, the key the MASP_RESET case reads,
        // together with the reset key bytes.
        data.putInt("DeviceIdSrc", meshAddress);
        data.putByteArray("EXTRA_RESET_KEY", resetKey);
        SvarochiApplication.bus.post((new MeshRequestEvent(MeshRequestEvent.RequestEvent.MASP_RESET, data)));
    }

    public static void startAdvertising(String shortname, UUID uuid, boolean authcodeKnown, long authcode) {
        Bundle data = new Bundle();
        data.putString("SHORTNAME", shortname);
        // The UUID travels as its string form and is parsed back with UUID.fromString in
        // handleRequest.
        data.putString("UUID", uuid.toString());
        data.putBoolean("AUTHCODEKNOWN", authcodeKnown);
        data.putLong("AUTHCODE", authcode);
        SvarochiApplication.bus.post((new MeshRequestEvent(MeshRequestEvent.RequestEvent.START_ADVERTISING, data)));
    }

    public static void stopAdvertising() {
        // An empty Bundle is still attached; the STOP_ADVERTISING case reads nothing from it.
        Bundle data = new Bundle();
        SvarochiApplication.bus.post((new MeshRequestEvent(MeshRequestEvent.RequestEvent.STOP_ADVERTISING, data)));
    }
}
