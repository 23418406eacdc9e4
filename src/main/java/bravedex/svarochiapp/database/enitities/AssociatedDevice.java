/*
 * Holds one DBFlow row per associated device in plain private fields with getters and setters, and
 * converts between that row and the ScanDevice model. getScanDevice and getAssociatedDevice copy
 * the same seventeen fields in opposite directions. The key byte array is wrapped in a Blob on the
 * way in and unwrapped on the way out. Other stored fields, such as the model and uuid halves,
 * appearance, group count, favourite flag, address and sno, are reached only through their
 * setters. A round trip through ScanDevice therefore comes back with them at zero, false or null.
 */
package bravedex.svarochiapp.database.enitities;

import bravedex.svarochiapp.model.devices.ScanDevice;
import bravedex.svarochiapp.ota.lot.models.InterestedDevice;

import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A device associated to the mesh: its mesh device id, identity (uuid, hashes), reset key, kind and
 * chip, and the place it belongs to. sno is the auto-increment row key (see AssociatedDevice_Table).
 * isSelected and interestedDevice are not stored.
 */
public class AssociatedDevice extends BaseModel {
    public boolean isSelected;
    public InterestedDevice interestedDevice;

    private int sno;

    /**
     * The mesh device id, which the conversions carry both ways; it is a separate value from sno.
     */
    private int deviceId;

    /**
     * Kept as a Blob for the database; on a ScanDevice the same bytes are its dm key, and a null
     * key stays null in both conversions.
     */
    private Blob resetKey;

    private int deviceHash;

    /**
     * Read from ScanDevice with getUuidString but handed back with setUuid, so the two sides use
     * differently named accessors for it.
     */
    private String uuid;

    /**
     * Copied both ways along with timeStamp and ttl, so the row holds the values the ScanDevice
     * had when it was converted.
     */
    private int rssi;

    private int uuidHash;

    private long timeStamp;

    private int ttl;

    private Blob appearanceCode;

    private String shortName;

    /**
     * type is copied both ways, but appearance and model are not.
     */
    private int type;

    private long authCode;

    private int model;

    /**
     * Copied both ways, so a scanned device keeps its place when turned into a row.
     */
    private int placeID;

    /**
     * Neither conversion copies this, so getAssociatedDevice always starts it false.
     */
    private boolean isFavourite;

    /**
     * Copied as stored in both directions; getAssociatedDevice does not force it to true.
     */
    private boolean isAssociated;

    private String name;

    private int appearance;

    /**
     * These four halves are set only through their setters; both conversions leave them out.
     */
    private long modelHigh;

    private long modelLow;

    private long uuidHigh;

    private long uuidLow;

    /**
     * Not carried by the conversions either; a row built from a scan holds 0 here.
     */
    private int numGroups;

    /**
     * Also outside both conversions, so a row made from a scan is false here until setSlaveDevice
     * is called.
     */
    private boolean isSlaveDevice;

    /**
     * One of the three text fields, with firmwareVersion and chipModelCategory, that both
     * conversions copy.
     */
    private String chipModelType;

    /**
     * Left out of both conversions, so it is null on a row built from a scan.
     */
    private String deviceAddress;

    private String firmwareVersion;

    private String chipModelCategory;

    /**
     * 0 on a row made by getAssociatedDevice, which never sets it.
     */
    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public Blob getResetKey() {
        return resetKey;
    }

    public void setResetKey(Blob resetKey) {
        this.resetKey = resetKey;
    }

    public int getDeviceHash() {
        return deviceHash;
    }

    public void setDeviceHash(int deviceHash) {
        this.deviceHash = deviceHash;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getUuidHash() {
        return uuidHash;
    }

    public void setUuidHash(int uuidHash) {
        this.uuidHash = uuidHash;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public Blob getAppearanceCode() {
        return appearanceCode;
    }

    public void setAppearanceCode(Blob appearanceCode) {
        this.appearanceCode = appearanceCode;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getAuthCode() {
        return authCode;
    }

    public void setAuthCode(long authCode) {
        this.authCode = authCode;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getPlaceID() {
        return placeID;
    }

    public void setPlaceID(int placeID) {
        this.placeID = placeID;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        this.isFavourite = favourite;
    }

    public boolean isAssociated() {
        return isAssociated;
    }

    public void setAssociated(boolean associated) {
        this.isAssociated = associated;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAppearance() {
        return appearance;
    }

    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    public long getModelHigh() {
        return modelHigh;
    }

    public void setModelHigh(long modelHigh) {
        this.modelHigh = modelHigh;
    }

    public long getModelLow() {
        return modelLow;
    }

    public void setModelLow(long modelLow) {
        this.modelLow = modelLow;
    }

    public long getUuidHigh() {
        return uuidHigh;
    }

    public void setUuidHigh(long uuidHigh) {
        this.uuidHigh = uuidHigh;
    }

    public long getUuidLow() {
        return uuidLow;
    }

    public void setUuidLow(long uuidLow) {
        this.uuidLow = uuidLow;
    }

    public int getNumGroups() {
        return numGroups;
    }

    public void setNumGroups(int numGroups) {
        this.numGroups = numGroups;
    }

    public boolean isSlaveDevice() {
        return isSlaveDevice;
    }

    public void setSlaveDevice(boolean slaveDevice) {
        this.isSlaveDevice = slaveDevice;
    }

    public String getChipModelType() {
        return chipModelType;
    }

    public void setChipModelType(String chipModelType) {
        this.chipModelType = chipModelType;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getChipModelCategory() {
        return chipModelCategory;
    }

    public void setChipModelCategory(String chipModelCategory) {
        this.chipModelCategory = chipModelCategory;
    }

    /**
     * The scanned device that this row stands for, with the reset key as its key. Null for no row.
     */
    public static ScanDevice getScanDevice(AssociatedDevice associatedDevice) {
        if (associatedDevice == null) {
            return null;
        }
        ScanDevice scanDevice = new ScanDevice();
        // The row's deviceId becomes the scanned device's id, not sno.
        scanDevice.setDeviceID(associatedDevice.getDeviceId());
        // getBlob is called only when a Blob is present, so a row without a key gives a ScanDevice
        // whose key is null rather than failing.
        scanDevice.setDmKey(associatedDevice.getResetKey() != null ? associatedDevice.getResetKey().getBlob() : null);
        scanDevice.setDeviceHash(associatedDevice.getDeviceHash());
        scanDevice.setUuid(associatedDevice.getUuid());
        scanDevice.setRssi(associatedDevice.getRssi());
        scanDevice.setUuidHash(associatedDevice.getUuidHash());
        scanDevice.setTimeStamp(associatedDevice.getTimeStamp());
        scanDevice.setTtl(associatedDevice.getTtl());
        scanDevice.setShortName(associatedDevice.getShortName());
        scanDevice.setType(associatedDevice.getType());
        scanDevice.setAuthCode(associatedDevice.getAuthCode());
        scanDevice.setPlaceID(associatedDevice.getPlaceID());
        scanDevice.setAssociated(associatedDevice.isAssociated());
        scanDevice.setName(associatedDevice.getName());
        scanDevice.setChipModelType(associatedDevice.getChipModelType());
        scanDevice.setFirmwareVersion(associatedDevice.getFirmwareVersion());
        scanDevice.setChipModelCategory(associatedDevice.getChipModelCategory());
        return scanDevice;
    }

    /**
     * A new, unsaved row for a scanned device, with its key as the reset key. Null for no device.
     */
    public static AssociatedDevice getAssociatedDevice(ScanDevice scanDevice) {
        if (scanDevice == null) {
            return null;
        }
        // isSelected and interestedDevice begin false and null on the new row.
        AssociatedDevice associatedDevice = new AssociatedDevice();
        associatedDevice.setDeviceId(scanDevice.getDeviceID());
        // The key bytes are wrapped as they are; a device without a key gets a null Blob, which
        // getScanDevice turns back into null.
        associatedDevice.setResetKey(scanDevice.getDmKey() != null ? new Blob(scanDevice.getDmKey()) : null);
        associatedDevice.setDeviceHash(scanDevice.getDeviceHash());
        // The uuid is taken in its string form from getUuidString.
        associatedDevice.setUuid(scanDevice.getUuidString());
        associatedDevice.setRssi(scanDevice.getRssi());
        associatedDevice.setUuidHash(scanDevice.getUuidHash());
        associatedDevice.setTimeStamp(scanDevice.getTimeStamp());
        associatedDevice.setTtl(scanDevice.getTtl());
        associatedDevice.setShortName(scanDevice.getShortName());
        associatedDevice.setType(scanDevice.getType());
        associatedDevice.setAuthCode(scanDevice.getAuthCode());
        associatedDevice.setPlaceID(scanDevice.getPlaceID());
        associatedDevice.setAssociated(scanDevice.isAssociated());
        associatedDevice.setName(scanDevice.getName());
        associatedDevice.setChipModelType(scanDevice.getChipModelType());
        associatedDevice.setFirmwareVersion(scanDevice.getFirmwareVersion());
        associatedDevice.setChipModelCategory(scanDevice.getChipModelCategory());
        return associatedDevice;
    }
}
