/*
 * Holds one stored group: an autoincrement row key sno, plus the group's own id, name, place, type
 * text and index, persisted through DBFlow's BaseModel. Equality and hashing rest on groupId
 * alone. Two objects with different sno but the same groupId therefore count as one group in sets
 * and maps.
 */
package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class CustomGroup extends BaseModel implements Serializable {
    /**
     * isSwitchOn and isSelected are not among the columns CustomGroup_Table maps, so they hold
     * only in-memory state and are not restored when a group is loaded.
     */
    public boolean isSwitchOn;
    public boolean isSelected;

    private int sno;

    private int groupId;

    private String groupName;

    private int placeId;

    private String groupType;

    private int groupIndex;

    private static final int TYPE_OOD = 0;
    private static final int TYPE_CCT = 1;
    private static final int TYPE_RGB = 2;

    public boolean isSwitchOn() {
        return isSwitchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        isSwitchOn = switchOn;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    @Override
    public boolean equals(Object obj) {
        // Besides another CustomGroup, a bare Integer equal to groupId also compares equal: a
        // group with groupId 7 equals Integer 7. Any other object falls back to the superclass
        // equals.
        if (obj instanceof CustomGroup)
            return groupId == ((CustomGroup) obj).groupId;
        if (obj instanceof Integer)
            return groupId == (Integer) obj;
        else
            return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Returns groupId so that groups equal under equals share a hash.
        return groupId;
    }

}
