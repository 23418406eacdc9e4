package com.calterex.csrmesh2;

import android.graphics.Color;
import android.util.Base64;

import com.calterex.csrmesh2.SensorValue.SensorType;
import com.calterex.internal.mesh.client.api.model.ActuatorGetTypesRequest;
import com.calterex.internal.mesh.client.api.model.ActuatorGetValueAckRequest;
import com.calterex.internal.mesh.client.api.model.ActuatorSetValueRequest;
import com.calterex.internal.mesh.client.api.model.AssetGetStateRequest;
import com.calterex.internal.mesh.client.api.model.AssetSetStateRequest;
import com.calterex.internal.mesh.client.api.model.AttentionSetStateRequest;
import com.calterex.internal.mesh.client.api.model.BatteryGetStateRequest;
import com.calterex.internal.mesh.client.api.model.BeaconGetBeaconStatusRequest;
import com.calterex.internal.mesh.client.api.model.BeaconGetPayloadRequest;
import com.calterex.internal.mesh.client.api.model.BeaconGetTypesRequest;
import com.calterex.internal.mesh.client.api.model.BeaconProxyAddRequest;
import com.calterex.internal.mesh.client.api.model.BeaconProxyGetDevicesRequest;
import com.calterex.internal.mesh.client.api.model.BeaconProxyRemoveRequest;
import com.calterex.internal.mesh.client.api.model.BeaconSetStatusRequest;
import com.calterex.internal.mesh.client.api.model.BearerGetStateRequest;
import com.calterex.internal.mesh.client.api.model.BearerSetStateRequest;
import com.calterex.internal.mesh.client.api.model.CSRModelMessage;
import com.calterex.internal.mesh.client.api.model.ConfigDiscoverDeviceRequest;
import com.calterex.internal.mesh.client.api.model.ConfigGetInfoRequest;
import com.calterex.internal.mesh.client.api.model.ConfigGetMessageParamsRequest;
import com.calterex.internal.mesh.client.api.model.ConfigGetParametersRequest;
import com.calterex.internal.mesh.client.api.model.ConfigResetDeviceRequest;
import com.calterex.internal.mesh.client.api.model.ConfigSetDeviceIdentifierRequest;
import com.calterex.internal.mesh.client.api.model.ConfigSetMessageParamsRequest;
import com.calterex.internal.mesh.client.api.model.ConfigSetParametersRequest;
import com.calterex.internal.mesh.client.api.model.DataSendRequest;
import com.calterex.internal.mesh.client.api.model.ExtensionRequestRequest;
import com.calterex.internal.mesh.client.api.model.FirmwareGetVersionRequest;
import com.calterex.internal.mesh.client.api.model.GroupGetModelGroupidRequest;
import com.calterex.internal.mesh.client.api.model.GroupGetNumberOfModelGroupidsRequest;
import com.calterex.internal.mesh.client.api.model.GroupSetModelGroupidRequest;
import com.calterex.internal.mesh.client.api.model.IssueExtendedOpcodeMessageRequest;
import com.calterex.internal.mesh.client.api.model.LightGetStateRequest;
import com.calterex.internal.mesh.client.api.model.LightGetWhiteRequest;
import com.calterex.internal.mesh.client.api.model.LightSetColorTempRequest;
import com.calterex.internal.mesh.client.api.model.LightSetLevelRequest;
import com.calterex.internal.mesh.client.api.model.LightSetPowerLevelRequest;
import com.calterex.internal.mesh.client.api.model.LightSetRgbRequest;
import com.calterex.internal.mesh.client.api.model.LightSetWhiteRequest;
import com.calterex.internal.mesh.client.api.model.PingRequestRequest;
import com.calterex.internal.mesh.client.api.model.PowerGetStateRequest;
import com.calterex.internal.mesh.client.api.model.PowerSetStateRequest;
import com.calterex.internal.mesh.client.api.model.PowerToggleStateRequest;
import com.calterex.internal.mesh.client.api.model.SensorGetStateRequest;
import com.calterex.internal.mesh.client.api.model.SensorGetTypesRequest;
import com.calterex.internal.mesh.client.api.model.SensorReadValueRequest;
import com.calterex.internal.mesh.client.api.model.SensorSetStateRequest;
import com.calterex.internal.mesh.client.api.model.SensorWriteValueRequest;
import com.calterex.internal.mesh.client.api.model.TimeGetStateRequest;
import com.calterex.internal.mesh.client.api.model.TimeSetStateRequest;
import com.calterex.internal.mesh.client.api.model.TrackerFindRequest;
import com.calterex.internal.mesh.client.api.model.TuningGetStatsRequest;
import com.calterex.internal.mesh.client.api.model.TuningSetConfigRequest;
import com.calterex.internal.mesh.client.api.model.WatchdogSetIntervalRequest;
import com.calterex.internal.mesh_le.SecurityUtils;
import com.calterex.internal.mesh_le.BinaryUtils;
import com.calterex.internal.mesh_le.ByteUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Builds a MeshAction for each mesh model operation. Almost every builder follows the same order:
 * check the arguments, fill a REST model request with the same values, create the MeshAction from
 * the original arguments, then attach the REST request with setRestModelMessage. A few builders
 * attach no REST request, so a returned action may carry only the mesh form.
 */
public final class MeshActionFactory {
	
	/**
	 * Used to index two-constant REST enums by position. False selects index 0 and true selects
	 * index 1, so the constant meaning false must be declared first in each of those enums.
	 */
	private static int booleanToInt(final boolean v){
		return v ? 1 : 0;
	}
		
	/**
	 * Creates MeshAction by which one or more types of actuators supported by a device can be read.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param firstType
	 *            filter type - lowest type value to return
	 */
	public static MeshAction ActuatorModelApiGetTypes(final int deviceId, final SensorType firstType) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == firstType){
			throw new IllegalArgumentException("firstType cannot be null.");
		}
		
		if(firstType.ordinal() > SensorType.values().length - 1){
			throw new IllegalArgumentException("firstType cannot be bigger than " + (SensorType.values().length - 1));
		}
		
		final ActuatorGetTypesRequest restRequest = new ActuatorGetTypesRequest();
		// The REST enum is chosen by the ordinal of the SensorType, so both enums must list their
		// constants in the same order. If the REST enum is shorter, a trailing SensorType throws
		// ArrayIndexOutOfBoundsException here.
		restRequest.setFirstType(ActuatorGetTypesRequest.FirstTypeEnum.values()[firstType.ordinal()]);
	
		// The MeshAction is built from the original arguments, not from the REST request. When a
		// field is added, both must be given the same value.
		MeshAction action  = MeshAction.getActuatorTypes(deviceId, firstType);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
		
	public static MeshAction ActuatorModelApiGetValue(final int deviceId, SensorType type) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == type) {
			throw new IllegalArgumentException("type can't be null");
		}
		
		// Only the SensorType at ordinal 0 is refused; every other type is passed on by its
		// ordinal.
		if(type.ordinal() <= 0) {
			throw new IllegalArgumentException("type can't be 0 or less");
		}
		
		final ActuatorGetValueAckRequest restRequest = new ActuatorGetValueAckRequest();
		restRequest.setType(ActuatorGetValueAckRequest.TypeEnum.values()[type.ordinal()]);
		
		final MeshAction action = MeshAction.getActuatorValue(deviceId, type);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which one actuator value supported by a device can be written.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param sensor
	 *            actuator value to be written
	 * @param ack
	 *            true if acknowledged data should be sent
	 */
	public static MeshAction ActuatorModelApiSetValue(final int deviceId, final SensorValue sensor, boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == sensor){
			throw new IllegalArgumentException("Sensor cannot be null.");
		}
		
		// UNKNOWN is refused before its ordinal would be used to pick the REST type.
		if(SensorType.UNKNOWN == sensor.getType()){
			throw new IllegalArgumentException("Invalid sensor type.");
		}
		
		final ActuatorSetValueRequest restRequest = new ActuatorSetValueRequest();
		// TypeEnum is indexed by the SensorType ordinal, so the order of the two enums must match.
		restRequest.setType(ActuatorSetValueRequest.TypeEnum.values()[sensor.getType().ordinal()]);
	
		final byte[] bytes = sensor.getBytes();
		final Integer[] value = new Integer[bytes.length];
		
		for(int i = 0; i < bytes.length; i++) {
			// The cast sign-extends, so bytes above 0x7F reach the list as negative numbers. For
			// example, 0xC8 arrives as -56, not 200.
			value[i] = (int) bytes[i];
		}
		
		restRequest.setValue(Arrays.asList(value));
		
		final MeshAction action = MeshAction.setActuatorValue(deviceId, sensor, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * @param deviceId device id
	 */
	public static MeshAction AssetModelApiGetState(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final AssetGetStateRequest restRequest = new AssetGetStateRequest();
		
		final MeshAction action = MeshAction.getAssetState(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction to configure the asset state of a device.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param interval
	 *            Interval in which announce messages are sent
	 * @param sideEffects
	 *            Side effects
	 * @param toDestinationId
	 *            Destination address of the announces
	 * @param txPower
	 *            Transmit power of announces
	 * @param numAnnounces
	 * 			  Number of announces to send
	 * @param announceInterval
	 * 			  Interval between announces
	 */
	public static MeshAction AssetModelApiSetState(final int deviceId, final int interval,
			                                       final int sideEffects, final int toDestinationId,
			                                       final int txPower, final int numAnnounces, final int announceInterval) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final AssetSetStateRequest restRequest = new AssetSetStateRequest();
		restRequest.setInterval(interval);
		restRequest.setSideEffects(sideEffects);
		restRequest.setToDestinationId(toDestinationId);
		restRequest.setTxPower(txPower);
		restRequest.setNumAnnounces(numAnnounces);
		restRequest.setAnnounceInterval(announceInterval);
	
		final MeshAction action = MeshAction.setAssetState(deviceId, interval, sideEffects, toDestinationId, txPower, numAnnounces, announceInterval);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
		
	public static MeshAction AttentionModelApiSetState (final int deviceId, final boolean attention, final int interval) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// 65535 is the largest value that fits in 16 bits.
		if(interval > 65535){
			throw new IllegalArgumentException("Duration cannot be larger than 65535");
		}
				
		final AttentionSetStateRequest restRequest = new AttentionSetStateRequest();
		// true selects index 1 of AttractAttentionEnum and false selects index 0.
		restRequest.setAttractAttention(AttentionSetStateRequest.AttractAttentionEnum.values()[booleanToInt(attention)]);
		restRequest.setDuration(interval);
		
		final MeshAction action = MeshAction.setAttentionState(deviceId, attention, interval);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction BatteryModelApiGetState (final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final BatteryGetStateRequest restRequest = new BatteryGetStateRequest();
		
		final MeshAction action = MeshAction.getBatteryState(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which a Beacon Server can be queried for a beacon payload.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param first
	 *            payload type
	 */
	public static MeshAction BeaconModelApiGetBeaconPayload(final int deviceId, final BeaconType first) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == first){
			throw new IllegalArgumentException("payloadType cannot be null.");
		}
				
		final BeaconGetPayloadRequest restRequest = new BeaconGetPayloadRequest();
		restRequest.setPayloadType(BeaconGetPayloadRequest.PayloadTypeEnum.values()[first.ordinal()]);
		
		final MeshAction action = MeshAction.getBeaconPayload(deviceId, first);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which a Beacon Server can be queried for beacon types it supports.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 */
	public static MeshAction BeaconModelApiGetBeaconTypes(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
			
		final BeaconGetTypesRequest restRequest = new BeaconGetTypesRequest();

		final MeshAction action = MeshAction.getBeaconTypes(deviceId);
		action.setRestModelMessage(restRequest);

		return action;
	}
	
	public static MeshAction BeaconModelApiGetStatus(final int deviceId, final BeaconType type) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == type){
			throw new IllegalArgumentException("type cannot be null.");
		}
		
		final BeaconGetBeaconStatusRequest restRequest = new BeaconGetBeaconStatusRequest();
		restRequest.setBeaconType(BeaconGetBeaconStatusRequest.BeaconTypeEnum.values()[type.ordinal()]);
		
		final MeshAction action = MeshAction.getBeaconStatus(deviceId, type);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which beacon parameters can be modified. 
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param beaconType
	 *            beacon type
	 * @param beaconInterval 
	 * 			  time interval between consecutive beacon broadcasts, 0 to 100
	 * @param txPower
	 * 			  Tx power, -127 to 127
	 */
	public static MeshAction BeaconModelApiSetStatus(final int deviceId, final BeaconType beaconType, 
                                                     final int beaconInterval, final int meshInterval,
                                                     final int meshTime, final int txPower) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// beaconInterval is accepted from 0 to 100 inclusive.
		if (beaconInterval < 0 || beaconInterval > 100) {
			throw new IllegalArgumentException(String.format("Beacon interval must be in range of 0x%4x and 0x%4x centiseconds.", 0, 100));
		}
		
		// Beacon txPower is signed, -127 to 127, whereas ConfigModelApiSetParameters takes txPower
		// as 0 to 255.
		if(txPower < -127 || txPower > 127){
			throw new IllegalArgumentException(String.format("Beacon TX Power must be in range of 0x%4x and 0x%4x dbM.", -127, 127));
		}
		
		final BeaconSetStatusRequest restRequest = new BeaconSetStatusRequest();
		restRequest.setBeaconType(BeaconSetStatusRequest.BeaconTypeEnum.values()[beaconType.ordinal()]);
		restRequest.setBeaconInterval(beaconInterval);
		restRequest.setMeshInterval(meshInterval);
		restRequest.setMeshTime(meshTime);
		restRequest.setTXPower(txPower);
		
		final MeshAction action = MeshAction.setBeaconStatus(deviceId, beaconType, beaconInterval, meshInterval, meshTime, txPower);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction to instruct a GATT Proxy Server to start tracking specific Mesh devices.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param useFilter
	 *            filter flag
	 * @param addressCanBePrimary
	 *            address Can Be Primary flag
	 * @param deviceAddresses
	 *            IDs of devices we want to start tracking, 1 to 8 entries
	 */
	public static MeshAction BeaconProxyModelApiAddProxy(final int deviceId, final boolean useFilter, final boolean addressCanBePrimary, final int deviceAddresses[]) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// The count must stay between 1 and 8. That keeps it in the low bits, clear of the flag
		// bits 0x40 and 0x80 that are ORed in below.
		if(deviceAddresses.length < 1 || deviceAddresses.length > 8){
			throw new IllegalArgumentException(String.format("Device Addresses array is out of range 0x%4x and 0x%4x.", 1, 8));
		}
		
		final BeaconProxyAddRequest restRequest = new BeaconProxyAddRequest();
		
		// The flags are packed into the upper bits of the device count
		byte numDevices = (byte)deviceAddresses.length;
		
		// For example, three addresses with useFilter give 0x03 | 0x40 = 0x43, which is 67.
		if (useFilter) {
			numDevices |= 0x40;
		}
		if (addressCanBePrimary) {
			// The cast keeps the OR inside a byte. With 0x80 set the byte is negative, and
			// widening it for setNumDevices keeps the sign. For example, three addresses with both
			// flags give 0x03 | 0x40 | 0x80 = 0xC3, which is sent as -61 rather than 195.
			numDevices |= (byte)0x80;
		}
		
		restRequest.setNumDevices((int)numDevices);
		
		// Addresses are boxed one to one in their original order, so the list length equals the
		// count held in the low bits of numDevices.
		Integer[] rest = new Integer[deviceAddresses.length];
        for (int i = 0; i < deviceAddresses.length; i++) {
        	rest[i] = Integer.valueOf(deviceAddresses[i]);
	    }
        restRequest.setDeviceAddresses(Arrays.asList(rest));
		
		final MeshAction action = MeshAction.addBeaconProxy(deviceId, useFilter, addressCanBePrimary, deviceAddresses);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction to request a GATT Proxy Server with information about the devices it is currently tracking.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 */
	public static MeshAction BeaconProxyModelApiGetProxyDevices(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final BeaconProxyGetDevicesRequest restRequest = new BeaconProxyGetDevicesRequest();
		
		final MeshAction action = MeshAction.getBeaconProxyDevices(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction to instruct a GATT Proxy Server to stop tracking specific devices.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param useFilter
	 *            filter flag
	 * @param deviceAddresses
	 *            IDs of devices we want to stop tracking
	 */
	public static MeshAction BeaconProxyModelApiRemoveProxy(final int deviceId, final boolean useFilter, final int deviceAddresses[]) {
		ArgumentChecker.checkDeviceId(deviceId);

		final BeaconProxyRemoveRequest restRequest = new BeaconProxyRemoveRequest();
		
		// The filter flag is packed into the device count
		byte numDevices = (byte)deviceAddresses.length;
		
		// For example, two addresses with useFilter give 0x02 | 0x40 = 0x42, which is 66. Only the
		// 0x40 flag is used when removing.
		if (useFilter)
			numDevices |= 0x40;
		
		restRequest.setNumDevices((int)numDevices);
		
		// Addresses are boxed one to one in their original order.
		Integer[] rest = new Integer[deviceAddresses.length];
        for (int i = 0; i < deviceAddresses.length; i++) {
        	rest[i] = Integer.valueOf(deviceAddresses[i]);
	    }
        restRequest.setDeviceAddresses(Arrays.asList(rest));
		
		final MeshAction action = MeshAction.removeBeaconProxy(deviceId, useFilter, deviceAddresses);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction BearerModelApiGetState(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final BearerGetStateRequest restRequest = new BearerGetStateRequest();
		
		final MeshAction action = MeshAction.getBearerState(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction BearerModelApiSetState(final int deviceId, final int bearerRelay, final int bearerEnabled, final int bearerPromiscuous) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// Each bearer field is an unsigned 16-bit value, from 0 to 0xFFFF inclusive.
		if(bearerRelay < 0 || bearerRelay > 0xFFFF){
			throw new IllegalArgumentException("bearerRelayActive is a 16-bit field.");
		}
		
		if(bearerEnabled < 0 || bearerEnabled > 0xFFFF){
			throw new IllegalArgumentException("bearerEnabled is a 16-bit field.");
		}
		
		if(bearerPromiscuous < 0 || bearerPromiscuous > 0xFFFF){
			throw new IllegalArgumentException("promiscuous is a 16-bit field.");
		}
		
		final BearerSetStateRequest restRequest = new BearerSetStateRequest();
		restRequest.setBearerRelayActive(bearerRelay);
		restRequest.setBearerEnabled(bearerEnabled);
		restRequest.setBearerPromiscuous(bearerPromiscuous);
		
		final MeshAction action = MeshAction.setBearerState(deviceId, bearerRelay, bearerEnabled, bearerPromiscuous);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction ConfigModelApiDiscoverDevice(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final ConfigDiscoverDeviceRequest restRequest = new ConfigDiscoverDeviceRequest();
		
		final MeshAction action = MeshAction.discoverConfigDevice(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which configuration information about a device can be fetched.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param info
	 *            type of information to return
	 */
	public static MeshAction ConfigModelApiGetInfo(final int deviceId, final DeviceInfo info) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final ConfigGetInfoRequest restRequest = new ConfigGetInfoRequest();
		restRequest.setInfo(ConfigGetInfoRequest.InfoEnum.values()[info.ordinal()]);
		
		final MeshAction action = MeshAction.getConfigInfo(deviceId, info);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction ConfigModelApiGetMessageParameters(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final ConfigGetMessageParamsRequest restRequest = new ConfigGetMessageParamsRequest();
		
		final MeshAction action = MeshAction.getConfigMessageParams(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction ConfigModelApiGetParameters(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final ConfigGetParametersRequest restRequest = new ConfigGetParametersRequest();
		
		final MeshAction action = MeshAction.getConfigParameters(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which a device can be reset.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param resetKey
	 *            reset key
	 * @param deviceHash
	 *            hash of the device, used to sign the reset key
	 */
	public static MeshAction ConfigModelApiResetDevice(final int deviceId, final long resetKey, final byte[] deviceHash) {
		final ConfigResetDeviceRequest restRequest = new ConfigResetDeviceRequest();
		
		/* Compute the signature from the reset key and the device hash */
		final byte[] secondResetKey = new byte[8];
		// The 64-bit key fills exactly the 8-byte buffer, and 8 is also the length passed to
		// computeSignature.
		BinaryUtils.writeLong(resetKey, secondResetKey, 0, 8, true);
		
		byte[] signature = null;
		
		try {
			// Any exception from computeSignature is reported as an invalid resetKey, and the
			// original exception is not attached. A null result is reported separately below as an
			// invalid deviceHash.
			signature = SecurityUtils.computeSignature(secondResetKey, deviceHash, 8);
		} catch (final Exception e) {
			throw new IllegalArgumentException("Invalid resetKey.");
		} 
		
		if(null == signature){
			throw new IllegalArgumentException("Invalid deviceHash.");
		}
		
		final Integer[] intSig = new Integer[signature.length];
		
		for(int i = 0; i < signature.length; i++) {
			intSig[i] = (int) signature[i];
		}
		
		// The REST request carries only the computed signature, while the MeshAction below
		// receives the raw resetKey and deviceHash.
		restRequest.setSignature(Arrays.asList(intSig));
		
		final MeshAction action = MeshAction.resetConfigDevice(deviceId, resetKey, deviceHash);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which a network identifier (uNR) can be assigned to a device.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param uuid
	 *            hash of the device that will be assigned uNR 
	 * @param uNR 
	 *            final uNR of the device, 1 to 0xFFFF
	 */
	public static MeshAction ConfigModelApiSetDeviceId(final int deviceId, final long uuid, final int uNR) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// 0 is refused, so the assigned identifier ranges from 1 to 0xFFFF. This is checked
		// separately from deviceId, which addresses the device being configured.
		if(uNR < 1 || uNR > 0xFFFF){
			throw new IllegalArgumentException(String.format("Device id out of range. Must be between 0x%4x and 0x%4x.", 1, 0xFFFF));
		}
		
		final ConfigSetDeviceIdentifierRequest restRequest = new ConfigSetDeviceIdentifierRequest();
		
		byte[] identifier = new byte[8];
		// The uuid fills all 8 bytes and is sent as the device hash. Each byte is sign-extended
		// into the list, as elsewhere in this class.
		BinaryUtils.writeLong(uuid, identifier, 0, 8, true);
	
		Integer[] id = new Integer[8];
		for (int i = 0; i < 8; i++) {
			id[i] = (int) identifier[i];
		}

		restRequest.setDeviceHash(Arrays.asList(id));
		restRequest.setDeviceId(uNR);
		
		final MeshAction action = MeshAction.setConfigDeviceIdentifier(deviceId, uuid, uNR);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the message propagation parameters can be modified on a Mesh device.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param txQueueSize
	 *            maximum number of messages in a transmit queue
	 * @param relayRepeatCount
	 *            number of transmissions of a relayed messages
	 * @param deviceRepeatCount
	 *            number of transmissions of a device messages
	 */
	public static MeshAction ConfigModelApiSetMessageParameters(final int deviceId, final int txQueueSize, 
			                                                    final int relayRepeatCount, final int deviceRepeatCount) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// Each of the three values must fit in one unsigned byte, from 0 to 255.
		if (txQueueSize < 0 || relayRepeatCount < 0 || deviceRepeatCount < 0 || 
		    txQueueSize > 255 || relayRepeatCount > 255 || deviceRepeatCount > 255) {
			throw new IllegalArgumentException("All parameters must be in range 0-255");
		}
		
		final ConfigSetMessageParamsRequest restRequest = new ConfigSetMessageParamsRequest();
		
		restRequest.setTxQueueSize(txQueueSize);
		restRequest.setRelayRepeatCount(relayRepeatCount);
		restRequest.setDeviceRepeatCount(deviceRepeatCount);
				
		final MeshAction action = MeshAction.setConfigMessageParams(deviceId, txQueueSize, relayRepeatCount, deviceRepeatCount);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction to modify the general message propagation parameters of a Mesh device.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param txInterval
	 *            Interval of message transmissions
	 * @param txDuration
	 *            Duration of a single transmission
	 * @param rxDutyCycle
	 *            Duty cycle of the listening state, 0 to 255
	 * @param txPower
	 *            TX power
	 * @param ttl
	 *            maximum relay TTL field
	 */
	public static MeshAction ConfigModelApiSetParameters(final int deviceId, final int txInterval, 
                                                         final int txDuration, final int rxDutyCycle,
			                                             final int txPower, final int ttl) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// txInterval and txDuration are 16-bit; rxDutyCycle, txPower and ttl below are 8-bit. None
		// may be negative.
		if(txInterval < 0 || txInterval > 0xFFFF){
			throw new IllegalArgumentException("txInterval parameter is out of range.");
		}
		
		if(txDuration < 0 || txDuration > 0xFFFF){
			throw new IllegalArgumentException("txDuration parameter is out of range.");
		}
		
		if(rxDutyCycle < 0 || rxDutyCycle > 0xFF){
			throw new IllegalArgumentException("rxDutyCycle parameter is out of range.");
		}
		
		if(txPower < 0 || txPower > 0xFF){
			throw new IllegalArgumentException("txPower parameter is out of range.");
		}
		
		if(ttl < 0 || ttl > 0xFF){
			throw new IllegalArgumentException("timeToLive parameter is out of range.");
		}
		
		final ConfigSetParametersRequest restRequest = new ConfigSetParametersRequest();
		
		restRequest.setTxInterval(txInterval);
		restRequest.setTxDuration(txDuration);
		restRequest.setRxDutyCycle(rxDutyCycle);
		restRequest.setTxPower(txPower);
		restRequest.setTimeToLive(ttl);
		
		final MeshAction action = MeshAction.setConfigParameters(deviceId, txInterval, txDuration, rxDutyCycle, txPower, ttl);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction to send a data message to a Mesh device.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param data
	 *            Data to be sent to the device.  0 - 10 bytes
	 */
	public static MeshAction DataModelApiSendData(final int deviceId, final byte[] data) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// Up to 10 bytes are allowed, inclusive. An empty array passes and produces an empty octet
		// list.
		if (data.length > 10) {
			throw new IllegalArgumentException("Maximum data length is 10 bytes");
		}
		
		final DataSendRequest restRequest = new DataSendRequest();
		Integer[] arrayToSend = new Integer[data.length];
		for (int i = 0; i < data.length; i++) {
			arrayToSend[i] = (int) data[i];
		}
		restRequest.setDataOctets(Arrays.asList(arrayToSend));
		
		final MeshAction action = MeshAction.sendData(deviceId, data);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * No REST request is built, so the returned action has no REST model message attached.
	 */
	public static MeshAction DiagnosticModelApiGetStats(final int deviceId, final int part) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		return MeshAction.getDiagnosticStats(deviceId, part);
	}
	
	/**
	 * There is no device id parameter. Only the provider code, the 16-bit proposedOpcode and the
	 * 8-bit reason are checked, and no REST model message is attached.
	 */
	public static MeshAction ExtensionModelApiNotifyConflict(final String providerCode, final int proposedOpcode, final int reason) {
		if(null == providerCode) {
			throw new IllegalArgumentException("providerCode can't be null.");
		}
		
		if(proposedOpcode < 0 || proposedOpcode > 0xFFFF) {
			throw new IllegalArgumentException("proposedOpcode value must be between 0 and 0xFFFF");
		}
		
		if(reason < 0 || reason > 0xFF) {
			throw new IllegalArgumentException("Reason value must be between 0 and 0xFF");
		}
		
		return MeshAction.createExtensionSendMessage(providerCode, proposedOpcode, reason);
	}	
	
	/**
	 * @return null if the provider code could not be hashed
	 */
	public static MeshAction ExtensionModelApiRequestExtension(final String providerCode, final int proposedOpcode, final int range) {
		if(null == providerCode){
			throw new IllegalArgumentException("providerCode value can't be null.");
		}
		
		// Check if proposedOpcode is between 0x0000 and 0xFFFF
		if (proposedOpcode < 0 || proposedOpcode > 0xFFFF) {
			throw new IllegalArgumentException("proposedOpcode value must be between 0 and 0xFFFF");
		}
		
		// Check if range is between 0x00 and 0x7f
		if (range < 0 || range > 0x7F) {
			throw new IllegalArgumentException("range value must be between 0 and 127");
		}
		
		// If the provider code cannot be hashed, the method returns null instead of throwing.
		// Callers must check the result before using it.
		final byte extensionHash[] = SecurityUtils.hashProviderCode(providerCode);
		
		if(null == extensionHash){
			return null;
		}
		
		final ExtensionRequestRequest restRequest = new ExtensionRequestRequest();
		
		// Each hash byte is sign-extended into the list.
		Integer hash[] = new Integer[extensionHash.length];
		for (int i = 0; i < extensionHash.length; i++) {
			hash[i] = (int)extensionHash[i];
		}

		restRequest.setExtensionHash(Arrays.asList(hash));
		restRequest.setProposedOpCode(proposedOpcode);
		restRequest.setRange(range);
		
		final MeshAction action = MeshAction.createExtensionRequest(providerCode, proposedOpcode, range);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction ExtensionModelApiSendMessage(final int destinationDevice, final int opcode, final byte[] data) {
		ArgumentChecker.checkDeviceId(destinationDevice);
		
		if(null == data){
			throw new IllegalArgumentException("data can't be null.");
		}
		
		// Up to 10 bytes are allowed, inclusive, and an empty payload is accepted.
		if(data.length > 10) {
			throw new IllegalArgumentException("data length must be lower than 10");
		}
		
		// The opcode is a single unsigned byte here, unlike the 16-bit proposedOpcode of an
		// extension request.
		if (opcode < 0x00 || opcode > 0xFF) {
			throw new IllegalArgumentException("Opcode must be between 0x00 and 0xFF");
		}
		
		final IssueExtendedOpcodeMessageRequest restRequest = new IssueExtendedOpcodeMessageRequest();
		
		// opcode is already limited to 0x00..0xFF above, so this mask never changes it.
		restRequest.setOpcode(0xFFFF & opcode);
		
		// The payload is sent as one unbroken Base64 string, not as a list of integers. For
		// example, bytes 0x01 0x02 0x03 become "AQID".
		final String b64data = Base64.encodeToString(data, Base64.NO_WRAP);
		
		restRequest.setPayload(b64data);
		
		final MeshAction action = MeshAction.createSendMessage(destinationDevice, opcode, data);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction FirmwareModelApiGetVersionInfo(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final FirmwareGetVersionRequest restRequest = new FirmwareGetVersionRequest();
		
		final MeshAction action = MeshAction.getFirmwareVersion(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * No REST request is built, so the returned action has no REST model message attached.
	 */
	public static MeshAction FirmwareModelApiSetUpdateRequired(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		return MeshAction.firmwareUpdateRequired(deviceId);
	}
	
	public static MeshAction GroupModelApiGetModelGroupId(final int deviceId, final int model, final int groupIndex) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(model < 0 || model > 0xFF) {
			throw new IllegalArgumentException("model field range is 0 to 255");
		}
		
		if(groupIndex < 0 || groupIndex > 0xFF) {
			throw new IllegalArgumentException("groupIndex field range is 0 to 255");
		}
		
		final GroupGetModelGroupidRequest restRequest = new GroupGetModelGroupidRequest();
		
		restRequest.setModel(model);
		restRequest.setGroupIndex(groupIndex);
		
		final MeshAction action = MeshAction.getModelGroupId(deviceId, model, groupIndex);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction GroupModelApiGetNumberOfModelGroupIds(final int deviceId, final int model) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(model < 0 || model > 0xFF) {
			throw new IllegalArgumentException("model field range is 0 to 255");
		}
		
		final GroupGetNumberOfModelGroupidsRequest restRequest = new GroupGetNumberOfModelGroupidsRequest();
		
		restRequest.setModel(model);
		
		final MeshAction action = MeshAction.getNumberOfModelGroupIds(deviceId, model);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction GroupModelApiSetModelGroupId(final int deviceId, final int model, final int groupIndex, final int instance, final int groupId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(model < 0 || model > 0xFF) {
			throw new IllegalArgumentException("model field range is 0 to 255");
		}
		
		if(groupIndex < 0 || groupIndex > 0xFF) {
			throw new IllegalArgumentException("groupIndex field range is 0 to 255");
		}
		
		if(instance < 0 || instance > 0xFF) {
			throw new IllegalArgumentException("instance field range is 0 to 255");
		}
		
		if(groupId < 0 || groupId > 0xFFFF) {
			throw new IllegalArgumentException("groupId field range is 0 to 65535");
		}
		
		final GroupSetModelGroupidRequest restRequest = new GroupSetModelGroupidRequest();
		
		restRequest.setModel(model);
		restRequest.setGroupIndex(groupIndex);
		restRequest.setInstance(instance);
		restRequest.setGroupId(groupId);
		
		final MeshAction action = MeshAction.setModelGroupId(deviceId, model, groupIndex, instance, groupId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * The transfer parameters are passed on unchecked, and no REST model message is attached.
	 */
	public static MeshAction LargeObjectTransferModelApiAnnounce (final int deviceId, final int external_object_id, final int total_length,
			                                                      final int chunk_size, final int chunk_timeout, final int total_timeout) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		return MeshAction.announceLargeObjectTransfer(deviceId, external_object_id, total_length, chunk_size, chunk_timeout, total_timeout);
	}
	
	/**
	 * Creates MeshAction by which the current state of a light can be fetched.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 */
	public static MeshAction LightModelApiGetState(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final LightGetStateRequest restRequest = new LightGetStateRequest();
			
		final MeshAction action = MeshAction.getLightState(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction LightModelApiGetWhite(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final LightGetWhiteRequest restRequest = new LightGetWhiteRequest();
	
		final MeshAction action = MeshAction.getLightWhite(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction LightModelApiSetColorTemperature(final int deviceId, final int level, final int duration) {
		// Both duration and colour temperature are unsigned 16-bit values, from 0 to 65535.
		if(duration < 0 || duration > 0xFFFF) {
			throw new IllegalArgumentException("duration field range is 0 to 65535");
		}
		
		if(level < 0 || level > 0xFFFF) {
			throw new IllegalArgumentException("colorTemperature field range is 0 to 65535");
		}
		
		final LightSetColorTempRequest restRequest = new LightSetColorTempRequest();
		
		restRequest.setColorTemperature(level);
		restRequest.setTempDuration(duration);
		
		final MeshAction action = MeshAction.setLightColorTemp(deviceId, level, duration);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the lightness of a light can be set.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param level
	 *            0-255 refers to light power level
	 * @param ack
	 *            correctly delivered?
	 */
	public static MeshAction LightModelApiSetLevel(final int deviceId, final int level, final boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// The level is a single unsigned byte, from 0 to 255.
		if(level < 0 || level > 0xFF){
			throw new IllegalArgumentException("Level must be between 0 and 255");
		}
	
		final LightSetLevelRequest restRequest = new LightSetLevelRequest();
	
		restRequest.setLevel(level);
		
		final MeshAction action = MeshAction.setLightLevel(deviceId, level, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the different power levels of a light can be defined for a 
	 * target mesh device.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param powerState
	 *            ON/OFF power state
	 * @param levelOn
	 *            Level that defines the power state of the ON state of the light
	 * @param levelOnDuration
	 *            Time for the transition to the ON state
	 * @param sustain
	 *            Time for sustaining the ON state
	 * @param decay
	 *            Time for decay to OFF state
	 * @param ack
	 *            correctly delivered?
	 */
	public static MeshAction LightModelApiSetPowerLevel(final int deviceId, final PowerState powerState, final int levelOn, final int levelOnDuration, 
                                                        final int sustain, final int decay, final boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == powerState) {
			throw new IllegalArgumentException("powerState can't be null.");
		}
		
		// levelOn is 8-bit; the three timing values below are 16-bit.
		if(levelOn < 0 || levelOn > 0xFF) {
			throw new IllegalArgumentException("level field range is 0 to 255");
		}
		
		if(levelOnDuration < 0 || levelOnDuration > 0xFFFF) {
			throw new IllegalArgumentException("duration field range is 0 to 65535");
		}
		
		if(sustain < 0 || sustain > 0xFFFF) {
			throw new IllegalArgumentException("sustain field range is 0 to 65535");
		}
		
		if(decay < 0 || decay > 0xFFFF) {
			throw new IllegalArgumentException("decay field range is 0 to 65535");
		}
		
		final LightSetPowerLevelRequest restRequest = new LightSetPowerLevelRequest();
		
		// PowerEnum is indexed by the PowerState ordinal, so both enums must keep the same
		// constant order.
		restRequest.setPower(LightSetPowerLevelRequest.PowerEnum.values()[powerState.ordinal()]);
		restRequest.setLevel(levelOn);
		restRequest.setLevelDuration(levelOnDuration);
		restRequest.setSustain(sustain);
		restRequest.setDecay(decay);
		
		final MeshAction action = MeshAction.setLightPowerLevel(deviceId, powerState, levelOn, levelOnDuration, sustain, decay, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the color on a Mesh light device can be set. See android.graphics.Color.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param color
	 *            ARGB color, alpha is sent as the level
	 * @param colorDuration 
	 * 			  Time to achieve the colour change
	 * @param ack
	 *            correctly delivered?
	 */
	public static MeshAction LightModelApiSetRgb(final int deviceId, final int color, final int colorDuration, final boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(colorDuration < 0 || colorDuration > 0xFFFF) {
			throw new IllegalArgumentException("colorDuration field range is 0 to 65535");
		}
		
		// Color splits the packed ARGB int into four channels of 0 to 255 each, so color needs no
		// range check; the alpha channel is sent as the level. For example, 0x80FF8000 gives level
		// 128, red 255, green 128 and blue 0.
		final int a = Color.alpha(color);
		final int r = Color.red(color);
		final int g = Color.green(color);
		final int b = Color.blue(color);
		
		final LightSetRgbRequest restRequest = new LightSetRgbRequest();
		
		restRequest.setLevel(a);
		restRequest.setRed(r);
		restRequest.setGreen(g);
		restRequest.setBlue(b);
		restRequest.setColorDuration(colorDuration);
		
		final MeshAction action = MeshAction.setLightRgb(deviceId, color, colorDuration, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction LightModelApiSetWhite(final int deviceId, final int level, final int duration, final boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// level is 8-bit and duration is 16-bit, matching LightModelApiSetPowerLevel.
		if(level < 0 || level > 0xFF) {
			throw new IllegalArgumentException("level field range is 0 to 255");
		}
		
		if(duration < 0 || duration > 0xFFFF) {
			throw new IllegalArgumentException("duration field range is 0 to 65535");
		}
		
		final LightSetWhiteRequest restRequest = new LightSetWhiteRequest();
		
		restRequest.setLevel(level);
		restRequest.setDuration(duration);
		
		final MeshAction action = MeshAction.setLightWhite(deviceId, level, duration, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction PingModelApiRequest(final int deviceId, final byte[] data, final int rspTtl) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// The ping payload must be 1 to 4 bytes; both null and empty arrays are refused.
		if(null == data || data.length == 0 || data.length > 4) {
			throw new IllegalArgumentException("Invalid data field. Max data length is 4");
		}
		
		if(rspTtl < 0 || rspTtl > 0xFF) {
			throw new IllegalArgumentException("rspTTL must be between 0 and 255");
		}
		
		final PingRequestRequest restRequest = new PingRequestRequest();
		
		final Integer[] integerData = new Integer[data.length];
		
		for(int i = 0; i < data.length; i++) {
			// Bytes above 0x7F are sign-extended into negative list entries.
			integerData[i] = (int) data[i];
		}
		
		restRequest.setArbitraryData(Arrays.asList(integerData));
		restRequest.setRspTTl(rspTtl);
		
		final MeshAction action = MeshAction.requestPing(deviceId, data, rspTtl);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the power state on a Mesh device can be fetched.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 */
	public static MeshAction PowerModelApiGetState(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final PowerGetStateRequest restRequest = new PowerGetStateRequest();
		
		final MeshAction action = MeshAction.getPowerState(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the power state on a Mesh device can be set.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param powerState
	 *            power state
	 * @param ack
	 *            correctly delivered?
	 */
	public static MeshAction PowerModelApiSetState(final int deviceId, final PowerState powerState, final boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == powerState) {
			// This null check throws IllegalStateException, not the IllegalArgumentException used
			// by the other checks in this class. A caller catching only IllegalArgumentException
			// will not catch it.
			throw new IllegalStateException("state can't be null.");
		}
		
		final PowerSetStateRequest restRequest = new PowerSetStateRequest();
	
		// StateEnum is indexed by the PowerState ordinal, so both enums must keep the same
		// constant order.
		restRequest.setState(PowerSetStateRequest.StateEnum.values()[powerState.ordinal()]);
		
		final MeshAction action = MeshAction.setPowerState(deviceId, powerState, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the power state on a Mesh device can be toggled.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param ack
	 *            correctly delivered?
	 */
	public static MeshAction PowerModelApiToggleState(final int deviceId, final boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final PowerToggleStateRequest restRequest = new PowerToggleStateRequest();
	
		final MeshAction action = MeshAction.togglePowerState(deviceId, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the current state of the Sensor on
	 * a mesh device can be fetched.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param sensorType
	 *            sensorType of a sensor
	 */
	public static MeshAction SensorModelApiGetState(final int deviceId, SensorType sensorType) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == sensorType) {
			throw new IllegalArgumentException("sensorType can't be null");
		}
		
		final SensorGetStateRequest restRequest = new SensorGetStateRequest();
		// TypeEnum is indexed by the SensorType ordinal.
		restRequest.setType(SensorGetStateRequest.TypeEnum.values()[sensorType.ordinal()]);
		
		final MeshAction action = MeshAction.getSensorState(deviceId, sensorType);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which one or more types of sensors supported by a device can be read.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param firstType
	 *            filter type - lowest type value to return
	 */
	public static MeshAction SensorModelApiGetTypes(final int deviceId, final SensorType firstType) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == firstType){
			throw new IllegalArgumentException("firstType cannot be null.");
		}
				
		final SensorGetTypesRequest restRequest = new SensorGetTypesRequest();
		// FirstTypeEnum is indexed by the SensorType ordinal, so the order of the two enums must
		// match.
		restRequest.setFirstType(SensorGetTypesRequest.FirstTypeEnum.values()[firstType.ordinal()]);
	
		final MeshAction action = MeshAction.getSensorTypes(deviceId, firstType);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which one, or potentially two, sensor values of a device can be read.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param firstType
	 *            first sensor type to be read
	 * @param secondType 
	 * 			  second sensor type to be read, may be null
	 */
	public static MeshAction SensorModelApiGetValue(final int deviceId, SensorType firstType, SensorType secondType) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(firstType == null) {
			throw new IllegalArgumentException("type1 cannot be null.");
		}
		
		// secondType may be null; only a non-null UNKNOWN is refused.
		if(SensorType.UNKNOWN == firstType || (secondType != null && SensorType.UNKNOWN == secondType)){
			throw new IllegalArgumentException("Invalid sensor type.");
		}
		
		final SensorReadValueRequest restRequest = new SensorReadValueRequest();
		restRequest.setType(SensorReadValueRequest.TypeEnum.values()[firstType.ordinal()]);
		
		// Type2 is set only when a second type is given, so a single-value read leaves it unset.
		if(null != secondType) {
			restRequest.setType2(SensorReadValueRequest.Type2Enum.values()[secondType.ordinal()]);
		}
		
		final MeshAction action = MeshAction.readSensorValue(deviceId, firstType, secondType);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the Sensor can be configured to repeatedly send sensor readings.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param sensorType
	 *            sensorType of a sensor
	 * @param repeatInterval 
	 * 			  Interval in which sensor values are repeatedly sent
	 */
	public static MeshAction SensorModelApiSetState(final int deviceId, final SensorType sensorType, final int repeatInterval) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == sensorType) {
			throw new IllegalArgumentException("sensorType can't be null");
		}
		
		final SensorSetStateRequest restRequest = new SensorSetStateRequest();
		// repeatInterval is copied without a range check.
		restRequest.setType(SensorSetStateRequest.TypeEnum.values()[sensorType.ordinal()]);
		restRequest.setRepeatInterval(repeatInterval);
		
		final MeshAction action = MeshAction.setSensorState(deviceId, sensorType, repeatInterval);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which one or two sensor values supported by a device can be written.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param sensor1
	 *            first sensor value to be written
	 * @param sensor2
	 *            second sensor value to be written, may be null
	 * @param ack
	 *            true if acknowledged data should be sent
	 */
	public static MeshAction SensorModelApiSetValue(final int deviceId, final SensorValue sensor1, final SensorValue sensor2, boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		if(null == sensor1){
			throw new IllegalArgumentException("sensor1 cannot be null.");
		}
		
		if(SensorType.UNKNOWN == sensor1.getType()){
			throw new IllegalArgumentException("Invalid sensor1 type.");
		}
			
		final SensorWriteValueRequest restRequest = new SensorWriteValueRequest();
		restRequest.setType(SensorWriteValueRequest.TypeEnum.values()[sensor1.getType().ordinal()]);
	
		byte[] bytes = sensor1.getBytes();
		Integer[] value1 = new Integer[bytes.length];
		
		// Each value byte is sign-extended, so 0xFF reaches the list as -1.
		for(int i = 0; i < bytes.length; i++) {
			value1[i] = (int) bytes[i];
		}
		
		restRequest.setValue(Arrays.asList(value1));
		
		// The second value is optional; type2 and value2 stay unset when sensor2 is null.
		if(null != sensor2){
			restRequest.setType2(SensorWriteValueRequest.Type2Enum.values()[sensor2.getType().ordinal()]);
			
			byte[] bytes2 = sensor2.getBytes();
			Integer[] value2 = new Integer[bytes2.length];
			
			for(int i = 0; i < bytes2.length; i++) {
				value2[i] = (int) bytes2[i];
			}
			
			restRequest.setValue2(Arrays.asList(value2));
		}
		
		final MeshAction action = MeshAction.writeSensorValue(deviceId, sensor1, sensor2, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the current time can be read.
	 * 
	 * @param deviceId
	 *            ID of the target device
	 */
	public static MeshAction TimeModelApiGetState(final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final TimeGetStateRequest restRequest = new TimeGetStateRequest();
		
		final MeshAction action = MeshAction.getTimeState(deviceId);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * Creates MeshAction by which the Time Server can be configured to publish reports of its clock. 
	 * 
	 * @param deviceId
	 *            ID of the target device
	 * @param interval
	 *            Time interval in which published messages are sent
	 */
	public static MeshAction TimeModelApiSetState(final int deviceId, final int interval) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// Only negative intervals are refused; there is no upper limit.
		if(interval < 0){
			throw new IllegalArgumentException("timeInterval can't be negative.");
		}
				
		final TimeSetStateRequest restRequest = new TimeSetStateRequest();
		
		restRequest.setInterval(interval);
		
		final MeshAction action = MeshAction.setTimeState(deviceId, interval);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	/**
	 * No REST request is built, so the returned action has no REST model message attached.
	 */
	public static MeshAction TrackerModelApiClearCache (final int deviceId) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		return MeshAction.clearTrackerCache(deviceId);
	}
	
	public static MeshAction TrackerModelApiFind (final int deviceId, final int assetNR) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final TrackerFindRequest restRequest = new TrackerFindRequest();
		// assetNR is copied as the asset device id without the range check applied to deviceId.
		restRequest.setAssetDeviceId(assetNR);
		
		final MeshAction action = MeshAction.findTracker(deviceId, assetNR);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction TuningModelApiGetStats (final int deviceId, final int part) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// Because negative parts are refused, the sign bit of the 32-bit value written below is
		// always 0.
		if(part < 0){
			throw new IllegalArgumentException("part cannot be negative.");
		}
		
		final TuningGetStatsRequest restRequest = new TuningGetStatsRequest();
		
		final byte[] payload = new byte[4];
		// part is written to exactly 4 bytes and sent as the missing-reply-parts list, with each
		// byte sign-extended.
		BinaryUtils.writeInt(part, payload, 0, 4, false);
		
		final Integer[] request = new Integer[4];
		
		for(int i = 0; i < 4; i++) {
			request[i] = (int) payload[i];
		}
		
		restRequest.setMissingReplyParts(Arrays.asList(request));
		
		final MeshAction action = MeshAction.getTuningStats(deviceId, part);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction TuningModelApiSetConfig (final int deviceId, final int hiTxNr, final int loTxNr, final int trafficsTxNr, 
			                                          final int goal, final int hiGoal, final int scanDuty, final boolean ack) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		// The tuning values are copied without range checks, and the MeshAction receives the same
		// values.
		final TuningSetConfigRequest restRequest = new TuningSetConfigRequest();
		restRequest.setNumeratorHighTrafficNeighRatio(hiTxNr);
		restRequest.setNumeratorNormalTrafficNeighRatio(loTxNr);
		restRequest.setDenominatorTrafficNeighRatio(trafficsTxNr);
		restRequest.setNormalGoalValue(goal);
		restRequest.setHighGoalValue(hiGoal);
		restRequest.setCurrentScanDutyCycle(scanDuty);
		// false selects index 0 and true selects index 1 of AckRequestEnum.
		restRequest.setAckRequest(TuningSetConfigRequest.AckRequestEnum.values()[booleanToInt(ack)]);
		
		final MeshAction action = MeshAction.setTuningConfig(deviceId, hiTxNr, loTxNr, trafficsTxNr, goal, hiGoal, scanDuty, ack);
		action.setRestModelMessage(restRequest);
		
		return action;
	}
	
	public static MeshAction WatchdogModelApiSetInterval(final int deviceId, final int interval, final int activeAfterTime) {
		ArgumentChecker.checkDeviceId(deviceId);
		
		final WatchdogSetIntervalRequest restRequest = new WatchdogSetIntervalRequest();
	
		// Both interval and activeAfterTime are copied without range checks.
		restRequest.setInterval(interval);
		restRequest.setActiveAfterTime(activeAfterTime);
	
		final MeshAction action = MeshAction.setWatchdogInterval(deviceId, interval, activeAfterTime);
		action.setRestModelMessage(restRequest);
		
		return action;
	}

	/**
	 * Rebuilds the MeshAction that a REST model message describes, as the builder of that model
	 * operation would make it for deviceId. Messages from the cloud are always acknowledged.
	 * 
	 * @throws IllegalArgumentException for a message that no builder makes or that lacks what
	 *            its builder needs (reset and extension-request messages hold only hashes)
	 */
	public static MeshAction fromModelMessage(final int deviceId, final CSRModelMessage message) {
		if (message instanceof ActuatorGetTypesRequest) {
			return ActuatorModelApiGetTypes(deviceId, SensorType.values()[((ActuatorGetTypesRequest) message).getFirstType().ordinal()]);
		} else if (message instanceof ActuatorGetValueAckRequest) {
			return ActuatorModelApiGetValue(deviceId, SensorType.values()[((ActuatorGetValueAckRequest) message).getType().ordinal()]);
		} else if (message instanceof ActuatorSetValueRequest) {
			final ActuatorSetValueRequest request = (ActuatorSetValueRequest) message;
			final SensorValue sensor = new SensorValue(SensorType.values()[request.getType().ordinal()]);
			sensor.setValueData(toBytes(request.getValue(), true));
			return ActuatorModelApiSetValue(deviceId, sensor, true);
		} else if (message instanceof AssetGetStateRequest) {
			return AssetModelApiGetState(deviceId);
		} else if (message instanceof AssetSetStateRequest) {
			final AssetSetStateRequest request = (AssetSetStateRequest) message;
			return AssetModelApiSetState(deviceId, request.getInterval(), request.getSideEffects(), request.getToDestinationId(),
					request.getTxPower(), request.getNumAnnounces(), request.getAnnounceInterval());
		} else if (message instanceof AttentionSetStateRequest) {
			final AttentionSetStateRequest request = (AttentionSetStateRequest) message;
			return AttentionModelApiSetState(deviceId, request.getAttractAttention().ordinal() == 1, request.getDuration());
		} else if (message instanceof BatteryGetStateRequest) {
			return BatteryModelApiGetState(deviceId);
		} else if (message instanceof BeaconGetPayloadRequest) {
			return BeaconModelApiGetBeaconPayload(deviceId, BeaconType.values()[((BeaconGetPayloadRequest) message).getPayloadType().ordinal()]);
		} else if (message instanceof BeaconGetTypesRequest) {
			return BeaconModelApiGetBeaconTypes(deviceId);
		} else if (message instanceof BeaconGetBeaconStatusRequest) {
			return BeaconModelApiGetStatus(deviceId, BeaconType.values()[((BeaconGetBeaconStatusRequest) message).getBeaconType().ordinal()]);
		} else if (message instanceof BeaconSetStatusRequest) {
			final BeaconSetStatusRequest request = (BeaconSetStatusRequest) message;
			return BeaconModelApiSetStatus(deviceId, BeaconType.values()[request.getBeaconType().ordinal()], request.getBeaconInterval(),
					request.getMeshInterval(), request.getMeshTime(), request.getTXPower());
		} else if (message instanceof BeaconProxyGetDevicesRequest) {
			return BeaconProxyModelApiGetProxyDevices(deviceId);
		} else if (message instanceof BearerGetStateRequest) {
			return BearerModelApiGetState(deviceId);
		} else if (message instanceof BearerSetStateRequest) {
			final BearerSetStateRequest request = (BearerSetStateRequest) message;
			return BearerModelApiSetState(deviceId, request.getBearerRelayActive(), request.getBearerEnabled(), request.getBearerPromiscuous());
		} else if (message instanceof ConfigDiscoverDeviceRequest) {
			return ConfigModelApiDiscoverDevice(deviceId);
		} else if (message instanceof ConfigGetInfoRequest) {
			return ConfigModelApiGetInfo(deviceId, DeviceInfo.values()[((ConfigGetInfoRequest) message).getInfo().ordinal()]);
		} else if (message instanceof ConfigGetMessageParamsRequest) {
			return ConfigModelApiGetMessageParameters(deviceId);
		} else if (message instanceof ConfigGetParametersRequest) {
			return ConfigModelApiGetParameters(deviceId);
		} else if (message instanceof ConfigSetDeviceIdentifierRequest) {
			final ConfigSetDeviceIdentifierRequest request = (ConfigSetDeviceIdentifierRequest) message;
			final byte[] hash = toBytes(request.getDeviceHash(), false);
			return ConfigModelApiSetDeviceId(deviceId, ByteUtils.readLong(hash, 0, hash.length, true), request.getDeviceId());
		} else if (message instanceof ConfigSetMessageParamsRequest) {
			final ConfigSetMessageParamsRequest request = (ConfigSetMessageParamsRequest) message;
			return ConfigModelApiSetMessageParameters(deviceId, request.getTxQueueSize(), request.getRelayRepeatCount(), request.getDeviceRepeatCount());
		} else if (message instanceof ConfigSetParametersRequest) {
			final ConfigSetParametersRequest request = (ConfigSetParametersRequest) message;
			return ConfigModelApiSetParameters(deviceId, request.getTxInterval(), request.getTxDuration(), request.getRxDutyCycle(),
					request.getTxPower(), request.getTimeToLive());
		} else if (message instanceof DataSendRequest) {
			return DataModelApiSendData(deviceId, toBytes(((DataSendRequest) message).getDataOctets(), false));
		} else if (message instanceof FirmwareGetVersionRequest) {
			return FirmwareModelApiGetVersionInfo(deviceId);
		} else if (message instanceof GroupGetModelGroupidRequest) {
			final GroupGetModelGroupidRequest request = (GroupGetModelGroupidRequest) message;
			return GroupModelApiGetModelGroupId(deviceId, request.getModel(), request.getGroupIndex());
		} else if (message instanceof GroupGetNumberOfModelGroupidsRequest) {
			return GroupModelApiGetNumberOfModelGroupIds(deviceId, ((GroupGetNumberOfModelGroupidsRequest) message).getModel());
		} else if (message instanceof GroupSetModelGroupidRequest) {
			final GroupSetModelGroupidRequest request = (GroupSetModelGroupidRequest) message;
			return GroupModelApiSetModelGroupId(deviceId, request.getModel(), request.getGroupIndex(), request.getInstance(), request.getGroupId());
		} else if (message instanceof IssueExtendedOpcodeMessageRequest) {
			final IssueExtendedOpcodeMessageRequest request = (IssueExtendedOpcodeMessageRequest) message;
			return ExtensionModelApiSendMessage(deviceId, request.getOpcode(), Base64.decode(request.getPayload(), Base64.NO_WRAP));
		} else if (message instanceof LightGetStateRequest) {
			return LightModelApiGetState(deviceId);
		} else if (message instanceof LightGetWhiteRequest) {
			return LightModelApiGetWhite(deviceId);
		} else if (message instanceof LightSetColorTempRequest) {
			final LightSetColorTempRequest request = (LightSetColorTempRequest) message;
			return LightModelApiSetColorTemperature(deviceId, request.getColorTemperature(), request.getTempDuration());
		} else if (message instanceof LightSetLevelRequest) {
			return LightModelApiSetLevel(deviceId, ((LightSetLevelRequest) message).getLevel(), true);
		} else if (message instanceof LightSetPowerLevelRequest) {
			final LightSetPowerLevelRequest request = (LightSetPowerLevelRequest) message;
			return LightModelApiSetPowerLevel(deviceId, PowerState.values()[request.getPower().ordinal()], request.getLevel(),
					request.getLevelDuration(), request.getSustain(), request.getDecay(), true);
		} else if (message instanceof LightSetRgbRequest) {
			final LightSetRgbRequest request = (LightSetRgbRequest) message;
			return LightModelApiSetRgb(deviceId, Color.argb(request.getLevel(), request.getRed(), request.getGreen(), request.getBlue()),
					request.getColorDuration(), true);
		} else if (message instanceof LightSetWhiteRequest) {
			final LightSetWhiteRequest request = (LightSetWhiteRequest) message;
			return LightModelApiSetWhite(deviceId, request.getLevel(), request.getDuration(), true);
		} else if (message instanceof PingRequestRequest) {
			final PingRequestRequest request = (PingRequestRequest) message;
			return PingModelApiRequest(deviceId, toBytes(request.getArbitraryData(), false), request.getRspTTl());
		} else if (message instanceof PowerGetStateRequest) {
			return PowerModelApiGetState(deviceId);
		} else if (message instanceof PowerSetStateRequest) {
			return PowerModelApiSetState(deviceId, PowerState.values()[((PowerSetStateRequest) message).getState().ordinal()], true);
		} else if (message instanceof PowerToggleStateRequest) {
			return PowerModelApiToggleState(deviceId, true);
		} else if (message instanceof SensorGetStateRequest) {
			return SensorModelApiGetState(deviceId, SensorType.values()[((SensorGetStateRequest) message).getType().ordinal()]);
		} else if (message instanceof SensorGetTypesRequest) {
			return SensorModelApiGetTypes(deviceId, SensorType.values()[((SensorGetTypesRequest) message).getFirstType().ordinal()]);
		} else if (message instanceof SensorSetStateRequest) {
			final SensorSetStateRequest request = (SensorSetStateRequest) message;
			return SensorModelApiSetState(deviceId, SensorType.values()[request.getType().ordinal()], request.getRepeatInterval());
		} else if (message instanceof TimeGetStateRequest) {
			return TimeModelApiGetState(deviceId);
		} else if (message instanceof TimeSetStateRequest) {
			return TimeModelApiSetState(deviceId, ((TimeSetStateRequest) message).getInterval());
		} else if (message instanceof TrackerFindRequest) {
			return TrackerModelApiFind(deviceId, ((TrackerFindRequest) message).getAssetDeviceId());
		} else if (message instanceof TuningGetStatsRequest) {
			final byte[] part = toBytes(((TuningGetStatsRequest) message).getMissingReplyParts(), false);
			return TuningModelApiGetStats(deviceId, ByteUtils.readInt(part, 0, part.length, false));
		} else if (message instanceof TuningSetConfigRequest) {
			final TuningSetConfigRequest request = (TuningSetConfigRequest) message;
			return TuningModelApiSetConfig(deviceId, request.getNumeratorHighTrafficNeighRatio(), request.getNumeratorNormalTrafficNeighRatio(),
					request.getDenominatorTrafficNeighRatio(), request.getNormalGoalValue(), request.getHighGoalValue(),
					request.getCurrentScanDutyCycle(), request.getAckRequest().ordinal() == 1);
		} else if (message instanceof WatchdogSetIntervalRequest) {
			final WatchdogSetIntervalRequest request = (WatchdogSetIntervalRequest) message;
			return WatchdogModelApiSetInterval(deviceId, request.getInterval(), request.getActiveAfterTime());
		}
		throw new IllegalArgumentException("No MeshAction for model message " + (message == null ? null : message.getClass().getSimpleName()));
	}

	/** The low 8 bits of each value, optionally in reverse order. */
	private static byte[] toBytes(final List<Integer> values, final boolean reverse) {
		final byte[] bytes = new byte[values.size()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[reverse ? bytes.length - 1 - i : i] = (byte) (int) values.get(i);
		}
		return bytes;
	}
}
