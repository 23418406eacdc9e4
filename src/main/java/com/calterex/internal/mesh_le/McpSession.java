/*
 * Runs the one MCP session. Its static block registers the field layouts of known message types.
 * workerKeyFor and multiWorkerKeyFor map each packet to a worker key built from its message id and
 * address bytes, and createWorker builds an McpOperation for each key on top of
 * PacketDispatchThread. createPacket lays out a 3-byte nonce slot at bytes 0–2, the source id at
 * 3–4, the destination id at 5–6 and the message id at 7, and the key and device-id methods read
 * these same offsets. The session also hands out 24-bit nonces and 8-bit message ids, holds the
 * network IV and status, and encrypts and decrypts with the key stored under NETKEY.
 */
package com.calterex.internal.mesh_le;

import android.util.SparseArray;

import com.calterex.csrmesh2.MeshAction;
import com.calterex.csrmesh2.SensorValue;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** There should only ever be a SINGLE instance of this class. */
final class McpSession extends PacketDispatchThread {
	private SensorReader sensorReader;
	private ActionPayloadProvider actionPayloadProvider;
	/**
	 * Stays Short.MIN_VALUE until setStatus is called, and is only read and written through the
	 * synchronized accessors.
	 */
	private short status = Short.MIN_VALUE;
	/**
	 * Always 8 bytes: setNetworkIv copies into this array instead of replacing it, and
	 * getNetworkIv returns a copy.
	 */
	byte networkIv[] = new byte[8];

	private AtomicInteger nonceCounter = new AtomicInteger(0); // The nonce is a 24-bit counter

	/**
	 * Starts at 0, so the first id nextMessageId returns is 1.
	 */
	private AtomicInteger messageCounter = new AtomicInteger(0); // 8-bit counter

	private SparseArray<Long> timestamps = new SparseArray<Long>();

	/** IDs accepted by isHandledLocally() when no minimum length is known for them. */
	ArrayList<Integer> ignoredIds = new ArrayList<Integer>();

	// Field layouts of the known message types
	static {
		// Plain ids get fields from offset 8, right after the id byte at 7. Extended ids start at
		// 9 because byte 8 holds the sub-type, as workerKeyFor and isHandledLocally read it.
		MessageLayout.define((byte) 10, 202).addField(MessageLayout.FieldType.LONG, 8, 8, "UUIDHASH64");
		MessageLayout transmitSettings = MessageLayout.define((byte) 20, 255);
		MessageLayout.FieldType intType = MessageLayout.FieldType.INT;
		transmitSettings.addField(intType, 10, 1, "TxDeviceRepeatCount").addField(intType, 9, 1, "TxRelayRepeatCount").addField(intType, 8, 1, "TxQueueSize");
		MessageLayout.define((byte) 14, 203).addField(intType, 8, 1, "Model").addField(intType, 9, 1, "NumGroups");
		MessageLayout.define((byte) 17, 204).addField(intType, 8, 1, "Model").addField(intType, 9, 1, "GroupIndex").addField(intType, 10, 1, "Instance")
				.addField(intType, 11, 2, "GroupID");
		MessageLayout.define((byte) 121, 206).addField(intType, 8, 2, "Major").addField(intType, 10, 2, "Minor").addField(intType, 12, 4, "Reserved");
		// Negative ids such as -119 (0x89) have the top bit set, so isExtendedType treats them as
		// extended and defineExtended pairs them with a sub-type byte.
		MessageLayout.defineExtended((byte) -119, (byte) 5, 208).addField(intType, 9, 1, "Power");
		MessageLayout.defineExtended((byte) -118, (byte) 8, 207).addField(intType, 9, 1, "Power").addField(intType, 10, 1, "Level").addField(intType, 11, 1, "Red")
				.addField(intType, 12, 1, "Green").addField(intType, 13, 1, "Blue").addField(intType, 14, 2, "ColorTemperature").addField(intType, 16, 1, "Supports");
		MessageLayout.defineExtended((byte) -118, (byte) 13, 231).addField(intType, 9, 1, "White");
		MessageLayout.defineExtended((byte) -118, (byte) 14, 230).addField(intType, 9, 1, "White");
		MessageLayout dataLayout = MessageLayout.defineExtended((byte) -126, (byte) 1, 210);
		MessageLayout.FieldType byteArrayType = MessageLayout.FieldType.BYTE_ARRAY;
		dataLayout.addField(byteArrayType, 9, 4, "ArbitaryData").addField(intType, 13, 1, "TTLAtRx").addField(intType, 14, 1, "RSSIAtRx");
		MessageLayout.defineExtended((byte) -124, (byte) 1, 211).addField(MessageLayout.FieldType.BOOLEAN, 9, 1, "AttractAttention");
		MessageLayout.define((byte) 83, 237).addField(intType, 8, 4, "ActionIds");
		MessageLayout.define((byte) 85, 236).addField(intType, 8, 4, "ActionIds");
		MessageLayout.defineExtended((byte) -127, (byte) 2, 205).addField(intType, 9, 2, "BearerRelayActive").addField(intType, 11, 2, "BearerEnabled")
				.addField(intType, 13, 2, "BearerPromiscuous");
		MessageLayout.defineExtended((byte) -125, (byte) 1, 222).addField(intType, 9, 1, "BatteryLevel").addField(intType, 10, 1, "BatteryState");
		MessageLayout.define((byte) 119, 232).addField(intType, 8, 2, "TimeInterval");
		MessageLayout.define((byte) 4, 254).addField(byteArrayType, 8, 8, "ResetSignature");
		MessageLayout.defineExtended((byte) -17, (byte) 3, 233).addField(intType, 9, 1, "PART").addField(intType, 10, 2, "NEIGHBOUR1_ID")
				.addField(intType, 12, 1, "NEIGHBOUR1_RATE").addField(intType, 13, 1, "NEIGHBOUR1_RSSI").addField(intType, 14, 2, "NEIGHBOUR2_ID")
				.addField(intType, 16, 1, "NEIGHBOUR2_RATE").addField(intType, 17, 1, "NEIGHBOUR2_RSSI");
		MessageLayout.define((byte) 36, 219).addField(intType, 8, 2, "Type").addField(intType, 10, 1, "RepeatInterval");
		MessageLayout.define((byte) 8, 227).addField(intType, 8, 2, "TxInterval").addField(intType, 10, 2, "TxDuration").addField(intType, 12, 1, "RxDutyCycle")
				.addField(intType, 13, 1, "TxPower").addField(intType, 14, 1, "TTL");
		MessageLayout beaconLayout = MessageLayout.define((byte) 99, 239);
		MessageLayout.FieldType byteType = MessageLayout.FieldType.BYTE;
		beaconLayout.addField(byteType, 8, 1, "BeaconType").addField(byteType, 9, 1, "BeaconInterval").addField(intType, 10, 2, "BeaconMeshInterval")
				.addField(byteType, 12, 1, "BeaconMeshTime").addField(byteType, 13, 1, "BeaconTxPower").addField(byteType, 14, 1, "BeaconBatteryLevel")
				.addField(intType, 15, 2, "BeaconPayloadId");
		MessageLayout.define((byte) 101, 242).addField(intType, 8, 2, "BeaconType").addField(byteType, 10, 1, "BeaconBatteryLevel")
				.addField(intType, 11, 2, "BeaconTypeTime");
		MessageLayout.define((byte) 107, 245).addField(MessageLayout.FieldType.UNKNOWN, 0, 0, "");
		MessageLayout.define((byte) 109, 246).addField(intType, 8, 2, "ProxyManagedNodes").addField(byteType, 10, 1, "ProxyManagedGroups")
				.addField(intType, 11, 2, "ProxyTxMessages").addField(intType, 13, 2, "ProxyRxMessages").addField(intType, 15, 2, "ProxyQueueSize");
		MessageLayout.define((byte) 123, 229);
		MessageLayout.defineExtended((byte) -17, (byte) 4, 238).addField(intType, 9, 1, "NumeratorHighTrafficNeighRatio")
				.addField(intType, 10, 1, "NumeratorNormalTrafficNeighRatio").addField(intType, 11, 1, "DenominatorTrafficNeighRatio")
				.addField(intType, 12, 1, "NormalGoalValue").addField(intType, 13, 1, "HighGoalValue")
				.addField(intType, 14, 1, "DutyCycleCurrentlyAssociated");
		MessageLayout.define((byte) 66, 248).addField(intType, 8, 2, "AssetInterval").addField(intType, 10, 2, "SideEffects").addField(intType, 12, 2, "ToDestinationId")
				.addField(byteType, 14, 1, "TxPower").addField(byteType, 15, 1, "NumnerOfAnnouncements").addField(byteType, 16, 1, "AnnounceInterval");
		MessageLayout.define((byte) 67, 249).addField(byteType, 8, 1, "TxPower").addField(intType, 9, 2, "AnnounceFrequency").addField(intType, 11, 2, "SideEffects");
		MessageLayout.define((byte) 70, 251).addField(intType, 8, 2, "AssetDeviceId").addField(byteType, 10, 1, "TrackerRssi").addField(byteType, 11, 1, "TrackerZone")
				.addField(intType, 12, 2, "TrackerAge").addField(intType, 14, 2, "TrackerSideEffects");
		MessageLayout.define((byte) 69, 250).addField(intType, 8, 2, "DeviceIdSrc").addField(byteType, 10, 1, "TrackerRssi").addField(byteType, 11, 1, "TrackerZone")
				.addField(intType, 12, 2, "TrackerAge").addField(intType, 14, 2, "TrackerSideEffects");
		MessageLayout.define((byte) 2, 261).addField(intType, 8, 2, "Interval").addField(intType, 10, 2, "ActiveAfterTime");
		MessageLayout.define((byte) -17, 260).addField(intType, 9, 2, "flag").addField(byteType, 11, 1, "flag").addField(byteType, 12, 1, "rssi").addField(byteType, 13, 1, "rssiBin");
	}

	// The key is built from an address field of the packet and a value identifying the message.
	@Override
	long workerKeyFor(int TO, Packet p, boolean generatePartialKey) {
		// The message id at byte 7 decides which bytes feed the key. By createPacket's layout,
		// offset 3 is the source id and offset 5 the destination id.
		byte msgId = p.getByte(7);

		switch(msgId)
		{
		// For extension byte 0x82, sub-type 0 uses parseMsbAddress and sub-type 1 uses
		// parseLsbAddress. Any other sub-type gives key 0, so all such packets share one worker.
		case (byte)0x82:
		{
			// The extension byte selects the order of the address fields
			byte extMgsId = p.getByte(8);
			if(extMgsId == 0x00)
			{
				return parseMsbAddress(TO, p);
			}
			else if(extMgsId == 0x01)
			{
				return parseLsbAddress(TO, p);
			}
			return 0;
		}
		case 0x05:
			// Keys on the source id plus a fixed value, so all 0x05 packets from one source reach
			// the same worker.
			return ByteUtils.combineInts(p.readInt(3, 2, true), 1290);
		case (byte)0x0a:
			// A trailing 0x00 keys on the destination id with the same fixed value as 0x05.
			// Otherwise this case falls back to TO and the last byte, like the default case.
			if (getLastByte(p) == (byte)0x00)
				return ByteUtils.combineInts(p.readInt(5, 2, true), 1290);
			return ByteUtils.combineInts(TO, getLastByte(p));
		case 0x20:
		case 0x22:
		case 0x23:
		case 0x25:
		case 0x27:
		case 0x30:
		case 0x33:
		case 0x34:
			// Keys on the source id plus the packet's last byte, so packets from one source that
			// end in different bytes get different workers.
			return ByteUtils.combineInts(p.readInt(3, 2, true), getLastByte(p));
		case 0x21:
		case 0x24:
		case 0x28:
		case 0x31:
		case 0x35:
			// Same as the group above, but keyed on the destination id.
			return ByteUtils.combineInts(p.readInt(5, 2, true), getLastByte(p));
		case 0x66:
			return ByteUtils.combineInts(p.readInt(3, 2, true), 26726);
		case 0x67:
			// The second part is the two bytes at offset 11 rather than a fixed value.
			return ByteUtils.combineInts(p.readInt(3, 2, true), p.readInt(11, 2, true));
		case 0x68:
			return ByteUtils.combineInts(p.readInt(5, 2, true), 26726);
		case 0x6E:
			return ByteUtils.combineInts(p.readInt(5, 2, true), 28271);
		case 0x6F:
			return ByteUtils.combineInts(p.readInt(3, 2, true), 28271);
		case 0x70:
		case 0x71:
			return parseMsbAddress(TO, p);
		case 0x72:
			return parseLsbAddress(TO, p);
		default:
			// Unlisted ids key on the caller's TO value and the last byte.
			return ByteUtils.combineInts(TO, getLastByte(p));
		}
	}


	// Returns -1 when no key can be built for the packets.
	@Override
	long multiWorkerKeyFor(int TO, Packet p[], boolean generatePartialKey) {
		if (p.length > 0) {
			byte msgId = p[0].getByte(7);
			
			// Only id 0x66 in the first packet gives a key, built from bytes 5–6 and 9–10. Other
			// ids and an empty array return -1.
			final int lsbAddress = p[0].readInt(5, 2, true);

			switch(msgId){
			case 0x66:
				return ByteUtils.combineInts(lsbAddress, p[0].readInt(9, 2, true));
			default:
				break;
			}
		}
		return -1;
	}

	static boolean isExtendedType(byte type){
		// The byte is sign-extended, so clearing the low seven bits leaves -128 exactly when the
		// top bit is set. For example, 0x82 (-126) gives -128 and is extended, while 0x66 gives 0
		// and is not.
		return (type & ~0x7f) == -128;
	}

	void addIgnoredId(int id){
		// Kept masked to 16 bits, so -1 is stored as 65535. A repeated id is added again.
		ignoredIds.add(id & 0xFFFF);
	}

	boolean isIgnoredId(int id){
		return ignoredIds.contains(id);
	}

	@Override
	void shutdown(){
		// Holds the same monitor as the static synchronized getInstance, so a reset cannot
		// interleave with creation. The next getInstance then builds a new session.
		synchronized (McpSession.class) {
			instance = null;
		}
		super.shutdown();
	}

	@Override
	boolean isHandledLocally(Packet p){
		// Packets of 8 bytes or fewer return true without any lookup.
		if (p.length() > 8) {
			int msgByte = p.getByte(7);
			// Extended ids are looked up by TypeLengthTable.combineType of the id and sub-type,
			// and plain ids by the id byte itself.
			final int key = isExtendedType((byte) msgByte) ? TypeLengthTable.combineType((byte) msgByte, p.getByte(8)) : msgByte;

			// A known type returns false only once the packet reaches its minimum length, and
			// shorter ones return true. ignoredIds is consulted only for types that have no
			// minimum-length entry.
			if (TypeLengthTable.minLengths.containsKey(key & 0xFFFF)) {
				int typeLength = TypeLengthTable.minLengths.get(key & 0xFFFF);
				if(p.length() >= typeLength)
					return false;
			}
			else if (ignoredIds.contains(key & 0xFFFF)) {
				return false;
			}
		}
		return true;
	}


	Packet createPacket(int length, byte msgId, int sourceId, int destinationId) {
		Packet p = new Packet(Packet.Protocol.MCP, length);
		// The nonce bytes start zeroed, and sendPacket writes the real nonce there for MCP packets
		// before encrypting.
		p.writeLong(0L, 0, 3, true);
		p.writeInt(sourceId, 3, 2, true);
		p.writeInt(destinationId, 5, 2, true);
		p.writeByte(msgId, 7);
		return p;
	}


	@Override
	int extractDeviceId(Packet p) {
		// Reads offset 5, where createPacket writes the destination id.
		final int MSB = p.readInt(5, 2, true);
		return MSB;
	}


	@Override
	int resolveDeviceId(Packet p) {
		// Reads offset 3, where createPacket writes the source id.
		final int lsbAddress = p.readInt(3, 2, true);
		return lsbAddress;
	}

	@Override
	DeviceWorker createWorker(long UUID) {
		return new McpOperation(UUID, awaitHandler());
	}

	long nextNonce() {
		// Masks each increment to 24 bits, so after 0xFFFFFF the next nonce is 0. The int
		// counter's own wraparound keeps the low bits in sequence.
		return 0xffffffL & nonceCounter.incrementAndGet();
	}

	void setNonce(int val) {
		// Stores val - 1 so that the next nextNonce call returns val, masked to 24 bits.
		nonceCounter.set(val - 1);
	}

	byte nextMessageId() {
		// Keeps the low 8 bits of the counter, so 255 is followed by 0.
		return (byte) (0x000000ff & messageCounter.incrementAndGet());
	};

	byte getLastByte(Packet p){
		// Finds the last byte by length() rather than by the array size. An empty packet would
		// index -1 and throw.
		byte[] data = p.getData();
		return data[p.length()-1];
	}

	static private McpSession instance;

	private McpSession() {
		super(true);
		super.setName("MCP-" + getId());
		// Seeds the nonce at a random 24-bit value instead of 0.
		nonceCounter.set(new SecureRandom().nextInt() & /* 24 bits */ 0x00ffffff);

		// The superclass worker collections are created as synchronized wrappers. Each single call
		// is serialized, but compound steps on them still need their own lock.
		super.idleWorkers = Collections.synchronizedList(
															 new ArrayList<>(10));
		super.activeWorkers = Collections.synchronizedMap(
															  new HashMap<>(10));
		super.pendingRequests = Collections.synchronizedList(
																 new ArrayList<>());
		super.workerCount = new AtomicInteger(0);
	}

	public static synchronized McpSession getInstance() {
		// Lazily creates the one session. Because the method is static synchronized, concurrent
		// first calls build only one.
		if (instance == null) {
			instance = new McpSession();
		}

		return instance;
	}

	synchronized void setStatus(short status) { this.status = status; };
	synchronized short getStatus() { return status; }

	public void setNetworkIv(byte[] networkIv) {
		if (networkIv == null) throw new IllegalArgumentException("networkIv can't be null.");
		if (networkIv.length != 8) throw new
			IllegalArgumentException("networkIv must be 8 bytes long.");
		// Copies into the existing array, so the caller's array is not kept.
		System.arraycopy(networkIv, 0, this.networkIv, 0, this.networkIv.length);
	};

	public byte[] getNetworkIv() {
		byte[] networkIv = new byte[this.networkIv.length];
		System.arraycopy(this.networkIv, 0, networkIv, 0, this.networkIv.length);
		return networkIv;
	}

	public byte[] encrypt(byte[] input) throws McpException {
		// Uses the key stored under NETKEY, which MeshPacketRouter's constructor creates when it
		// is absent.
		return McpCipher.encryptMcp(input, KeyStore2.getKey("NETKEY"));
	}

	public void decrypt(byte[] input) throws McpException {
		// Decrypts in place: the first input.length bytes of the output overwrite input. An output
		// shorter than input makes arraycopy throw.
		byte[] output = McpCipher.decryptMcp(input, KeyStore2.getKey("NETKEY"));
		System.arraycopy(output, 0, input, 0, input.length);
	}


	private long parseLsbAddress(int TO, Packet p)
	{
		/*The key is generated using the lsByte plus the secondaryLSByte*/
		final int lsbAddress = p.readInt(3, 2, true);
		final int msbAddress = p.readInt(5, 2, true);

		// Bytes 3–4 form the low part and bytes 5–6 shifted left by 8 the high part, each cut to a
		// short. For example, 0x0012 and 0x0034 give 0x3412.
		final short firstSection = (short) ((lsbAddress & 0xFFFF));
		final short secondSection = (short) ((msbAddress & 0xFFFF) << 8);
		final int LUP = firstSection | secondSection;
		return LUP;
	}

	private long parseMsbAddress(int TO, Packet p)
	{
		/*The key is generated using the msByte plus the secondarymsb*/
		final int lsbAddress = p.readInt(3, 2, true);
		final int msbAddress = p.readInt(5, 2, true);
		// The roles are swapped here: bytes 3–4 shifted left by 8 OR bytes 5–6, so 0x0012 and
		// 0x0034 give 0x1234. A result with bit 15 set, such as 0x0080 shifted to 0x8000,
		// sign-extends to a negative key.
		final short firstSection = (short)(( lsbAddress & 0xFFFF) << 8);
		final short secondSection = (short)(msbAddress & 0xFFFF);
		final int LUP = firstSection | secondSection;
		return LUP;
	}


	void setActionPayloadProvider(ActionPayloadProvider provider) {
		// Replaces any earlier provider. Passing null makes getActionPayload return null again.
		this.actionPayloadProvider = provider;
	}

	void setSensorReader(SensorReader sensorReader) {
		// Replaces any earlier reader. Passing null makes getSensorValues return null again.
		this.sensorReader = sensorReader;
	}

	/**
	 * Returns the payload for the given action, or null if no provider is set.
	 */
	byte[] getActionPayload(MeshAction action) {
		if (actionPayloadProvider == null) {
			return null;
		}

		return actionPayloadProvider.getPayloadFromAction(action);
	}

	/**
	 * Reads sensor values from the given data, or returns null if no reader is set.
	 */
	List<SensorValue> getSensorValues(byte[] composition, int tid) {
		if (sensorReader == null) {
			return null;
		}
		return sensorReader.parseSensorValues(composition,tid);
	}
}
