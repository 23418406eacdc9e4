package com.calterex.csrmesh2;

import com.calterex.internal.mesh_le.KeyStore2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the mesh id that names the network to the REST server from the current network key.
 */
public final class MeshIdGenerator {

    /** Hex of the first 8 bytes of SHA-256 over the network key. */
    public static String generate() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(KeyStore2.getKey("NETKEY"));
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                id.append(String.format("%02x", hash[i]));
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
