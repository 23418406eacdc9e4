/*
 * Holds one group row as a DBFlow model: getter and setter pairs only, with no reference to
 * CustomGroup or to the devices in the group.
 */
package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Group row of the earlier `Group` table, kept for databases from before CustomGroup. sno is the
 * auto-increment row key.
 */
public class Group extends BaseModel {
    private int sno;

    /**
     * The group id the app uses, unlike sno; nothing here makes it unique per place.
     */
    private int groupId;

    private String groupName;

    private int placeId;

    /**
     * Free-form String; this class does not restrict its values.
     */
    private String groupType;

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
