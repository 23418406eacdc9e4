/*
 * Abstract base that ties a state to its device; id stays -1 until setId assigns one.
 */
package bravedex.svarochiapp.model.devices.states;

public abstract class ModelState 
{
	protected int deviceId;
	protected int id = -1;
	
	
	public int getDeviceID()
	{
		return deviceId;
	}
	
	
	public int getId()
	{
		return id;
	}
	
	
	public void setDeviceID(int deviceId)
	{
		this.deviceId = deviceId;
	}
	
	
	public void setId(int id)
	{
		this.id = id;
	}

}
