/*
 * Device subtype whose getType always returns the fixed code 4.
 */
package bravedex.svarochiapp.model.devices;

public class SensorDevice extends Device {

	@Override
	public int getType() {
		return 4;
	}
}
