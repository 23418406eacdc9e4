/*
 * Maps a mesh appearance code to a new Device: the light, heater and sensor constants give a
 * LightDevice, TemperatureDevice and SensorDevice, and any other code gives an UnknownDevice,
 * never null.
 */
package bravedex.svarochiapp.model.devices;

import com.calterex.csrmesh2.MeshConstants;

public class DeviceFactory {

    public static Device getDevice(int appearanceCode) {
        if (appearanceCode == MeshConstants.LIGHT_APPEARANCE) {
            return new LightDevice();
        } else if (appearanceCode == MeshConstants.HEATER_APPEARANCE) {
            return new TemperatureDevice();
        } else if (appearanceCode == MeshConstants.SENSOR_APPEARANCE) {
            return new SensorDevice();
        }
        return new UnknownDevice();
    }
}
