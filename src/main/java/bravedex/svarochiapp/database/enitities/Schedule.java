/*
 * Holds one stored schedule as a DBFlow model with getter and setter pairs and no logic.
 * Serializable lets a whole instance go through Java serialization, while isAlreadyStarted, a
 * public field outside the table, keeps its state only for the life of the object.
 */
package bravedex.svarochiapp.database.enitities;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A schedule of a room on the mesh. sno is the auto-increment row key; schedulerId is the id the
 * server gives, scheduleIndex the slot on the lights. isAlreadyStarted is not stored.
 */
public class Schedule extends BaseModel implements Serializable {
    public boolean isAlreadyStarted;

    private int sno;

    /**
     * userId and roomId are plain ints set by callers; nothing here checks them against other
     * tables.
     */
    private int userId;

    private int roomId;

    private int schedulerId;

    private int scheduleIndex;

    private String scheduleName;

    /**
     * Date and time are kept as separate Strings with no format enforced here, so parsing them is
     * up to the caller.
     */
    private String scheduleDate;

    private String scheduleTime;

    /**
     * A long, unlike the int hold time of CustomEffect, with no unit fixed here.
     */
    private long holdTime;

    /**
     * Command details kept as one String; this class neither builds nor parses it.
     */
    private String cmdDetails;

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getSchedulerId() {
        return schedulerId;
    }

    public void setSchedulerId(int schedulerId) {
        this.schedulerId = schedulerId;
    }

    public int getScheduleIndex() {
        return scheduleIndex;
    }

    public void setScheduleIndex(int scheduleIndex) {
        this.scheduleIndex = scheduleIndex;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public long getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(long holdTime) {
        this.holdTime = holdTime;
    }

    public String getCmdDetails() {
        return cmdDetails;
    }

    public void setCmdDetails(String cmdDetails) {
        this.cmdDetails = cmdDetails;
    }
}
