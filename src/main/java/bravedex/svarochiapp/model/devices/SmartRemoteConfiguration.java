/*
 * Serializable record of one device's setting: its id, a type value, a control command string, a
 * modified flag and a settings string. The two shorter constructors store their classificationHash
 * argument in type, leave the strings they don't take as null and keep isModified at its default
 * of true.
 */
package bravedex.svarochiapp.model.devices;

import java.io.Serializable;

public class SmartRemoteConfiguration implements Serializable {

	public int deviceId;
	public int type;
	public String controlCommand;
	public boolean isModified = true;
	public String configurationSettings;

	public SmartRemoteConfiguration(int deviceId, int classificationHash) {
		this.deviceId = deviceId;
		this.type = classificationHash;
	}

	public SmartRemoteConfiguration(int deviceId, int classificationHash, String controlCommand) {
		this.deviceId = deviceId;
		this.type = classificationHash;
		this.controlCommand = controlCommand;
	}

	public SmartRemoteConfiguration(int deviceId, int type, String controlCommand, boolean isModified, String configurationSettings) {
		super();
		this.deviceId = deviceId;
		this.type = type;
		this.controlCommand = controlCommand;
		this.isModified = isModified;
		this.configurationSettings = configurationSettings;
	}
}
