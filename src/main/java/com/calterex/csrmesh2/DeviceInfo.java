package com.calterex.csrmesh2;

/**
 * Information a device is asked for with ConfigModelApi.getInfo. The ordinal is what goes on air,
 * in the order of the REST model's InfoEnum.
 */
public enum DeviceInfo {
    UUID_LOW,
    UUID_HIGH,
    MODEL_LOW,
    MODEL_HIGH,
    VID_PID_VERSION,
    APPEARANCE,
    LAST_ETAG
}
