package com.calterex.csrmesh2;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.calterex.internal.mesh_le.ByteUtils;
import com.calterex.internal.mesh_le.KeyStore2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class representing a mesh action, consisting of a set of named parameters.
 */
public class MeshAction implements Parcelable
{
	/**
	 * This is the only field besides the parameters that is written to a parcel.
	 */
	private String description;
	/**
	 * Insertion-ordered so that serialization emits parameters in the order they were put. The
	 * constructor always puts deviceID first and opcode second.
	 */
	private LinkedHashMap<String, byte[]> parameters = new LinkedHashMap<String, byte[]>();	
	/**
	 * Optional range per parameter name. It is set only by the four-argument addParameter, read by
	 * getParameters, and never written to a parcel.
	 */
	HashMap<String, Pair<Integer, Integer>> ranges = new HashMap<String, Pair<Integer, Integer>>();
		
	private boolean acknowledged;
	
	private Object restModelMessage;
			
	/**
	 * Returns null until setRestModelMessage is called.
	 */
	protected Object getRestModelMessage() 
	{
		return restModelMessage;
	}

	/**
	 * Returns whether the action is acknowledged.
	 */
	protected boolean isAcknowledged() 
	{
		// The constructor leaves this false. The factories and setRestModelMessage set it.
		return acknowledged;
	}

	
	/**
	 * A mesh action is sent to a device in the mesh and consists of a set of parameters.
	 * @param description The action description.
	 * @param deviceid The destination for this action.
	 * @param opcode The opcode byte.
	 * @param data The free form data for this action, no more than 10 bytes.
	 */
	public MeshAction(String description,  int deviceid, byte opcode, byte[] data)
	{
		// check the device id
		if((deviceid < 0) || (deviceid > 0xffff))
			throw new IllegalArgumentException(String.format("Device id out of range. Must be between 0x%4x and 0x%4x.", 0, 0xffff));
		
		// check the data: no more than 10 bytes
		if (data != null && data.length > 10)
		{
			// A null or empty array is allowed; only more than 10 bytes is rejected.
			throw new IllegalArgumentException("Data length must not be more than 10");
		}
		this.description = description;
		
		// The destination is always the first parameter, which is why every factory sends it
		// first.
		byte[] deviceIdArray = new byte[2];
		ByteUtils.writeInt(deviceid, deviceIdArray, 0, 2, true);
		parameters.put("deviceID", deviceIdArray);	
		
		byte[] opcodeArray = {opcode};
		parameters.put("opcode", opcodeArray);
		
		// A null or empty data array adds no "params" entry rather than an empty one.
		if (data != null && data.length > 0)
			parameters.put("params", data);
	}
	

	//==========================================================================================================================
	
	/**
	 * Creates an action to send a vendor iOS or Android GATT message to a device running a specified application
	 * @param providerCode The provider code identifying the App or vapp the message is being sent to.
	 * @param proposedOpcode A 16-bit 'unused' vendor opcode specifying the opcode proposed by the sender to the receiver through this message.
	 * @param reason Reason for proposing a new associate opcode.
	 * @return MeshAction of the mesh model, or null if the provider code could not be hashed.
	 */	
	protected static MeshAction createExtensionSendMessage(String providerCode, int proposedOpcode, int reason)
	{
		if (providerCode == null)
			throw new IllegalArgumentException("providerCode can't be null.");
		
		if ((proposedOpcode < 0) || (proposedOpcode > 0xffff))
			throw new IllegalArgumentException("proposedOpcode value must be between 0 and 0xFFFF");
		
		if ((reason < 0) || (reason > 0xff))
			throw new IllegalArgumentException("Reason value must be between 0 and 0xFF");
		
		
		// A null hash makes this factory return null instead of throwing, so callers have to check
		// the result.
		byte[] providerCodeHash = KeyStore2.hash(providerCode);		
		if(providerCodeHash == null)
		{
			return null;
		}
		
		// The destination is 0. The opcode 0 given to the constructor is overwritten below.
		MeshAction action = new MeshAction("ExtensionModelApi.sendMessage", 0, (byte) 0, null);
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(61201, opcodeArray, 0, 2, false);
		// Replacing "opcode" keeps its slot right after deviceID, because LinkedHashMap keeps the
		// position of an existing key.
		action.parameters.put("opcode", opcodeArray);
		
		// the last 6 bytes of the provider code hash
		byte[] res = new byte[6];
		// The hash must be at least 6 bytes long, or the start offset is negative.
		ByteUtils.copyRange(providerCodeHash, (providerCodeHash.length - 6), res, 0, 6, true);
		action.parameters.put("hash", res);
		
		byte[] pOpcode = new byte[2];
		ByteUtils.writeInt(proposedOpcode, pOpcode, 0, 2, true);
		action.parameters.put("proposedOpcode", pOpcode);
		
		// The range check above makes this mask have no effect; values 0 to 255 pass through
		// unchanged.
		byte[] reasonBytes = { (byte)(reason & 0xFF)  };
		action.parameters.put("reason", reasonBytes);
		
		return action;
	}
	
	//==========================================================================================================================
	
	/**
	 * Creates an action to announce the range of the opcodes the Local app was compiled to support.
	 * @param providerCode The provider code identifying the App or vapp the message is being sent to.
	 * @param proposedOpcode The opcode range start proposed by the sender to the receiver through this message.
	 * @param range The opcode range.
	 * @return MeshAction of the mesh model, or null if the provider code could not be hashed.
	 */	
	protected static MeshAction createExtensionRequest(String providerCode, int proposedOpcode, int range)
	{
		if (providerCode == null)
			throw new IllegalArgumentException("providerCode value can't be null.");
		
		if ((proposedOpcode < 0) || (proposedOpcode > 0xffff))
			throw new IllegalArgumentException("proposedOpcode value must be between 0 and 0xFFFF");
		
		if ((range < 0) || (range > 0x7f))
			throw new IllegalArgumentException("range value must be between 0 and 127");
		
		
		// As in createExtensionSendMessage, a null hash returns null rather than throwing.
		byte[] providerCodeHash = KeyStore2.hash(providerCode);		
		if(providerCodeHash == null)
		{
			return null;
		}
		
		// The destination is 0, and the constructor's opcode 0 is overwritten below.
		MeshAction action = new MeshAction("ExtensionModelApi.requestExtension", 0, (byte) 0, null);
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(61200, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
	
		// the last 6 bytes of the provider code hash
		byte[] res = new byte[6];
		// The hash must be at least 6 bytes long here too.
		ByteUtils.copyRange(providerCodeHash, (providerCodeHash.length - 6), res, 0, 6, true);
		action.parameters.put("hash", res);
				
		byte[] pOpcode = new byte[2];
		ByteUtils.writeInt(proposedOpcode, pOpcode, 0, 2, true);
		action.parameters.put("proposedOpcode", pOpcode);
		
		// The check above already limits range to 0..127, so the mask leaves it unchanged.
		byte[] r = { (byte)(range & 0x7F)  };		
		action.parameters.put("range", r);			
		
		return action;
	}	
		
	//==========================================================================================================================
	
	/**
	 * Creates an action to send a vendor iOS or Android GATT message to a device running a specified application
	 * @param deviceId The device that the model is with.
	 * @param opcode To 'vapp' opcode of the message being sent between 0x00 and 0xFF.
	 * @param data The message payload to be sent between devices running the same application on iOS or Android.
	 * @return MeshAction of the mesh model.
	 */	
	protected static MeshAction createSendMessage(int deviceId, int opcode, byte[] data)
	{
		// data is required. Unlike the public constructor, null is rejected here.
		if (data == null)
		{
			throw new IllegalArgumentException("data can't be null.");
		}
		// At most 10 bytes are accepted; exactly 10 passes.
		if (data.length > 10)
		{
			throw new IllegalArgumentException("data length must be lower than 10");
		}
		// opcode must fit in the single opcode byte.
		if ((opcode < 0) ||(opcode > 0xff))
		{
			throw new IllegalArgumentException("Opcode must be between 0x00 and 0xFF");
		}
		
		// The constructor's opcode 0 is overwritten below.
		MeshAction action = new MeshAction("ExtensionModelApi.sendMessage", deviceId, (byte) 0, null);
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(opcode & 0xFFFF, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		// The payload goes under "data", not "params" as in the public constructor.
		action.parameters.put("data", data);
		
		return action;
	}
	
	
	//==========================================================================================================================	
	/**
	 * Creates an action to read the firmware version
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getFirmwareVersion(int deviceId)
	{
		MeshAction action = new MeshAction("FirmwareModelApi.getVersion", deviceId, (byte) 0, null);
		action.acknowledged = true;
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(120, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		// Where a factory adds a tid, it is always a single zero byte, and getParameters hides it.
		action.parameters.put("tid", new byte[]{0x00});
		return action;
	}
	
	
	/**
	 * Builds the notice that a firmware update is required. Unlike getFirmwareVersion, it is sent
	 * unacknowledged.
	 */
	protected static MeshAction firmwareUpdateRequired(int deviceId) {
		MeshAction action = new MeshAction("FirmwareModelApi.updateRequired", deviceId, (byte) 0, null);		
		action.acknowledged = false;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(122, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		action.parameters.put("tid", new byte[]{0x00});
		return action;
	}
		

	//==========================================================================================================================
	/**
	 * Creates an action to read the mesh group id
	 * @param deviceId The device that the model is with.
	 * @param model The model number.
	 * @param groupIndex Index into the regular group table.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getModelGroupId(int deviceId,int model, int groupIndex)
	{
		MeshAction action = new MeshAction("GroupModelApi.getModelGroupid", deviceId, (byte) 0, null);		
		action.acknowledged = true;
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(16, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] modelArray = new byte[1];
		ByteUtils.writeInt(model, modelArray, 0, 1, true);
		action.parameters.put("model", modelArray);
		
		byte[] groupIndexArray = new byte[1];
		ByteUtils.writeInt(groupIndex, groupIndexArray, 0, 1, true);
		action.parameters.put("groupIndex", groupIndexArray);
		
		action.parameters.put("tid", new byte[] { 0 });
		
		return action;
	}

	//==========================================================================================================================
	/**
	 * Creates an action to read the number of model group ids
	 * @param deviceId The device that the model is with.
	 * @param model The model number.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getNumberOfModelGroupIds(int deviceId, int model)
	{
		MeshAction action = new MeshAction("GroupModelApi.getNumberOfModelGroupids", deviceId, (byte) 0, null);		
		action.acknowledged = true;
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(13, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] modelArray = new byte[1];
		ByteUtils.writeInt(model, modelArray, 0, 1, true);
		action.parameters.put("model", modelArray);
		
		action.parameters.put("tid", new byte[] { 0 });
		
		return action;
	}
	
	//==========================================================================================================================
	/**
	 * Creates an action to set the mesh group id
	 * @param deviceId The device that the model is with.
	 * @param model The model number.
	 * @param groupIndex Index into the regular group table.
	 * @param instance The model instance.
	 * @param groupId The group id.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setModelGroupId(int deviceId, int model, int groupIndex, int instance, int groupId)
	{
		MeshAction action = new MeshAction("GroupModelApi.setModelGroupid", deviceId, (byte) 0, null);		
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(15, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] modelArray = new byte[1];
		ByteUtils.writeInt(model, modelArray, 0, 1, true);
		action.parameters.put("model", modelArray);
		
		byte[] groupIndexArray = new byte[1];
		ByteUtils.writeInt(groupIndex, groupIndexArray, 0, 1, true);
		action.parameters.put("groupIndex", groupIndexArray);
		
		byte[] instanceArray = new byte[1];
		ByteUtils.writeInt(instance, instanceArray, 0, 1, true);
		action.parameters.put("instance", instanceArray);
		
		byte[] groupIdArray = new byte[2];
		ByteUtils.writeInt(groupId, groupIdArray, 0, 2, true);
		action.parameters.put("groupId", groupIdArray);
		
		action.parameters.put("tid", new byte[] { 0 });
		
		return action;
	}

	//==========================================================================================================================
	/**
	 * Creates an action to announce a large object transfer
	 * @param deviceId The device that the model is with.
	 * @param companyCode 16 bit company code.
	 * @param typeEncoding A 16-bit number specifying the type and encoding of this object.
	 * @param lotSizeIndex The lot size index.
	 * @param objectVersion An encoded number specifying the version associated with this object.
	 * @param targetDestination The target destination.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction announceLargeObjectTransfer(int deviceId, int companyCode, int typeEncoding, int lotSizeIndex, int objectVersion, int targetDestination)
	{
		MeshAction action = new MeshAction("LargeObjectTransferModelApi.announce", deviceId, (byte) 0, null);
		// This announcement is built unacknowledged, and it carries no tid.
		action.acknowledged = false;

		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(26,opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		byte[] companyCodeArray = new byte[2];
		ByteUtils.writeInt(companyCode,companyCodeArray, 0, 2, true);
		action.parameters.put("companyCode", companyCodeArray);

		byte[] typeEncodingArray = new byte[2];
		ByteUtils.writeInt(typeEncoding,typeEncodingArray, 0, 2, true);
		action.parameters.put("typeEncoding", typeEncodingArray);

		byte[] lotSizeIndexArray = new byte[1];
		ByteUtils.writeInt(lotSizeIndex,lotSizeIndexArray, 0, 1, true);
		action.parameters.put("lotSize", lotSizeIndexArray);

		byte[] objectVersionArray = new byte[3];
		ByteUtils.writeInt(objectVersion,objectVersionArray, 0, 3, true);
		action.parameters.put("objectVersion", objectVersionArray);

		byte[] targetDestinationArray = new byte[2];
		ByteUtils.writeInt(targetDestination,targetDestinationArray, 0, 2, true);
		action.parameters.put("targetDestination", targetDestinationArray);

		return action;
	}

	//==========================================================================================================================	
	/**
	 * Creates an action to retrieve the light state
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getLightState(int deviceId)
	{
		MeshAction action = new MeshAction("LightModelApi.getState", deviceId, (byte) 0, null);
		action.acknowledged = true;
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(35335, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;		
	}

	//==========================================================================================================================
	/**
	 * Creates an action to retrieve the white light state
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getLightWhite(int deviceId)
	{
		MeshAction action = new MeshAction("LightModelApi.getWhite", deviceId, (byte) 0, null);

		action.acknowledged = true;
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(35340, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		return action;
	}

	//==========================================================================================================================	
	/**
	 * Creates an action to set the colour temperature
	 * @param deviceId The device that the model is with.
	 * @param colorTemperature A 16-bit unsigned integer representing colour temperature.
	 * @param duration Transition time.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setLightColorTemp(int deviceId, int colorTemperature, int duration)
	{
		MeshAction action = new MeshAction("LightModelApi.setColorTemp", deviceId, (byte) 0, null);
		action.acknowledged = true;
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(35334, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		
		// create an array for the colorTemperature and put that in the action too
		byte[] colorTemperatureArray = new byte[2];
		ByteUtils.writeInt(colorTemperature, colorTemperatureArray, 0, 2, true);
		action.parameters.put("colorTemperature", colorTemperatureArray);
		
		// create an array for the duration and put that in the action too
		byte[] durationArray = new byte[2];
		ByteUtils.writeInt(duration, durationArray, 0, 2, true);
		action.parameters.put("duration", durationArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	//==========================================================================================================================
	/**
	 * Creates an action to set the light level
	 * @param deviceId The device that the model is with.
	 * @param level Specifies the level for all devices
	 * @param ack acknowledged State.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setLightLevel(int deviceId, int level, boolean ack)
	{
		MeshAction action = new MeshAction("LightModelApi.setLevel", deviceId, (byte) 0, null);
		// acknowledged is true whichever way ack goes; ack only chooses between the two opcodes.
		// The same holds in the other setters that take ack.
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[2];
		if (ack)
		{
			ByteUtils.writeInt(35329, opcodeArray, 0, 2, false);
		}
		else
		{
			ByteUtils.writeInt(35328, opcodeArray, 0, 2, false);
		}
		action.parameters.put("opcode", opcodeArray);

		byte[] levelArray = new byte[1];
		ByteUtils.writeInt(level, levelArray, 0, 1, true);
		action.parameters.put("level", levelArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	//==========================================================================================================================
	/**
	 * Creates an action to set the light power level
	 * @param deviceId The device that the model is with.
	 * @param powerState Light Power state.
	 * @param level Specifies the level for all devices
	 * @param levelDuration Transition time.
	 * @param sustain Delay time.
	 * @param decay Decay time.
	 * @param ack Acknowledged State.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setLightPowerLevel(int deviceId, PowerState powerState, int level, int levelDuration, int sustain, int decay, boolean ack)
	{
		MeshAction action = new MeshAction("LightModelApi.setPowerLevel", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[2];
		if (ack)
		{
			ByteUtils.writeInt(35333, opcodeArray, 0, 2, false);
		}
		else
		{
			ByteUtils.writeInt(35332, opcodeArray, 0, 2, false);
		}
		action.parameters.put("opcode", opcodeArray);
		
		byte[] powerStateArray = new byte[1];
		// The enum ordinal is the value sent, so reordering the PowerState constants changes what
		// devices receive.
		ByteUtils.writeInt(powerState.ordinal(), powerStateArray, 0, 1, true);
		action.parameters.put("powerState", powerStateArray);

		byte[] levelArray = new byte[1];
		ByteUtils.writeInt(level, levelArray, 0, 1, true);
		action.parameters.put("level", levelArray);
		
		byte[] levelDurationArray = new byte[2];
		ByteUtils.writeInt(levelDuration,levelDurationArray, 0, 2, true);
		action.parameters.put("levelDuration", levelDurationArray);
		
		byte[] sustainArray = new byte[2];
		ByteUtils.writeInt(sustain,sustainArray, 0, 2, true);
		action.parameters.put("sustain", sustainArray);
		
		byte[] decayArray = new byte[2];
		ByteUtils.writeInt(decay,decayArray, 0, 2, true);
		action.parameters.put("decay", decayArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	//==========================================================================================================================
	/**
	 * Creates an action to set the light RGB.
	 * @param deviceId The device that the model is with.
	 * @param color color number encapsulates the alpha RGB. Use the Android color library
	 * to encode the alpha, red, green and blue. 
	 * @param colorDuration Time to fade the deltas, from 0 to 65535.
	 * @param ack Acknowledged State.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setLightRgb(int deviceId,int color, int colorDuration, boolean ack)
	{
		// This is checked before anything is built because the value is written into two bytes,
		// and 65535 is the largest value that fits.
		if ((colorDuration < 0) ||(colorDuration > 0xffff))
		{
			throw new IllegalArgumentException("colorDuration field range is 0 to 65535");
		}
		
		MeshAction action = new MeshAction("LightModelApi.setRgb", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		// Color splits the ARGB int into bytes. For 0x80FF4000 this gives alpha 128, red 255,
		// green 64 and blue 0. The alpha value is sent as the "Level" parameter.
		int alpha = Color.alpha(color);
		int red = Color.red(color); 
		int green = Color.green(color);
		int blue = Color.blue(color);
		
		byte[] opcodeArray = new byte[2];
		if (ack)
		{
			ByteUtils.writeInt(35331, opcodeArray, 0, 2, false);
		}
		else
		{
			ByteUtils.writeInt(35330, opcodeArray, 0, 2, false);
		}
		action.parameters.put("opcode", opcodeArray);
		
		byte[] levelArray = new byte[1];
		ByteUtils.writeInt(alpha, levelArray, 0, 1, true);
		action.parameters.put("Level", levelArray);

		byte[] redArray = new byte[1];
		ByteUtils.writeInt(red, redArray, 0, 1, true);
		action.parameters.put("Red", redArray);
		
		byte[] greenArray = new byte[1];
		ByteUtils.writeInt(green, greenArray, 0, 1, true);
		action.parameters.put("Green", greenArray);
		
		byte[] blueArray = new byte[1];
		ByteUtils.writeInt(blue,blueArray, 0, 1, true);
		action.parameters.put("Blue", blueArray);
		
		byte[] colorDurationArray = new byte[2];
		ByteUtils.writeInt(colorDuration,colorDurationArray, 0, 2, true);
		action.parameters.put("ColorDuration", colorDurationArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	//==========================================================================================================================
	/**
	 * Creates an action to set the white light level.
	 * @param deviceId The device that the model is with.
	 * @param level The white level.
	 * @param duration Transition time.
	 * @param ack Acknowledged State.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setLightWhite(int deviceId,int level, int duration, boolean ack)
	{
		MeshAction action = new MeshAction("LightModelApi.setWhite", deviceId, (byte) 0, null);
		action.acknowledged = true;
		byte[] opcodeArray = new byte[2];
		if (ack)
		{
			ByteUtils.writeInt(35338, opcodeArray, 0, 2, false);
		}
		else
		{
			ByteUtils.writeInt(35339, opcodeArray, 0, 2, false);
		}
		action.parameters.put("opcode", opcodeArray);
		
		byte[] levelArray = new byte[1];
		ByteUtils.writeInt(level, levelArray, 0, 1, true);
		action.parameters.put("level", levelArray);
		
		byte[] durationArray = new byte[2];
		ByteUtils.writeInt(duration, durationArray, 0, 2, true);
		action.parameters.put("duration", durationArray);

		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	//==========================================================================================================================
	/**
	 * Creates an action to set the request Ping
	 * @param deviceId The device that the model is with.
	 * @param arbitraryData Arbitrary data sent with the ping.
	 * @param rspTTL The time to live field of the response message
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction requestPing(int deviceId,byte[] arbitraryData, int rspTTL)
	{
		MeshAction action = new MeshAction("PingModelApi.request", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(33280, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		
		// Stored as passed, so its length adds directly to the serialized size.
		action.parameters.put("arbitraryData", arbitraryData);
		
		byte[] rspTTLArray = new byte[1];
		ByteUtils.writeInt(rspTTL, rspTTLArray, 0, 1, true);
		action.parameters.put("rspTTL", rspTTLArray);
		
		return action;
	}

	//==========================================================================================================================	
	/**
	 * Creates an action to retrieve the power state
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getPowerState(int deviceId)
	{
		MeshAction action = new MeshAction("PowerModelApi.getState", deviceId, (byte) 0, null);
		action.acknowledged = true;
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(35076, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	//==========================================================================================================================
	/**
	 * Creates an action to set the power state
	 * @param deviceId The device that the model is with.
	 * @param state Specifies the target state for all devices
	 * @param ack Specifies whether the action is acknowledged or not
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setPowerState(int deviceId, PowerState state, boolean ack)
	{
		MeshAction action = new MeshAction("PowerModelApi.setState", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[2];
		if(ack)
		{
			ByteUtils.writeInt(35073, opcodeArray, 0, 2, false);
		}
		else
		{
			ByteUtils.writeInt(35072, opcodeArray, 0, 2, false);
		}
		action.parameters.put("opcode", opcodeArray);
		
		byte[] stateArray = new byte[1];
		// The ordinal is sent, so the order of the PowerState constants is part of the encoding.
		ByteUtils.writeInt(state.ordinal(), stateArray, 0, 1, true);
		action.parameters.put("state", stateArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	//==========================================================================================================================	
	/**
	 * Creates an action to toggle the power state
	 * @param deviceId The device that the model is with.
	 * @param ack A boolean specifying whether an acknowledgement is sent or not
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction togglePowerState(int deviceId, boolean ack)
	{
		MeshAction action = new MeshAction("PowerModelApi.toggleState", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[2];
		if (ack)
		{
			ByteUtils.writeInt(35075, opcodeArray, 0, 2, false);
		}
		else
		{
			ByteUtils.writeInt(35074, opcodeArray, 0, 2, false);
		}
		action.parameters.put("opcode", opcodeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	//==========================================================================================================================

	/**
	 * Creates an action to retrieve the current state of the specified sensor
	 * @param deviceId The device that the model is with.
	 * @param sensorType The type of sensor to be queried.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getSensorState(int deviceId, SensorValue.SensorType sensorType) 
	{
		MeshAction action = new MeshAction("SensorModelApi.getState", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(35, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] typeArray = new byte[2];
		// The SensorType ordinal is sent in two bytes, so the order of the enum constants is part
		// of the encoding.
		ByteUtils.writeInt(sensorType.ordinal(), typeArray, 0, 2, true);
		action.parameters.put("type", typeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to retrieve the sensor types that the model supports
	 * @param deviceId The device that the model is with.
	 * @param startType : The first ordinal in the Sensor Type enum that the request sends. The value 0 addresses the first type in the enum.
	 * 						Only types starting from this are reported, no other types should be addressed by this request
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getSensorTypes(int deviceId, SensorValue.SensorType startType)
	{
		MeshAction action = new MeshAction("SensorModelApi.getTypes", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(32, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
			
		byte[] firstTypeArray = new byte[2];
		// startType must not be null. Its ordinal is the first type asked for, and 0 means the
		// first constant.
		ByteUtils.writeInt(startType.ordinal(), firstTypeArray, 0, 2, true);
		action.parameters.put("firstType", firstTypeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to read the values of two sensors
	 * @param deviceId The device that the model is with.
	 * @param type1 The type of sensor whose data is read from device id 
	 * @param type2 The type of sensor whose data is read from the device the data destination points at. 
	 * 				If type2 is not set, there will be no type2 data in the return package
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction readSensorValue(int deviceId, SensorValue.SensorType type1, SensorValue.SensorType type2)
	{
		if(type1 == null)
		{
			throw new IllegalArgumentException("type1 cannot be null.");
		}
		
		// type2 is optional, but when it is given it must not be UNKNOWN.
		if(type1 == SensorValue.SensorType.UNKNOWN || (type2 != null && type2 == SensorValue.SensorType.UNKNOWN))
		{
			throw new IllegalArgumentException("Invalid sensor type.");
		}
		
		MeshAction action = new MeshAction("SensorModelApi.readValue", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(39, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
				
		byte[] sensorTypeArray = new byte[2];
		ByteUtils.writeInt(type1.ordinal(), sensorTypeArray, 0, 2, true);
		action.parameters.put("sensorType", sensorTypeArray);
		// With no type2, the "sensorType2" entry is left out entirely rather than sent as zero.
		if(type2 != null)
		{
			byte[] sensorType2Array = new byte[2];
			ByteUtils.writeInt(type2.ordinal(), sensorType2Array, 0, 2, true);
			action.parameters.put("sensorType2", sensorType2Array);
		}
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to set or disable the state of a cadence sensor
	 * @param deviceId The device that the model is with.
	 * @param sensorType The sensor type 
	 * @param repeatInterval The repeat interval for how many times to repeat the sensor data
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setSensorState(int deviceId, SensorValue.SensorType sensorType, int repeatInterval)
	{
		if(sensorType == null)
		{
			throw new IllegalArgumentException("sensorType can't be null");
		}
		
		MeshAction action = new MeshAction("SensorModelApi.setState", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(34, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] sensorTypeArray = new byte[2];
		ByteUtils.writeInt(sensorType.ordinal(), sensorTypeArray, 0, 2, true);
		action.parameters.put("sensorType", sensorTypeArray);
				
		byte[] repeatIntervalArray = new byte[1];
		ByteUtils.writeInt(repeatInterval, repeatIntervalArray, 0, 1, true);
		action.parameters.put("repeatInterval", repeatIntervalArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to write the values of two sensors
	 * @param deviceId The device that the model is with.
	 * @param sensor1 The sensor data written to device id 
	 * @param sensor2 The sensor data written to the device the data destination points at 
	 * @param ack Specifies whether the action is acknowledged or not
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction writeSensorValue(int deviceId, SensorValue sensor1, SensorValue sensor2, boolean ack)
	{
		if(sensor1 == null)
		{
			throw new IllegalArgumentException("sensor1 cannot be null.");
		}
		
		if(sensor1.getType() == SensorValue.SensorType.UNKNOWN)
		{
			throw new IllegalArgumentException("Invalid sensor1 type.");
		}
		
		MeshAction action = new MeshAction("SensorModelApi.writeValue", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[1];
		if(ack)
		{
			ByteUtils.writeInt(37, opcodeArray, 0, 1, false);
		}
		else
		{			
			ByteUtils.writeInt(38, opcodeArray, 0, 1, false);
		}
		action.parameters.put("opcode", opcodeArray);
		
		// Each sensor entry is the type bytes followed immediately by the value bytes, stored as
		// one parameter.
		byte[] value1TypeInLittleEndian = sensor1.getTypeBytes();
		byte[] value1InLittleEndian = sensor1.getValueBytes();	
		byte[] value1 = new byte[value1TypeInLittleEndian.length + value1InLittleEndian.length];
		
		ByteUtils.copyRange(value1TypeInLittleEndian, 0, value1, 0, value1TypeInLittleEndian.length, false);
		ByteUtils.copyRange(value1InLittleEndian, 0, value1, value1TypeInLittleEndian.length, value1InLittleEndian.length, false);
		
		action.parameters.put("SensorValue1", value1);
		
		// sensor2 is optional; when it is null, "SensorValue2" is left out.
		if(sensor2 != null)
		{
			byte[] value2TypeInLittleEndian = sensor2.getTypeBytes();
			byte[] value2InLittleEndian = sensor2.getValueBytes();			
			byte[] value2 = new byte[value2TypeInLittleEndian.length + value2InLittleEndian.length];
			
			ByteUtils.copyRange(value2TypeInLittleEndian, 0, value2, 0, value2TypeInLittleEndian.length, false);
			ByteUtils.copyRange(value2InLittleEndian, 0, value2, value2TypeInLittleEndian.length, value2InLittleEndian.length, false);
			
			action.parameters.put("SensorValue2", value2);
		}
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}

	/**
	 * Creates an action to get the time state	
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getTimeState(int deviceId) 
	{
		MeshAction action = new MeshAction("TimeModelApi.getState", deviceId, (byte) 0, null);
		action.acknowledged = true;		
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(118, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to get the actuator types	
	 * @param deviceId The device that the model is with.
	 * @param startType : The first ordinal in the Actuator Type enum that the request send. The value 0 addresses the first type in the enum.
	 * 						Only types starting from this are reported, no other types should be addressed by this request 
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getActuatorTypes(int deviceId, SensorValue.SensorType startType)
	{
		MeshAction action = new MeshAction("ActuatorModelApi.getTypes", deviceId, (byte) 0, null);
		action.acknowledged = true;		
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(48, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] firstTypeArray = new byte[2];
		ByteUtils.writeInt(startType.ordinal(), firstTypeArray, 0, 2, true);
		action.parameters.put("firstType", firstTypeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}	

	/**
	 * Creates an action to set the time value
	 * @param deviceId The device that the model is with.
	 * @param timeInterval The time interval.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setTimeState(int deviceId, int timeInterval)
	{
		MeshAction action = new MeshAction("TimeModelApi.setState", deviceId, (byte) 0, null);
		action.acknowledged =true;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(117, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] timeIntervalArray = new byte[2];
		ByteUtils.writeInt(timeInterval, timeIntervalArray, 0, 2, true);
		action.parameters.put("timeInterval", timeIntervalArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to get the actuator value
	 * @param deviceId The device that the model is with.
	 * @param type : The expected type in the response message; its ordinal must be greater than 0.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getActuatorValue(int deviceId, SensorValue.SensorType type)
	{
		if(type == null)
		{
			throw new IllegalArgumentException("type can't be null");
		}
		
		// This rejects the first SensorType constant as well as null.
		if(type.ordinal() <= 0)
		{
			throw new IllegalArgumentException("type can't be 0 or less");
		}
		
		MeshAction action = new MeshAction("ActuatorModelApi.getValue", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(52, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] sensorTypeArray = new byte[2];
		ByteUtils.writeInt(type.ordinal(), sensorTypeArray, 0, 2, true);
		action.parameters.put("sensorType", sensorTypeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to clear the tracker cache
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction clearTrackerCache(int deviceId)
	{
		MeshAction action = new MeshAction("TrackerModelApi.clearCache", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(71, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		// This action carries no tid.
		return action;
	}
		
	
	/**
	 * Creates an action to set the actuator value
	 * @param deviceId The device that the model is with.
	 * @param sensor The actuator to write the value to
	 * @param ack Specifies whether the action is acknowledged or not
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setActuatorValue(int deviceId, SensorValue sensor, boolean ack)
	{
		if(sensor == null)
		{
			throw new IllegalArgumentException("Sensor cannot be null.");
		}
		
		if(sensor.getType() == SensorValue.SensorType.UNKNOWN)
		{
			throw new IllegalArgumentException("Invalid sensor type.");
		}
		
		MeshAction action = new MeshAction("ActuatorModelApi.setValue", deviceId, (byte) 0, null);
		action.acknowledged =true;
		
		byte[] opcodeArray = new byte[1];
		if(ack)
		{
			ByteUtils.writeInt(51, opcodeArray, 0, 1, false);
		}
		else
		{
			ByteUtils.writeInt(50, opcodeArray, 0, 1, false);
		}
		action.parameters.put("opcode", opcodeArray);
		
		// The entry is laid out as in writeSensorValue, with the type bytes first and the value
		// bytes after them.
		byte[] value1TypeInLittleEndian = sensor.getTypeBytes();
		byte[] value1InLittleEndian = sensor.getValueBytes();	
		byte[] value1 = new byte[value1TypeInLittleEndian.length + value1InLittleEndian.length];
		
		ByteUtils.copyRange(value1TypeInLittleEndian, 0, value1, 0, value1TypeInLittleEndian.length, false);
		ByteUtils.copyRange(value1InLittleEndian, 0, value1, value1TypeInLittleEndian.length, value1InLittleEndian.length, false);
		
		action.parameters.put("SensorValue1", value1);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to find tracker
	 * @param deviceId The device that the model is with.
	 * @param deviceIdToFind Tracker Device ID to find.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction findTracker(int deviceId, int deviceIdToFind)
	{
		MeshAction action = new MeshAction("TrackerModelApi.find", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(68, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] deviceIdToFindArray = new byte[2];
		ByteUtils.writeInt(deviceIdToFind,deviceIdToFindArray, 0, 2, true);
		action.parameters.put("deviceIdToFind", deviceIdToFindArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to get the asset state
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getAssetState(int deviceId)
	{
		MeshAction action = new MeshAction("AssetModelApi.getState", deviceId, (byte) 0, null);
		action.acknowledged = true;		
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(65, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Creates an action to get tuning stats
	 * @param deviceId The device that the model is with.
	 * @param part Indicates which part of the stats to return.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getTuningStats(int deviceId, int part)
	{
		// Only the sign of part is checked.
		if(part < 0)
		{
			throw new IllegalArgumentException("part cannot be negative.");
		}
		
		MeshAction action = new MeshAction("TuningModelApi.getStats", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(61186, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		byte[] partArray = new byte[2];
		ByteUtils.writeInt(part, partArray, 0, 2, true);
		action.parameters.put("part",partArray);
		
		return action;
	}
	
	/**
	 * Set the asset state
	 * @param deviceId The device that the model is with.
	 * @param interval Interval before the next timer goes off.
	 * @param sideEffects Bitmap of side-effects to be triggered by a timer expiring.
	 * @param destinationId Destination Tracker to be scouted.
	 * @param txPower TX power to use when sending the Scout command
	 * @param numOfAnnouncements Number of announcements.
	 * @param announceInterval Delay between successive announcements
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setAssetState(int deviceId, int interval, 
											int sideEffects, int destinationId, 
											int txPower, int numOfAnnouncements, 
											int announceInterval)
	{
		MeshAction action = new MeshAction("AssetModelApi.setState", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(64, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] intervalArray = new byte[2];
		ByteUtils.writeInt(interval, intervalArray, 0, 2, true);
		action.parameters.put("interval",intervalArray);
		
		byte[] sideEffectsArray = new byte[2];
		ByteUtils.writeInt(sideEffects, sideEffectsArray, 0, 2, true);
		action.parameters.put("sideEffects",sideEffectsArray);
		
		byte[] destinationIdArray = new byte[2];
		ByteUtils.writeInt(destinationId, destinationIdArray, 0, 2, true);
		action.parameters.put("destinationId",destinationIdArray);

		byte[] txPowerArray = new byte[1];
		ByteUtils.writeInt(txPower, txPowerArray, 0, 1, true);
		action.parameters.put("txPower",txPowerArray);
		
		byte[] numOfAnnouncementsArray = new byte[1];
		ByteUtils.writeInt(numOfAnnouncements, numOfAnnouncementsArray, 0, 1, true);
		action.parameters.put("numOfAnnouncements",numOfAnnouncementsArray);
		
		byte[] announceIntervalArray = new byte[1];
		ByteUtils.writeInt(announceInterval, announceIntervalArray, 0, 1, true);
		action.parameters.put("announceInterval",announceIntervalArray);		
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Set tuning config
	 * @param deviceId The device that the model is with.
	 * @param mhntnr Numerator of the high traffic neighbour ratio.
	 * @param mntnr Numerator of the normal traffic neighbour ratio.
	 * @param tntr Denominator of the traffic neighbour ratio.
	 * @param ngv Normal goal value.
	 * @param hgv High goal value.
	 * @param csdc Current scan duty cycle.
	 * @param ack Specifies whether an acknowledgement is requested or not
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setTuningConfig(int deviceId, int mhntnr, 
												int mntnr, int tntr, int ngv, 
												int hgv, int csdc, boolean ack 
												)
	{
		MeshAction action = new MeshAction("TuningModelApi.setConfig", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(61189, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] numeratorHighTrafficNeighRatioArray = new byte[1];
		ByteUtils.writeInt(mhntnr, numeratorHighTrafficNeighRatioArray, 0, 1, true);
		action.parameters.put("numeratorHighTrafficNeighRatio",numeratorHighTrafficNeighRatioArray);
		
		byte[] numeratorNormalTrafficNeighRatioArray = new byte[1];
		ByteUtils.writeInt(mntnr, numeratorNormalTrafficNeighRatioArray, 0, 1, true);
		action.parameters.put("numeratorNormalTrafficNeighRatio",numeratorNormalTrafficNeighRatioArray);
		
		byte[] denominatorTrafficNeighRatioArray = new byte[1];
		ByteUtils.writeInt(tntr, denominatorTrafficNeighRatioArray, 0, 1, true);
		action.parameters.put("denominatorTrafficNeighRatio",denominatorTrafficNeighRatioArray);
		
		byte[] normalGoalValueArray = new byte[1];
		ByteUtils.writeInt(ngv, normalGoalValueArray, 0, 1, true);
		action.parameters.put("normalGoalValue",normalGoalValueArray);
		
		byte[] highGoalValueArray = new byte[1];
		ByteUtils.writeInt(hgv, highGoalValueArray, 0, 1, true);
		action.parameters.put("highGoalValue",highGoalValueArray);
		
		byte[] currentScanDutyCycleArray = new byte[1];
		ByteUtils.writeInt(csdc, currentScanDutyCycleArray, 0, 1, true);
		action.parameters.put("currentScanDutyCycle",currentScanDutyCycleArray);
		
		byte[] ackRequestArray = new byte[1];
		// Here ack becomes a payload byte rather than choosing an opcode, as it does in the other
		// setters.
		ByteUtils.writeInt(toBit(ack), ackRequestArray, 0, 1, true);
		action.parameters.put("ackRequest",ackRequestArray);
								
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Set the state of attention model
	 * @param deviceId The device that the model is with.
	 * @param state Whether to attract attention.
	 * @param duration The duration of the attention state.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setAttentionState(int deviceId, boolean state, int duration)
	{
		MeshAction action = new MeshAction("AttentionModelApi.setState", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(33792, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] attractAttentionArray = new byte[1];
		ByteUtils.writeInt(toBit(state), attractAttentionArray, 0, 1, true);
		action.parameters.put("attractAttention",attractAttentionArray);
		
		byte[] durationArray = new byte[2];
		ByteUtils.writeInt(duration, durationArray, 0, 2, true);
		action.parameters.put("duration",durationArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Set the watchdog interval
	 * @param deviceId The device that the model is with.
	 * @param interval Interval between ACK requests
	 * @param activeAfterTime Delay between reception of this request and 
	 * 					activation of watchdog messages
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setWatchdogInterval(int deviceId, int interval, int activeAfterTime)
	{
		MeshAction action = new MeshAction("WatchdogModelApi.setInterval", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(1, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] intervalArray = new byte[2];
		ByteUtils.writeInt(interval, intervalArray, 0, 2, true);
		action.parameters.put("interval",intervalArray);
		
		byte[] activeAfterTimeArray = new byte[2];
		ByteUtils.writeInt(activeAfterTime, activeAfterTimeArray, 0, 2, true);
		action.parameters.put("activeAfterTime",activeAfterTimeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Get battery state
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getBatteryState(int deviceId)
	{
		MeshAction action = new MeshAction("BatteryModelApi.getState", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(33536, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Get Beacon payload
	 * @param deviceId The device that the model is with.
	 * @param payloadType Type of beacon to request the data payload from.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getBeaconPayload(int deviceId, BeaconType payloadType)
	{
		MeshAction action = new MeshAction("BeaconModelApi.getPayload", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(104,opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);		
		
		byte[] typeArray = new byte[1];
		// The BeaconType ordinal is sent, so the order of the enum constants is part of the
		// encoding. This action carries no tid.
		ByteUtils.writeInt(payloadType.ordinal(), typeArray, 0, 1, true);
		action.parameters.put("payloadType", typeArray);
		
		return action;
	}
	
	
	/**
	 * Get beacon types
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getBeaconTypes(int deviceId)
	{
		MeshAction action = new MeshAction("BeaconModelApi.getTypes", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(100, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Get beacon status
	 * @param deviceId The device that the model is with.
	 * @param beaconType Type of the beacon. 
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getBeaconStatus(int deviceId, BeaconType beaconType)
	{
		if(beaconType == null)
		{
			throw new IllegalArgumentException("type cannot be null.");
		}
		
		MeshAction action = new MeshAction("BeaconModelApi.getBeaconStatus", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(98, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] beaconTypeArray = new byte[1];
		// The BeaconType ordinal is sent in one byte.
		ByteUtils.writeInt(beaconType.ordinal(), beaconTypeArray, 0, 1, true);
		action.parameters.put("beaconType", beaconTypeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Set beacon status
	 * @param deviceId The device that the model is with.
	 * @param beaconType Type of the beacon 
	 * @param beaconInterval Beacon transmission interval in centiseconds
	 * @param meshInterval Interval between transmitting beacons through each mesh interface
	 * @param meshTime Mesh time window
	 * @param txPower TX power in dBm used to send beacons.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setBeaconStatus(int deviceId, BeaconType beaconType, 
												int beaconInterval, int meshInterval, 
												int meshTime, int txPower)
	{
		// beaconInterval is limited to 0..100 and then written into a single byte.
		if(beaconInterval < 0 || beaconInterval > 100)
		{
			throw new IllegalArgumentException(String.format("Beacon interval must be in range of 0x%4x and 0x%4x centiseconds.", 0, 100));
		}
		
		// txPower is limited to -127..127 before it is written into one byte.
		if(txPower < -127 || txPower > 127)
		{
			throw new IllegalArgumentException(String.format("Beacon TX Power must be in range of 0x%4x and 0x%4x dbM.", -127, 127));
		}
		
		MeshAction action = new MeshAction("BeaconModelApi.setStatus", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(96, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] beaconTypeArray = new byte[1];
		ByteUtils.writeInt(beaconType.ordinal(), beaconTypeArray, 0, 1, true);
		action.parameters.put("beaconType", beaconTypeArray);

		byte[] beaconIntervalArray = new byte[1];
		ByteUtils.writeInt(beaconInterval, beaconIntervalArray, 0, 1, true);
		action.parameters.put("beaconInterval", beaconIntervalArray);
		
		byte[] meshIntervalArray = new byte[2];
		ByteUtils.writeInt(meshInterval, meshIntervalArray, 0, 2, true);
		action.parameters.put("meshInterval", meshIntervalArray);

		byte[] meshTimeArray = new byte[1];
		ByteUtils.writeInt(meshTime, meshTimeArray, 0, 1, true);
		action.parameters.put("meshTime", meshTimeArray);
		
		byte[] txPowerArray = new byte[1];
		ByteUtils.writeInt(txPower, txPowerArray, 0, 1, true);
		action.parameters.put("tXPower", txPowerArray);		
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Add devices to beacon proxy model
	 * @param deviceId The device that the model is with.
	 * @param directed True if directed, otherwise false
	 * @param adv True if AdvIncluded, otherwise false
	 * @param deviceAddresses Array of 1 to 8 device addresses
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction addBeaconProxy(int deviceId, boolean directed, 
												boolean adv, int[] deviceAddresses)
	{
		// A null array throws NullPointerException on this length access. Between 1 and 8
		// addresses are accepted.
		if(deviceAddresses.length < 1 || deviceAddresses.length > 8)
		{
			throw new IllegalArgumentException(String.format("Device Addresses array is out of range 0x%4x and 0x%4x.", 1, 8));
		}
		MeshAction action = new MeshAction("BeaconProxyModelApi.add", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(105, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] bitArray = new byte[1];
		// The low bits hold the address count (1 to 8), bit 0x40 marks directed and bit 0x80 marks
		// AdvIncluded. For example, 3 addresses with both flags set gives 0x03 | 0x40 | 0x80 =
		// 0xC3.
		bitArray[0] = (byte) deviceAddresses.length;
		if(directed)
		{
			bitArray[0] |= 0x40;
		}
		if(adv)
		{
			bitArray[0] |= 0x80;
		}
		action.parameters.put("numDevices", bitArray);
		
		// Each address takes two bytes, so 8 addresses take 16 bytes.
		byte[] deviceAddressesArray = new byte[deviceAddresses.length * 2];
		// The offset advances by two bytes per address.
		int deviceAddressesOffset = 0;
		for(int i = 0; i < deviceAddresses.length; i++)
		{
			ByteUtils.writeInt(deviceAddresses[i], deviceAddressesArray, deviceAddressesOffset, 2, true);
			//One mesh address is 2 bytes in length.
			deviceAddressesOffset = deviceAddressesOffset + 2;
		}
		action.parameters.put("deviceAddresses", deviceAddressesArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Get beacon proxy model devices
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getBeaconProxyDevices(int deviceId)
	{
		MeshAction action = new MeshAction("BeaconProxyModelApi.getDevices", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(110, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Remove devices from beacon proxy model
	 * @param deviceId The device that the model is with.
	 * @param adv True if AdvIncluded, otherwise false
	 * @param deviceAddresses Array of device addresses
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction removeBeaconProxy(int deviceId, boolean adv, int[] deviceAddresses)
	{
		MeshAction action = new MeshAction("BeaconProxyModelApi.remove", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(106, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] bitArray = new byte[1];
		// Here AdvIncluded is bit 0x40, not 0x80 as in addBeaconProxy, and the address count is
		// not range-checked before the cast.
		bitArray[0] = (byte) deviceAddresses.length;
		if(adv)
		{
			bitArray[0] |= 0x40;
		}
		action.parameters.put("numDevices", bitArray);
		
		// Each address takes two bytes, in the same layout as addBeaconProxy.
		byte[] deviceAddressesArray = new byte[deviceAddresses.length * 2];
		int deviceAddressesOffset = 0;
		for(int i = 0; i < deviceAddresses.length; i++)
		{
			ByteUtils.writeInt(deviceAddresses[i], deviceAddressesArray, deviceAddressesOffset, 2, true);
			//One mesh address is 2 bytes in length.
			deviceAddressesOffset = deviceAddressesOffset + 2;
		}
		action.parameters.put("deviceAddresses", deviceAddressesArray);
		
		Integer[] deviceAddressesToBeSerialized = new Integer[deviceAddresses.length];
		for(int i = 0; i < deviceAddresses.length; i++)
		{
			deviceAddressesToBeSerialized[i] = deviceAddresses[i];
		}
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Get bearer state
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getBearerState(int deviceId)
	{
		MeshAction action = new MeshAction("BearerModelApi.getState", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(33025, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);

		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Set bearer state
	 * @param deviceId The device that the model is with.
	 * @param brActive bearer relay active 
	 * @param brEnabled bearer enabled 
	 * @param promiscuous promiscuous state 
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setBearerState(int deviceId,  
            								int brActive, 
            								int brEnabled,
            								int promiscuous)
	{
		MeshAction action = new MeshAction("BearerModelApi.setState", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(33024, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);

		byte[] brActiveArray = new byte[2];
		ByteUtils.writeInt(brActive, brActiveArray, 0, 2, true);
		action.parameters.put("bearerRelayActive", brActiveArray);
		
		byte[] brEnabledArray = new byte[2];
		ByteUtils.writeInt(brEnabled, brEnabledArray, 0, 2, true);
		action.parameters.put("bearerEnabled", brEnabledArray);
		
		byte[] promiscuousArray = new byte[2];
		ByteUtils.writeInt(promiscuous, promiscuousArray, 0, 2, true);
		action.parameters.put("promiscuous", promiscuousArray);
				
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Discover config device
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction discoverConfigDevice(int deviceId)
	{
		MeshAction action = new MeshAction("ConfigModelApi.discoverDevice", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(9, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Get config information
	 * @param deviceId The device that the model is with.
	 * @param infoType Info type to retrieve
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getConfigInfo(int deviceId, DeviceInfo infoType)
	{
		MeshAction action = new MeshAction("ConfigModelApi.getInfo", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(11, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		byte[] infoTypeArray = new byte[1];
		// The DeviceInfo ordinal is sent in one byte, so the order of its constants is part of the
		// encoding.
		ByteUtils.writeInt(infoType.ordinal(), infoTypeArray, 0, 1, true);
		action.parameters.put("infoType", infoTypeArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Get config message parameters
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getConfigMessageParams(int deviceId)
	{
		MeshAction action = new MeshAction("ConfigModelApi.getMessageParams", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(19, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Request config parameters
	 * @param deviceId The device that the model is with.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getConfigParameters(int deviceId)
	{
		MeshAction action = new MeshAction("ConfigModelApi.getParameters", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(7, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Reset config device
	 * @param deviceId The device that the model is with.
	 * @param resetKey Key used to generate the signature which grants 
	 * 			permission to reset the node.
	 * @param deviceHash The device hash.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction resetConfigDevice(int deviceId, long resetKey, byte[] deviceHash)
	{
		MeshAction action = new MeshAction("ConfigModelApi.resetDevice", deviceId, (byte) 0, null);
		action.acknowledged = true;
		
		byte[] resetKeyBytes = new byte[8];
		// The reset key is expanded to 8 bytes only for signing. The signature is added as a
		// parameter, but the key itself never is.
		ByteUtils.writeLong(resetKey, resetKeyBytes, 0, 8, true);
		
		byte[] signature = null;
		try
		{
			// Any exception from signing is reported as an invalid reset key. A null result is
			// treated as an invalid device hash below.
			signature = KeyStore2.sign(resetKeyBytes, deviceHash, 8);
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException("Invalid resetKey.");
		}
		
		if(signature == null)
		{
			throw new IllegalArgumentException("Invalid deviceHash.");
		}		
		
		// This action carries no tid: only deviceID, opcode and Signature.
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(4, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		action.parameters.put("Signature", signature);	
		
		return action;
	}
	
	/**
	 * Set config device identifier
	 * @param deviceId The device that the model is with.
	 * @param deviceHash Device hash client is aiming for
	 * @param newDeviceId Device ID client is aiming for
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setConfigDeviceIdentifier(int deviceId, long deviceHash, int newDeviceId)
	{	
		// Unlike the constructor, which accepts 0, this rejects 0 as a new device id.
		if((newDeviceId < 1) || (newDeviceId > 0xffff))
		{
			throw new IllegalArgumentException(String.format("Device id out of range. Must be between 0x%4x and 0x%4x.", 1, 0xffff));
		}	
		
		MeshAction action = new MeshAction("ConfigModelApi.setDeviceIdentifier", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(5, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		byte[] deviceHashArray = new byte[8];
		ByteUtils.writeLong(deviceHash, deviceHashArray, 0, 8, true);
		action.parameters.put("deviceHash", deviceHashArray);
		
		byte[] deviceIDArray = new byte[2];
		ByteUtils.writeInt(newDeviceId, deviceIDArray, 0, 2, true);
		// "deviceID" already holds the destination put by the constructor. This put replaces that
		// value in place, so the first two serialized bytes carry newDeviceId and the deviceId
		// argument no longer appears in the parameters.
		action.parameters.put("deviceID", deviceIDArray);
			
		return action;
	}
	
	
	/**
	 * Set config message parameters
	 * @param deviceId The device that the model is with.
	 * @param txQueueSize TX queue size
	 * @param relayRepeatCount Consecutive repeat count for relayed packets
	 * @param deviceRepeatCount Consecutive repeat count for device originated packets
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setConfigMessageParams(int deviceId, int txQueueSize, 
														int relayRepeatCount, int deviceRepeatCount)
	{
		MeshAction action = new MeshAction("ConfigModelApi.setMessageParams", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(18, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		byte[] txQueueSizeArray = new byte[1];
		ByteUtils.writeInt(txQueueSize, txQueueSizeArray, 0, 1, true);
		action.parameters.put("txQueueSize", txQueueSizeArray);
		
		byte[] relayRepeatCountArray = new byte[1];
		ByteUtils.writeInt(relayRepeatCount, relayRepeatCountArray, 0, 1, true);
		action.parameters.put("relayRepeatCount", relayRepeatCountArray);
		
		byte[] deviceRepeatCountArray = new byte[1];
		ByteUtils.writeInt(deviceRepeatCount, deviceRepeatCountArray, 0, 1, true);
		action.parameters.put("deviceRepeatCount", deviceRepeatCountArray);		
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Set config parameters
	 * @param deviceId The device that the model is with.
	 * @param txInterval TX interval
	 * @param txDuration TX duration
	 * @param rxDutyCycle RX duty cycle
	 * @param txPower TX power
	 * @param timeToLive Time-to-Live value for outgoing packets
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction setConfigParameters(int deviceId, int txInterval, 
													int txDuration, int rxDutyCycle,
													int txPower, int timeToLive)
	{
		MeshAction action = new MeshAction("ConfigModelApi.setParameters", deviceId, (byte) 0, null);
		action.acknowledged = true;			
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(6, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);

		byte[] txIntervalArray = new byte[2];
		ByteUtils.writeInt(txInterval, txIntervalArray, 0, 2, true);
		action.parameters.put("txInterval", txIntervalArray);
		
		byte[] txDurationArray = new byte[2];
		ByteUtils.writeInt(txDuration, txDurationArray, 0, 2, true);
		action.parameters.put("txDuration", txDurationArray);
		
		byte[] rxDutyCycleArray = new byte[1];
		ByteUtils.writeInt(rxDutyCycle, rxDutyCycleArray, 0, 1, true);
		action.parameters.put("rxDutyCycle", rxDutyCycleArray);
		
		byte[] txPowerArray = new byte[1];
		ByteUtils.writeInt(txPower, txPowerArray, 0, 1, true);
		action.parameters.put("txPower", txPowerArray);	
		
		byte[] timeToLiveArray = new byte[1];
		ByteUtils.writeInt(timeToLive, timeToLiveArray, 0, 1, true);
		action.parameters.put("timeToLive", timeToLiveArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	
	/**
	 * Send data
	 * @param deviceId The device that the model is with.
	 * @param data The message payload to be sent.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction sendData(int deviceId, byte[] data)
	{
		// A null data array throws NullPointerException here. Up to and including 10 bytes is
		// accepted.
		if(data.length > 10)
		{
			throw new IllegalArgumentException("Maximum data length is 10 bytes");
		}
		
		MeshAction action = new MeshAction("DataModelApi.sendData", deviceId, (byte) 0, null);
		
		byte[] opcodeArray = new byte[1];
		ByteUtils.writeInt(115, opcodeArray, 0, 1, false);
		action.parameters.put("opcode", opcodeArray);
		
		action.parameters.put("data", data);
		// acknowledged is set after the parameters here, but the order has no effect on the bytes.
		action.acknowledged = true;
		
		return action;
	}
	
	/**
	 * Get diagnostic stats
	 * @param deviceId The device that the model is with.
	 * @param part Flag value sent with the request.
	 * @return MeshAction of the mesh model.
	 */
	protected static MeshAction getDiagnosticStats(int deviceId, int part)
	{
		MeshAction action = new MeshAction("DiagnosticModelApi.getStats", deviceId, (byte) 0, null);
		// The diagnostic stats request is built unacknowledged, and part is carried as the
		// two-byte "flag".
		action.acknowledged = false;
		
		byte[] opcodeArray = new byte[2];
		ByteUtils.writeInt(61249, opcodeArray, 0, 2, false);
		action.parameters.put("opcode", opcodeArray);
		
		byte[] partArray = new byte[2];
		ByteUtils.writeInt(part, partArray, 0, 2, true);
		action.parameters.put("flag", partArray);
		
		action.parameters.put("tid", new byte[]{0x00});
		
		return action;
	}
	

	//==========================================================================================================================

	/**
	 * Adds or replaces a parameter. Parameters are data associated with an action, for example the device id.
	 * @param name Parameter name.
	 * @param value Paramter value.
	 */
	public void addParameter(String name, byte[] value)
	{
		// An existing name keeps its position in the serialized order. A new name goes at the end,
		// after tid in factory-built actions.
		parameters.put(name, value);
	}
	
	/**
	 * Adds or replaces a parameter together with its range.
	 * @param name Parameter name.
	 * @param value Parameter value.
	 * @param from Start of the range.
	 * @param to End of the range.
	 */
	public void addParameter(String name, byte[] value, int from, int to)
	{
		parameters.put(name, value);
		// The range is stored separately from the value and is not checked against it.
		ranges.put(name, new Pair<Integer, Integer>(from, to));
	}
	
	//==========================================================================================================================	
	/**
	 * Serializes action parameters as a byte array
	 * @return data serialised parameters.
	 */
	byte[] serializeParameters()
	{
		// Parameters are concatenated in map order into a buffer sized to hold them all, such as
		// the 21 bytes of addBeaconProxy with eight addresses. For example, deviceID (2) + opcode
		// (1) + tid (1) gives a 4-byte result.
		int length = 0;
		for (byte[] value : this.parameters.values()) {
			length += value.length;
		}
		byte[] temp = new byte[length];

		int offset = 0;
		
		// Iteration follows insertion order, so the order of the put calls in each factory is the
		// order of the bytes here. An entry put again under an existing key keeps its first
		// position.
		for(Map.Entry<String, byte[]> element : this.parameters.entrySet()){
			byte[] value = element.getValue();
			ByteUtils.copyRange(value, 0, temp, offset, value.length, false);
			offset += value.length;
		}

		return temp;
	}
	
	
	
	
	/**
	 * Get a hash map of blobbed parameters
	 * @return hash map of parameters.
	 */
	public HashMap<String, ActionParameter> getParameters()
	{
		// The result is a HashMap, so the order kept in parameters is lost here.
		HashMap<String, ActionParameter> returnVal = new  HashMap<String, ActionParameter>();
		
		for(Map.Entry<String, byte[]> element : this.parameters.entrySet())
		{
			byte[] paramValue = element.getValue();
			String paramKey = element.getKey();
			// opcode and tid are never reported as parameters.
			if(paramKey.equals("opcode") || paramKey.equals("tid"))
			{
				continue;
			}
			
			// Sensor entries are flagged true because they combine the type and value bytes.
			if(paramKey.equals("SensorValue1") || paramKey.equals("SensorValue2"))
			{
				returnVal.put(paramKey, new ActionParameter(paramValue, true));
				continue;
			}
			
			// Ranges exist only for names that were added with the four-argument addParameter.
			if(ranges.containsKey(paramKey))
			{
				int from = ranges.get(paramKey).first;
				int to = ranges.get(paramKey).second;
				returnVal.put(paramKey, new ActionParameter(paramValue, from, to));
			}
			else
			{
				returnVal.put(paramKey, new ActionParameter(paramValue, false));
			}			
		}
		return returnVal;
	}
	
	
	/**
	 * Sets the REST model message and marks the action as acknowledged.
	 * @param restModelMessage The REST model message.
	 */
	public void setRestModelMessage(Object restModelMessage) 
	{
		this.restModelMessage = restModelMessage;
		// Setting a REST message always marks the action acknowledged, even when a factory had set
		// it to false.
		this.acknowledged = true;
	}


	/**
	 * Maps true to 1 and false to 0 for one-byte flags.
	 */
	private static int toBit(boolean b)
	{
		return b ? 1 : 0;		
	}

	//==========================================================================================================================	
	
	/**
	 * Returns a description of the action.
	 * @return action description.
	 */
	public String getDescription()
	{
		return description;
	}
	
	//==========================================================================================================================
	@Override
	public int describeContents() 
	{
		return 0; // nothing special to see here
	}

	//==========================================================================================================================
	@Override
	public void writeToParcel(Parcel p, int flags) 
	{
		// The keys, the blob and the lengths all come from iterating the same map, so the i-th
		// key, the i-th length and the i-th slice of the blob line up. The reading constructor
		// depends on that alignment.
		String[] keys = this.parameters.keySet().toArray(new String[0]);
		byte[] data = this.serializeParameters();
		// Each length is cast to a byte. A parameter longer than 127 bytes does not survive the
		// round trip, because the reader sizes its chunk from this signed byte.
		byte[] blobLengths = new byte[this.parameters.size()];
		int i = 0;
		for(Map.Entry<String, byte[]> element : this.parameters.entrySet())
		{			
			blobLengths[i] = (byte) element.getValue().length;
			i++;
		}
		p.writeStringArray(keys); // store the keys so we know what's going on in the blob later on
		p.writeByteArray(data);	// store the data
		p.writeByteArray(blobLengths); // and store the lengths of the blobs inside
		// Only the keys, the parameter bytes and the description are written. The acknowledged
		// flag, the ranges and the REST model message are not, so an action read back from a
		// parcel is unacknowledged and has no ranges and no REST message.
		p.writeString(this.description); // store the description
	}
	
	//==========================================================================================================================
	public static final Parcelable.Creator<MeshAction> CREATOR = new Parcelable.Creator<MeshAction>() 
	{
		@Override
		public MeshAction createFromParcel(Parcel p) 
		{
			return new MeshAction(p);	// just create a new MeshAction from the parcel
		}

		@Override
		public MeshAction[] newArray(int size) 
		{
			return new MeshAction[size];
		}		
	};
	
	//==========================================================================================================================
	public MeshAction(Parcel p)
	{		
		// These must be read in the order writeToParcel wrote them: keys, data, lengths, then
		// description.
		String[] keys = p.createStringArray(); // retrieve all the stored parameter names
		byte[] data = p.createByteArray(); // and the parameter data
		byte[] blobLengths = p.createByteArray(); // and the lengths
		
		int offset = 0;
		for(int i = 0; i < keys.length; ++i)
		{
			// Each chunk is sliced from the blob at the running offset. The keys and lengths
			// arrays must have the same count, and the lengths must not add up to more than the
			// blob, or arraycopy throws.
			byte[] dataChunk = new byte[blobLengths[i]]; // grow a byte array for the parameter
			System.arraycopy(data, offset, dataChunk, 0, dataChunk.length); // feed it with a parameter from the blob
			offset += dataChunk.length; // add the length of the parameter to the offset variable to keep track when extracting subsequent parameters from the blob
			this.parameters.put(keys[i], dataChunk); // finally add the parameter to the dictionary
		}

		this.description = p.readString(); // and finally read the description
	}

}
