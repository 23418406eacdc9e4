package com.calterex.internal.mesh_le;

import com.calterex.csrmesh2.MeshAction;

/**
 * Turns a MeshAction into the bytes that follow the MCP header: the destination id, the opcode and
 * the parameters, in the order the action holds them.
 */
public interface ActionPayloadProvider {
    byte[] getPayloadFromAction(MeshAction action);
}
