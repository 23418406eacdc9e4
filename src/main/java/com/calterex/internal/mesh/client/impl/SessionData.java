package com.calterex.internal.mesh.client.impl;

/**
 * State of the secure session with the gateway: the keys and IVs that each side encrypts with,
 * the last sequence number each side used, and the device UUID that names the session.
 */
public class SessionData {

    private boolean authenticated = false;
    private String deviceUUID = null;
    private byte[] keyCE = null;
    private byte[] ivCE = null;
    private byte[] keyGW = null;
    private byte[] ivGW = null;
    private int seqNoCE = 0;
    private int seqNoGW = 0;

    public boolean getAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public byte[] getKeyCE() {
        return keyCE;
    }

    public byte[] getIvCE() {
        return ivCE;
    }

    public byte[] getKeyGW() {
        return keyGW;
    }

    public byte[] getIvGW() {
        return ivGW;
    }

    /**
     * Starts a new session: both sequence numbers go back to 0.
     */
    public void setKeys(byte[] keyCE, byte[] ivCE, byte[] keyGW, byte[] ivGW) {
        this.keyCE = keyCE;
        this.ivCE = ivCE;
        this.keyGW = keyGW;
        this.ivGW = ivGW;
        this.seqNoCE = 0;
        this.seqNoGW = 0;
    }

    public int getSeqNoCE() {
        return seqNoCE;
    }

    public void setSeqNoCE(int seqNoCE) {
        this.seqNoCE = seqNoCE;
    }

    public int getSeqNoGW() {
        return seqNoGW;
    }

    public void setSeqNoGW(int seqNoGW) {
        this.seqNoGW = seqNoGW;
    }
}
