/*
 * Base activity that keeps Bluetooth on while it is in the foreground. On each resume it registers
 * for adapter state changes and checks the adapter. If the adapter is off or absent, it asks the
 * user to enable it through the system dialog. When the user agrees, or the adapter is already on,
 * it calls onBluetoothEnabled, which subclasses override. A report that Bluetooth turned off
 * reruns the check.
 */
package bravedex.svarochiapp.ota.lot.activities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import bravedex.svarochiapp.ota.lot.receivers.BluetoothStateReceiver;

public abstract class BluetoothActivity extends PermissionsActivity implements BluetoothStateReceiver.BroadcastReceiverListener 
{

	private BluetoothAdapter mBtAdapter;
	private BroadcastReceiver mBluetoothStateReceiver;



	private void checkEnableBt() 
	{
		// A missing adapter is handled like a disabled one; request code 101 routes the answer
		// back to onActivityResult.
		if (mBtAdapter == null || mBtAdapter != null && !mBtAdapter.isEnabled()) 
		{
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, 101);
		} 
		else 
		{
			onBluetoothEnabled();
		}
	}


	private void init() 
	{
		mBtAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
		mBluetoothStateReceiver = new BluetoothStateReceiver(this);
	}


	@Override
	public void onBluetoothDisabled() {
		checkEnableBt();
	}


	@Override
	public void onBluetoothEnabled() 
	{
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		switch (requestCode) 
		{
			case 101 :
			{
				// A refusal does nothing further; the check runs again on the next resume.
				if (resultCode == RESULT_OK) 
				{
					onBluetoothEnabled();
				}
			} break;
			default :
			{
				super.onActivityResult(requestCode, resultCode, data);
			} break; 
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		init();
	}


	@Override
	protected void onPause() 
	{
		super.onPause();
		// This must stay paired with the registration in onResume, because unregistering a
		// receiver that is not registered throws.
		unregisterReceiver(mBluetoothStateReceiver);
	}


	@Override
	protected void onResume() 
	{
		super.onResume();
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		registerReceiver(mBluetoothStateReceiver, filter);
		checkEnableBt();
	}
}
