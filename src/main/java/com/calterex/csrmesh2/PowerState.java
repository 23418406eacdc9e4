package com.calterex.csrmesh2;

/**
 * Power states. The ordinal is what goes on air, in the order of the REST model's StateEnum.
 */
public enum PowerState {
    OFF,
    ON,
    STANDBY,
    ON_FROM_STANDBY
}
