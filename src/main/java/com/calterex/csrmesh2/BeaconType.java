package com.calterex.csrmesh2;

/**
 * Beacon payload types. The ordinal is what goes on air, in the order of the REST model's
 * PayloadTypeEnum.
 */
public enum BeaconType {
    CSR,
    IBEACON,
    EDDYSTONE_URL,
    EDDYSTONE_UID,
    LTE_DIRECT,
    LUMICAST
}
