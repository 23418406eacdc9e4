/*
 * Holds one stored row of a scene as a DBFlow model with getter and setter pairs and no logic. A
 * full scene is the set of rows sharing one sceneId, each with its own copy of sceneName and
 * placeId.
 */
package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One row of a scene: the state it sets on one device (groupId -1) or one group (deviceId -1) of
 * a place. Rows of the same scene share sceneId; Sno is the auto-increment row key. isSelected is
 * not stored.
 */
public class CustomScene extends BaseModel {
    /**
     * Public with only a setter, so callers read the field directly; since it is not stored, every
     * row loaded anew starts at false.
     */
    public boolean isSelected;

    private int sno;

    /**
     * Renaming a scene means updating sceneName on every row with this id, since each row keeps
     * its own copy.
     */
    private int sceneId;

    private String sceneName;

    /**
     * The class does not enforce that exactly one of deviceId and groupId is -1; code reading a
     * row tells device from group by checking them.
     */
    private int deviceId;

    /**
     * powerOn, powerOff, tuning and intensity are kept as Strings; this class neither parses nor
     * checks them.
     */
    private String powerOn;

    private String powerOff;

    private String tuning;

    private String intensity;

    /**
     * Nothing here keeps this Blob and the red, green, blue and white ints in step; setting one
     * leaves the others unchanged.
     */
    private Blob color;

    private int placeId;

    private int red;

    private int green;

    private int blue;

    private int white;

    private int switchOn;

    private int groupId;

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getPowerOn() {
        return powerOn;
    }

    public void setPowerOn(String powerOn) {
        this.powerOn = powerOn;
    }

    public String getPowerOff() {
        return powerOff;
    }

    public void setPowerOff(String powerOff) {
        this.powerOff = powerOff;
    }

    public String getTuning() {
        return tuning;
    }

    public void setTuning(String tuning) {
        this.tuning = tuning;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public Blob getColor() {
        return color;
    }

    public void setColor(Blob color) {
        this.color = color;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int getSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(int switchOn) {
        this.switchOn = switchOn;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
