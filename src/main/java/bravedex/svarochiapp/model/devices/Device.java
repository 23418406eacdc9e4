package bravedex.svarochiapp.model.devices;

/**
 * A mesh device as the app knows it: its name, the mesh device id given at association, the
 * hashes that identify it before association, its key and the room (place) it belongs to.
 * Subclasses say which kind of device it is through getType().
 */
public abstract class Device {

    protected String name;
    protected int deviceID;
    protected int deviceHash;
    protected int uuidHash;
    protected long authCode = -1;
    protected byte[] dmKey;
    protected int placeID;
    protected boolean associated;

    public abstract int getType();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public int getDeviceHash() {
        return deviceHash;
    }

    public void setDeviceHash(int deviceHash) {
        this.deviceHash = deviceHash;
    }

    public int getUuidHash() {
        return uuidHash;
    }

    public void setUuidHash(int uuidHash) {
        this.uuidHash = uuidHash;
    }

    /**
     * -1 until a code is set, which means the device is associated without authentication.
     */
    public long getAuthCode() {
        return authCode;
    }

    public void setAuthCode(long authCode) {
        this.authCode = authCode;
    }

    public byte[] getDmKey() {
        return dmKey;
    }

    public void setDmKey(byte[] dmKey) {
        this.dmKey = dmKey;
    }

    public int getPlaceID() {
        return placeID;
    }

    public void setPlaceID(int placeID) {
        this.placeID = placeID;
    }

    public boolean isAssociated() {
        return associated;
    }

    public void setAssociated(boolean associated) {
        this.associated = associated;
    }
}
