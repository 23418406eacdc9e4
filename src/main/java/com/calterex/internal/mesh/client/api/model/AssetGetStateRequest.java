package com.calterex.internal.mesh.client.api.model;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Body of a GetState request for the Asset model. The message has no fields of its own:
 * it is sent for its model and message names, for example as the action of an
 * ActionSetActionRequest.
 */
@ApiModel(description = "Request Object for GetState API for the Asset model")
public class AssetGetStateRequest extends CSRModelMessage {

    @Override
    public String toString() {
        return "class AssetGetStateRequest {\n}\n";
    }
}
