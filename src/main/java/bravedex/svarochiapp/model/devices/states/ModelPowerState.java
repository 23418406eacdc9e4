/*
 * Keeps one power state for a device model, starting at OFF, which can be set directly or from an
 * enum ordinal.
 */
package bravedex.svarochiapp.model.devices.states;

import com.calterex.csrmesh2.PowerState;

public class ModelPowerState extends ModelState 
{
	private PowerState state = PowerState.OFF;
	public static final String POWER_STATE_KEY = "POWER_STATE_KEY";
	
	// Sets the state from its ordinal; out-of-range values are ignored
	public void setState(int state)
	{
		if (state >= 0 && state < PowerState.values().length)
		{
			this.state = PowerState.values()[state]; 
		}
	}
	
	public void setState(PowerState state)
	{
		// Unlike the ordinal setter, this stores its argument without any check, null included.
		this.state = state; 
	}	
	
	public PowerState getState()
	{
		return state;
	}
}
