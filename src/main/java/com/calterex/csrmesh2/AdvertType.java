package com.calterex.csrmesh2;

/**
 * What a Bluetooth LE advert is to the mesh: a mesh packet carried as service data of the mesh
 * service (0xFEF1), a bridge listing that service, or neither.
 */
public enum AdvertType {
    NOT_MESH,
    MESH_PACKET,
    MESH_BRIDGE
}
