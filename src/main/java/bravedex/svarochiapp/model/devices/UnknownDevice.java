/*
 * Device subtype whose getType always returns the fixed code 0.
 */
package bravedex.svarochiapp.model.devices;

public class UnknownDevice extends Device 
{

	@Override
	public int getType() 
	{
		return 0;
	}
}
