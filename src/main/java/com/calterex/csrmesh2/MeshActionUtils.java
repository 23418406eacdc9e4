package com.calterex.csrmesh2;

import com.calterex.internal.mesh_le.ActionPayloadProvider;

/**
 * Gives the Bluetooth engine the bytes of a MeshAction: its parameters serialized in order,
 * starting with the destination id and the opcode.
 */
public class MeshActionUtils implements ActionPayloadProvider {

    @Override
    public byte[] getPayloadFromAction(MeshAction action) {
        return action.serializeParameters();
    }
}
