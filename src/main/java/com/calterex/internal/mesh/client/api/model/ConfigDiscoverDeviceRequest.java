package com.calterex.internal.mesh.client.api.model;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Body of a DiscoverDevice request for the Config model. The message has no fields of its own:
 * it is sent for its model and message names, for example as the action of an
 * ActionSetActionRequest.
 */
@ApiModel(description = "Request Object for DiscoverDevice API for the Config model")
public class ConfigDiscoverDeviceRequest extends CSRModelMessage {

    @Override
    public String toString() {
        return "class ConfigDiscoverDeviceRequest {\n}\n";
    }
}
