package com.calterex.internal.mesh.client.api.model;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Body of a GetVersion request for the Firmware model. The message has no fields of its own:
 * it is sent for its model and message names, for example as the action of an
 * ActionSetActionRequest.
 */
@ApiModel(description = "Request Object for GetVersion API for the Firmware model")
public class FirmwareGetVersionRequest extends CSRModelMessage {

    @Override
    public String toString() {
        return "class FirmwareGetVersionRequest {\n}\n";
    }
}
