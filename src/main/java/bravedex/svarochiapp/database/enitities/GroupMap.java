package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Links a device to a group, with the group name copied in. groupName, groupId and deviceId
 * together are the row key (see GroupMap_Table).
 */
public class GroupMap extends BaseModel {
    private String groupName;

    private int groupId;

    private int deviceId;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
