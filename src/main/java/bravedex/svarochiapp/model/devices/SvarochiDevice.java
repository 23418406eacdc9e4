/*
 * Plain holder for a device's name, chip model and numeric type.
 */
package bravedex.svarochiapp.model.devices;

import bravedex.svarochiapp.utils.Log;

public class SvarochiDevice{

	private final String TAG = SvarochiDevice.class.getSimpleName();

	public String name;
	public String chipModel;
	public  int type;

	public SvarochiDevice() {
	}

	@Override
	public String toString() {
		// Each call also writes this text to the error log, so printing or concatenating the
		// object produces a log entry.
		String msg = "Name: "+name+" ChipModel: "+ chipModel+" Type: "+ type;
		Log.e(TAG,msg);
		return  msg;
	}

	public SvarochiDevice(String name, String chipModel, int type) {
		this.name = name;
		this.chipModel = chipModel;
		this.type = type;
	}
}
