package com.calterex.internal.mesh.client.api.model;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Body of a GetDevices request for the Beacon_proxy model. The message has no fields of its own:
 * it is sent for its model and message names, for example as the action of an
 * ActionSetActionRequest.
 */
@ApiModel(description = "Request Object for GetDevices API for the Beacon_proxy model")
public class BeaconProxyGetDevicesRequest extends CSRModelMessage {

    @Override
    public String toString() {
        return "class BeaconProxyGetDevicesRequest {\n}\n";
    }
}
