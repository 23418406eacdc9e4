package com.calterex.internal.mesh.client.api;

import com.calterex.internal.mesh.client.impl.MeshSecurityApiImpl;

/**
 * Authentication of this configuring entity with the gateway, which gives the session keys that
 * the gateway channel encrypts its requests with.
 */
public abstract class MeshSecurityApi {

    public static enum AuthenticationState {
        NOT_AUTHENTICATED,
        AUTHENTICATING,
        AUTHENTICATED
    }

    public static MeshSecurityApi getInstance() {
        return MeshSecurityApiImpl.getInstance();
    }

    public abstract AuthenticationState getAuthenticationState();

    /**
     * Starts the exchange with the server of Config's AUTH component; the listener hears the end.
     * Both sides prove that they know the network key and the gateway's DHM key.
     */
    public abstract void startAuthentication(String applicationCode, String deviceUuid, String meshId,
                                             byte[] networkKey, byte[] dhmKey, AuthListener listener) throws ApiException;
}
