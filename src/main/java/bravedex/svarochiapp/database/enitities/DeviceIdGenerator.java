package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A device id handed out on the mesh; deviceId is the row key.
 */
public class DeviceIdGenerator extends BaseModel {
    private int deviceId;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
