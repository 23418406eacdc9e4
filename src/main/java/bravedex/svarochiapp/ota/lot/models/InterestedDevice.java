package bravedex.svarochiapp.ota.lot.models;

/**
 * This class aims to contain a ble device information.
 */
public class InterestedDevice {
    /**
     * Plain holder with public fields and no validation; the byte arrays are stored as assigned.
     */
    public int deviceID;
    public byte[] interestID;
    public boolean isSelected;
    public byte[] serviceID;
}
