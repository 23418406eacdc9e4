package com.calterex.internal.mesh_le;

import com.calterex.csrmesh2.SensorValue;

import java.util.List;

/**
 * Decodes the packed sensor entries of a received message, starting at the given offset.
 */
public interface SensorReader {
    List<SensorValue> parseSensorValues(byte[] data, int ofs);
}
