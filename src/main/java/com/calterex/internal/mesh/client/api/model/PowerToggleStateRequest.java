package com.calterex.internal.mesh.client.api.model;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Body of a ToggleState request for the Power model. The message has no fields of its own:
 * it is sent for its model and message names, for example as the action of an
 * ActionSetActionRequest.
 */
@ApiModel(description = "Request Object for ToggleState API for the Power model")
public class PowerToggleStateRequest extends CSRModelMessage {

    @Override
    public String toString() {
        return "class PowerToggleStateRequest {\n}\n";
    }
}
