package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Links a device to a place. The pair (placeId, deviceId) is the whole row key (see
 * PlaceMap_Table).
 */
public class PlaceMap extends BaseModel {
    private int placeId;

    private int deviceId;

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
