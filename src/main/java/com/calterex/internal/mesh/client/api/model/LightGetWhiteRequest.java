package com.calterex.internal.mesh.client.api.model;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Body of a GetWhite request for the Light model. The message has no fields of its own:
 * it is sent for its model and message names, for example as the action of an
 * ActionSetActionRequest.
 */
@ApiModel(description = "Request Object for GetWhite API for the Light model")
public class LightGetWhiteRequest extends CSRModelMessage {

    @Override
    public String toString() {
        return "class LightGetWhiteRequest {\n}\n";
    }
}
