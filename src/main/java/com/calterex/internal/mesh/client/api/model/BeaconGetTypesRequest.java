package com.calterex.internal.mesh.client.api.model;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Body of a GetTypes request for the Beacon model. The message has no fields of its own:
 * it is sent for its model and message names, for example as the action of an
 * ActionSetActionRequest.
 */
@ApiModel(description = "Request Object for GetTypes API for the Beacon model")
public class BeaconGetTypesRequest extends CSRModelMessage {

    @Override
    public String toString() {
        return "class BeaconGetTypesRequest {\n}\n";
    }
}
