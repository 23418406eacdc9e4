/*
 * Serializable value holder for one switch configuration, with public mutable fields: device id,
 * int type code, control command, modified flag and settings string.
 */
package bravedex.svarochiapp.model.devices;

import java.io.Serializable;

public class SmartSwitchConfiguration implements Serializable {

    public int deviceId;
    public int type;
    public String controlCommand;
    public boolean isModified = true;
    public String configurationSettings;

    public SmartSwitchConfiguration(int deviceId, int type, String controlCommand, boolean isModified, String configurationSettings) {
        this.deviceId = deviceId;
        this.type = type;
        this.controlCommand = controlCommand;
        this.isModified = isModified;
        this.configurationSettings = configurationSettings;
    }

    /**
     * The field initializer leaves isModified true here, and configurationSettings stays null.
     */
    public SmartSwitchConfiguration(int deviceId, int type, String controlCommand) {
        this.deviceId = deviceId;
        this.type = type;
        this.controlCommand = controlCommand;
    }
}
