/*
 * Runs the client side of a challenge-response login and session key agreement with the AUTH
 * server, as a single shared instance. startAuthentication derives the authentication key and
 * chains asynchronous requests through send, where each reply handler starts the next request.
 * doKeyExchangeAsync can also be called later on its own to renew the keys, once authMaskSeed is
 * known. The fields carry the values these steps share. Every outcome passes through finish, which
 * sets the state, clears the session flag unless the outcome is success, and notifies the
 * listener.
 */
package com.calterex.internal.mesh.client.impl;

import android.util.Base64;

import com.calterex.internal.mesh.client.api.ApiException;
import com.calterex.internal.mesh.client.api.AuthListener;
import com.calterex.internal.mesh.client.api.MeshSecurityApi;
import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.common.EncryptionUtils;
import com.calterex.internal.mesh.client.api.model.AuthSeedResponse;
import com.calterex.internal.mesh.client.api.model.AuthenticationRequest;
import com.calterex.internal.mesh.client.api.model.AuthenticationResponse;
import com.calterex.internal.mesh.client.api.model.KeyExchangeRequest;
import com.calterex.internal.mesh.client.api.model.KeyExchangeResponse;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Authenticates with the AUTH server in three requests, each answered before the next is sent:
 * GET /auth_seed gives the server's seed; POST /authenticate proves that this side knows the
 * authentication key (HMAC-SHA256 of the DHM key under the network key) and checks that the
 * server knows it too; POST /key_exchange swaps IVs and diversifiers, from which both sides derive
 * the session keys. Challenges and hashes are the 16 least significant octets of an HMAC-SHA256
 * under the authentication key; every value travels Base64 encoded.
 */
public class MeshSecurityApiImpl extends MeshSecurityApi {

    private static final String TAG = "MeshSecurityApi";
    private static final MeshSecurityApiImpl instance = new MeshSecurityApiImpl();

    /**
     * Receives the device UUID, the derived session keys and the authenticated flag.
     */
    private final SessionData sessionData = new SessionData();
    private final SecureRandom random = new SecureRandom();
    /**
     * Set to AUTHENTICATING when an attempt or key exchange begins; it becomes AUTHENTICATED or
     * NOT_AUTHENTICATED only through finish.
     */
    private AuthenticationState state = AuthenticationState.NOT_AUTHENTICATED;
    private AuthListener listener;
    private String applicationCode;
    private String meshId;
    /**
     * HMAC-SHA256 of the DHM key under the network key. hmac uses it as the key for every
     * challenge, hash and signature.
     */
    private byte[] authKey;
    /**
     * The server's seed, kept after the first reply because each key exchange sends it again.
     */
    private byte[] authSeed;
    /**
     * Reset to null at every start, so doKeyExchangeAsync refuses to run until /authenticate has
     * succeeded for the current attempt.
     */
    private byte[] authMaskSeed;

    /**
     * A reply handler. An exception it throws is caught in send and ends the attempt as
     * NOT_AUTHENTICATED.
     */
    private interface Step<T> {
        void take(T reply) throws ApiException;
    }

    public static MeshSecurityApiImpl getInstance() {
        return instance;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    @Override
    public AuthenticationState getAuthenticationState() {
        return state;
    }

    @Override
    public void startAuthentication(String applicationCode, String deviceUuid, String meshId, byte[] networkKey,
                                    byte[] dhmKey, AuthListener listener) throws ApiException {
        byte[] key = EncryptionUtils.hmacSHA256(networkKey, dhmKey);
        // Refused with 400 before any field or state changes.
        if (key == null || dhmKey == null) {
            throw new ApiException(400, "Network key and DHM key are needed");
        }
        this.applicationCode = applicationCode;
        this.meshId = meshId;
        this.listener = listener;
        this.authKey = key;
        this.authMaskSeed = null;
        // Any earlier session is marked unauthenticated before the first request goes out.
        sessionData.setAuthenticated(false);
        sessionData.setDeviceUUID(deviceUuid);
        state = AuthenticationState.AUTHENTICATING;

        send("/auth_seed", "GET", null, AuthSeedResponse.class, seed -> {
            authSeed = Base64.decode(seed.getAuthSeed(), Base64.NO_WRAP);
            // 16 fresh random bytes per attempt. The challenge is hmac(authSeed || responseSeed)
            // cut to its last 16 octets.
            byte[] responseSeed = randomBytes(16);
            AuthenticationRequest request = new AuthenticationRequest();
            request.setDeviceUuid(deviceUuid);
            request.setMeshId(meshId);
            request.setAuthSeed(seed.getAuthSeed());
            request.setAuthResponseSeed(encode(responseSeed));
            request.setAuthChallenge(encode(lso16(hmac(authSeed, responseSeed))));
            send("/authenticate", "POST", request, AuthenticationResponse.class, answer -> {
                // The server must answer with the reverse order, hmac(responseSeed || authSeed).
                // Its answer therefore differs from the challenge but still requires authKey to
                // produce.
                if (!encode(lso16(hmac(responseSeed, authSeed))).equals(answer.getResponse())) {
                    throw new ApiException(401, "The server does not know the authentication key");
                }
                authMaskSeed = Base64.decode(answer.getAuthMaskSeed(), Base64.NO_WRAP);
                // Started from inside the reply handler, so the key exchange begins only after the
                // server's answer checked out. If it throws, send's catch handles it.
                doKeyExchangeAsync();
            });
        });
    }

    /**
     * Agrees new session keys; the session counts as unauthenticated until the server answers.
     */
    public void doKeyExchangeAsync() throws ApiException {
        if (authMaskSeed == null) {
            throw new ApiException(401, "Not authenticated");
        }
        state = AuthenticationState.AUTHENTICATING;
        sessionData.setAuthenticated(false);
        // authSeed2 is new for each exchange, and ceidHash ties it to the mask seed received from
        // /authenticate.
        byte[] authSeed2 = randomBytes(16);
        // The client's IV and 8-byte diversifier. The signature hmac(iv || diversifier) lets the
        // server check that they came from a holder of authKey.
        byte[] ivCE = randomBytes(EncryptionUtils.getIvLen());
        byte[] diversifierCE = randomBytes(8);
        KeyExchangeRequest request = new KeyExchangeRequest();
        request.setDeviceUuid(sessionData.getDeviceUUID());
        request.setMeshId(meshId);
        request.setAuthSeed(encode(authSeed));
        request.setAuthSeed2(encode(authSeed2));
        request.setCeidHash(encode(lso16(hmac(authMaskSeed, authSeed2))));
        request.setInitialVector(encode(ivCE));
        request.setDiversifier(encode(diversifierCE));
        request.setSignature(encode(hmac(ivCE, diversifierCE)));
        send("/key_exchange", "POST", request, KeyExchangeResponse.class, exchange -> {
            byte[] ivGW = Base64.decode(exchange.getInitialVector(), Base64.NO_WRAP);
            byte[] diversifierGW = Base64.decode(exchange.getDiversifier(), Base64.NO_WRAP);
            // The gateway's IV and diversifier are checked the same way before any key is derived
            // from them.
            if (!encode(hmac(ivGW, diversifierGW)).equals(exchange.getSignature())) {
                throw new ApiException(401, "The key exchange is not signed with the authentication key");
            }
            // The first key is hmac(diversifierCE || diversifierGW) and the second is
            // hmac(diversifierGW || diversifierCE), each cut to its first 16 octets (unlike lso16,
            // which keeps the last). They are passed with ivCE and ivGW respectively. Reversing
            // the order inside either hmac call would give a different key.
            sessionData.setKeys(Arrays.copyOf(hmac(diversifierCE, diversifierGW), 16), ivCE,
                    Arrays.copyOf(hmac(diversifierGW, diversifierCE), 16), ivGW);
            // Set before finish, so the listener, which finish notifies, already sees an
            // authenticated session.
            sessionData.setAuthenticated(true);
            finish(AuthenticationState.AUTHENTICATED);
        });
    }

    /**
     * The gateway refused the session's tokens: authentication has to start again.
     */
    public void reportAuthFailure() {
        finish(AuthenticationState.NOT_AUTHENTICATED);
    }

    private <T> void send(String path, String method, Object body, Class<T> replyClass, Step<T> next) throws ApiException {
        // Every AUTH request carries the application code header and asks for JSON; its path
        // parameter map is empty.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("CsrmeshApplicationCode", applicationCode);
        headers.put("Accept", "application/json");
        ApiInvoker.getInstance().invokeAPIauth(Config.getAUTHServerUrl(), path, method, new HashMap<String, String>(), body,
                headers, "application/json", reply -> {
                    try {
                        // Only exactly 200 continues the chain. Any other status, such as 201 or
                        // 401, ends the attempt.
                        if (reply.status != 200) {
                            throw new ApiException(reply.status, reply.errResponse);
                        }
                        // The result is cast to the expected reply class, so a body of the wrong
                        // type fails here and falls into the catch.
                        next.take(replyClass.cast(ApiInvoker.deserialize(reply.response, "", replyClass)));
                    } catch (Exception e) {
                        // Any failure in a step, including a nested send that throws, ends as
                        // NOT_AUTHENTICATED and tells the listener. Nothing is rethrown to the
                        // caller.
                        CSRLog.d(TAG, path + " failed: " + e.getMessage());
                        finish(AuthenticationState.NOT_AUTHENTICATED);
                    }
                });
    }

    private void finish(AuthenticationState newState) {
        state = newState;
        // Only outcomes other than success clear the flag; success keeps the flag that the key
        // exchange set.
        if (newState != AuthenticationState.AUTHENTICATED) {
            sessionData.setAuthenticated(false);
        }
        // listener is null until startAuthentication is first called, so before that
        // reportAuthFailure changes the state without telling anyone.
        if (listener != null) {
            listener.onAuthenticationStateChanged(newState);
        }
    }

    private byte[] hmac(byte[] first, byte[] second) {
        // Puts first before second. For example, a 16-byte and an 8-byte array give a 24-byte
        // message, which is then MACed under authKey.
        byte[] message = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, message, first.length, second.length);
        return EncryptionUtils.hmacSHA256(authKey, message);
    }

    private static byte[] lso16(byte[] hash) {
        // Keeps the last 16 octets; for a 32-byte SHA-256 MAC that is bytes 16 to 31.
        return Arrays.copyOfRange(hash, hash.length - 16, hash.length);
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String encode(byte[] bytes) {
        // NO_WRAP keeps the Base64 on one line, the same form the replies are decoded with, so
        // hashes can be compared with String.equals.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
