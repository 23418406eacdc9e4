package bravedex.svarochiapp.meshtopology.api;

import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;

import com.calterex.csrmesh2.DeviceInfo;
import com.calterex.csrmesh2.MeshActionFactory;
import com.calterex.csrmesh2.MeshConstants;
import com.calterex.csrmesh2.MeshService;
import com.calterex.internal.mesh_le.MeshEngine;

/**
 * The config model requests that the app makes of a device.
 */
public class ConfigModel {

    /**
     * Asks the device for one piece of information. The answer comes as MESSAGE_CONFIG_INFO, which
     * the handler passes to the screen in front and posts as a CONFIG_INFO MeshResponseEvent.
     */
    public static void getInfo(int deviceId, DeviceInfo info) {
        MeshService service = MeshLibraryManager.getInstance().getMeshService();
        if (service == null || service.getActiveBearer() != MeshService.Bearer.BLUETOOTH) {
            throw new IllegalStateException("Only valid for BLUETOOTH bearer");
        }
        MeshEngine.sendAction(MeshActionFactory.ConfigModelApiGetInfo(deviceId, info), MeshConstants.MESSAGE_CONFIG_INFO);
    }
}
