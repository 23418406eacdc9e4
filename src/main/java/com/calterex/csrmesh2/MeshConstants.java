package com.calterex.csrmesh2;

/**
 * Appearance codes that devices report, and the what codes of the messages the library sends to
 * the handler given to MeshService.setHandler. Each message's Bundle is listed with its code.
 */
public final class MeshConstants {

    public static final int LIGHT_APPEARANCE = 1;
    public static final int HEATER_APPEARANCE = 2;
    public static final int SENSOR_APPEARANCE = 3;

    /** UUIDHASH31, APPEARANCE, SHORTNAME: an unassociated device's appearance (while discovering). */
    public static final int MESSAGE_DEVICE_APPEARANCE = 100;
    /** UUID (ParcelUuid), UUIDHASH31, RSSI, TTL: an unassociated device (while discovering). */
    public static final int MESSAGE_DEVICE_DISCOVERED = 101;
    /** DeviceIdSrc, UUIDHASH31, EXTRA_RESET_KEY, MESHREQUESTID: associateDevice succeeded. */
    public static final int MESSAGE_DEVICE_ASSOCIATED = 102;
    /** BRIDGEADDRESS: the bearer's bridge is connected and its notifications are on. */
    public static final int MESSAGE_BRIDGE_CONNECTED = 103;
    /** BRIDGEADDRESS: the bearer's bridge disconnected or could not be connected. */
    public static final int MESSAGE_BRIDGE_DISCONNECTED = 104;
    /** DeviceIdSrc, _EXPECTEDMESSAGE, MESHREQUESTID: a request got no answer. */
    public static final int MESSAGE_TIMEOUT = 201;
    /** DeviceIdSrc, Model, GroupIndex, Instance, GroupID, MESHREQUESTID: a device's group id. */
    public static final int MESSAGE_GROUP_MODEL_GROUPID = 204;
    /** DeviceIdSrc, Info, Information (8 bytes): answer to ConfigModelApi getInfo. */
    public static final int MESSAGE_CONFIG_INFO = 209;
    /** DeviceIdSrc, ArbitaryData, TTLAtRx, RSSIAtRx, MESHREQUESTID: answer to a ping. */
    public static final int MESSAGE_PING_RESPONSE = 210;
    /** DeviceIdSrc, DatagramOctets: a data block from a device. */
    public static final int MESSAGE_DATA_BLOCK_RECEIVED = 212;
    /** DeviceIdSrc, StreamOctets: a complete data stream from a device. */
    public static final int MESSAGE_DATA_STREAM_RECEIVED = 213;
    /** DeviceIdSrc, StreamOffset, MESHREQUESTID: a device acknowledged acknowledged data. */
    public static final int MESSAGE_DATA_SENT = 214;
    /** DeviceIdSrc, InterestId: a device wants an announced large object. */
    public static final int MESSAGE_LOT_INTEREST = 215;
}
