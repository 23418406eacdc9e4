package com.calterex.csrmesh2;

import com.calterex.internal.mesh_le.MeshEngine;

/**
 * Java API for the group model.
 */
public class GroupModelApi {

    /**
     * Sets the group id that a model of a device uses at a group index; the device answers with
     * MESSAGE_GROUP_MODEL_GROUPID carrying the returned request id.
     */
    public static int setModelGroupId(int deviceId, int model, int groupIndex, int instance, int groupId) {
        MeshAction action = MeshActionFactory.GroupModelApiSetModelGroupId(deviceId, model, groupIndex, instance, groupId);
        switch (MeshService.getInstance().getActiveBearer()) {
            case BLUETOOTH:
                return MeshEngine.sendAction(action, MeshConstants.MESSAGE_GROUP_MODEL_GROUPID);
            case CLOUD:
                throw new IllegalStateException("Only valid for BLUETOOTH bearer");
            default:
                throw new IllegalStateException("No bearer selected.");
        }
    }
}
