package com.calterex.internal.mesh.client.api;

/**
 * Hears how an authentication with the gateway ends: AUTHENTICATED once the session keys are
 * agreed, NOT_AUTHENTICATED when the gateway refuses or cannot be reached.
 */
public interface AuthListener {

    void onAuthenticationStateChanged(MeshSecurityApi.AuthenticationState state);
}
