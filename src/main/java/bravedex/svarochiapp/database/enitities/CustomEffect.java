/*
 * Holds one stored custom effect as a DBFlow model: private fields with getter and setter pairs
 * and no logic of their own, so saving, updating and deleting come from BaseModel. Serializable
 * lets a whole instance, with all eight fields, go through Java serialization.
 */
package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A custom effect of one device in one place. sno is the auto-increment row key; effectId numbers
 * the effects of the device.
 */
public class CustomEffect extends BaseModel implements Serializable {
    private int sno;

    /**
     * Unique only within one device, so a lookup by effectId alone can match effects of several
     * devices; pair it with deviceId.
     */
    private int effectId;

    private String effectName;

    private int deviceId;

    private int placeId;

    /**
     * transitionTime and holdTime are plain ints with no unit or range fixed here; the setters
     * take any value, negatives included.
     */
    private int transitionTime;

    private int holdTime;

    /**
     * Color and tunable settings packed into one String; this class neither builds nor parses it.
     */
    private String effectColorAndTunable;

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getEffectId() {
        return effectId;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public String getEffectName() {
        return effectName;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getTransitionTime() {
        return transitionTime;
    }

    public void setTransitionTime(int transitionTime) {
        this.transitionTime = transitionTime;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public String getEffectColorAndTunable() {
        return effectColorAndTunable;
    }

    public void setEffectColorAndTunable(String effectColorAndTunable) {
        this.effectColorAndTunable = effectColorAndTunable;
    }
}
