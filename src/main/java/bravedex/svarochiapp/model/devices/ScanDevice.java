/*
 * Holds what a scan reported about one device: identifier, type, names, chip model, firmware
 * version, signal strength, ttl, and power, switch and selection flags. A timestamp is set on
 * construction and renewed through updated() or setTimeStamp, so isInfoValid can tell whether the
 * data is under five seconds old. Scanned devices match by uuid when both carry one and otherwise
 * by the base class's device hash. They sort by ttl, then by signal strength, highest first.
 */
package bravedex.svarochiapp.model.devices;

import android.text.TextUtils;

public class ScanDevice extends Device implements Comparable<ScanDevice> {
	
	private static final String TAG = ScanDevice.class.getSimpleName();

	/**
	 * Age in milliseconds beyond which isInfoValid treats the scan data as stale.
	 */
	private static final long TIME_SCANINFO_VALID = 5000;
	
	private String uuid;
	private int type;
	private String shortName;
	private String chipModelType;
	private String chipModelCategory;
	private String firmwareVersion;
	private int rssi;
	/**
	 * Wall-clock milliseconds of the last update, measured against TIME_SCANINFO_VALID.
	 */
	private long timeStamp;
	private int ttl;
	private boolean isPowerSupplied;
	private boolean isSwitchOn;
	private boolean isSelected;
	
	public ScanDevice() {
		super();
		updated();
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		// Uuids decide only when both sides have a non-empty one; if either is missing, the base
		// class's device hash is compared instead.
		if (!TextUtils.isEmpty(uuid) && ((ScanDevice)obj).uuid != null && ((ScanDevice)obj).uuid.length() > 0)
		{
			if (uuid.equals(((ScanDevice)obj).uuid))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return (getDeviceHash() == ((ScanDevice)obj).getDeviceHash());
		}
	}
	
	@Override
	public int compareTo(ScanDevice device) {
		// Higher ttl sorts first, then stronger rssi: ttl 3 comes before ttl 2, and at equal ttl
		// an rssi of -50 comes before -70.
		if (ttl > device.ttl) 
		{
			return -1;
		} 
		else if (ttl < device.ttl) 
		{
			return 1;
		} 
		else 
		{
			if (rssi > device.rssi) 
			{
				return -1;
			} 
			else if (rssi < device.rssi) 
			{
				return 1;
			} 
			else 
			{
				return 0;
			}
		}
	}
	
	public String getChipModelCategory() {
		return chipModelCategory;
	}
	
	public String getChipModelType() {
		return chipModelType;
	}
	
	public String getFirmwareVersion() {
		return firmwareVersion;
	}
	
	public int getRssi() {
		return rssi;
	}
	
	public String getShortName() {
		// A non-empty name is returned trimmed; null or empty is returned unchanged.
		return (!TextUtils.isEmpty(shortName) ? shortName.trim() : shortName);
	}
	
	public long getTimeStamp() {
		return timeStamp;
	}
	
	public int getTtl() {
		return ttl;
	}
	
	@Override
	public int getType() {
		return type;
	}
	
	public String getUuidString()
	{
		return uuid;
	}
	
	public boolean isInfoValid() {
		// Valid while less than 5000 ms have passed: a device stamped at 1000 is still valid at
		// 5999 and lapses at 6000.
		return (System.currentTimeMillis() - timeStamp < TIME_SCANINFO_VALID);
	}
	
	public boolean isPowerSupplied() {
		return isPowerSupplied;
	}
	
	public boolean isSelected() {
		return isSelected;
	}
	
	public boolean isSwitchOn() {
		return isSwitchOn;
	}
	
	public void setChipModelCategory(String chipModelCategory) {
		this.chipModelCategory = chipModelCategory;
	}
	
	public void setChipModelType(String chipModelType) {
		this.chipModelType = chipModelType;
	}
	
	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}
	
	public void setPowerSupplied(boolean isPowerSupplied) {
		this.isPowerSupplied = isPowerSupplied;
	}
	
	public void setRssi(int rssi) {
		this.rssi = rssi;
	}
	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	
	public void setSwitchOn(boolean isSwitchOn) {
		this.isSwitchOn = isSwitchOn;
	}
	
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	public void setTtl(int ttl) {
		this.ttl = ttl;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}
	
	
	@Override
	public String toString() 
	{
		return "uuid: " + uuid + "uuidHash: " + uuidHash + "type: " + type + "name: " + name + "shortName: " + shortName + "chipModelType: " + chipModelType + "chipModelCategory: " + chipModelCategory + "firmwareVersion: " + firmwareVersion + "rssi: " + rssi + "timeStamp: " + timeStamp + "ttl: " + ttl;
	}
	
	public void updated() {
		timeStamp = System.currentTimeMillis();
	}
}
