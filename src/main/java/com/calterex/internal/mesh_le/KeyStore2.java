package com.calterex.internal.mesh_le;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Named 128-bit keys. A key is derived from a pass phrase and a salt naming its protocol
 * ("\0MCP" for the network key, "\0MASP" for association). Added keys are staged and take effect
 * together on commit().
 */
public final class KeyStore2 {

    private static final Map<String, byte[]> keys = new HashMap<>();
    private static final Map<String, byte[]> staged = new HashMap<>();

    /** The first 16 bytes of SHA-256 over the pass phrase followed by the salt. */
    static byte[] deriveKey(String passPhrase, String salt) {
        return Arrays.copyOf(hash(passPhrase + salt), 16);
    }

    public static synchronized void addKey(String name, String passPhrase, String salt) {
        staged.put(name, deriveKey(passPhrase, salt));
    }

    /** Stages a key given as its raw 16 bytes. */
    static synchronized void putKey(String name, byte[] key) {
        if (key.length != 16) {
            throw new IllegalArgumentException("Key must be 16 bytes long.");
        }
        staged.put(name, key.clone());
    }

    public static synchronized void commit() {
        keys.putAll(staged);
        staged.clear();
    }

    /**
     * @throws IndexOutOfBoundsException when no key of that name has been committed
     */
    public static synchronized byte[] getKey(String name) {
        byte[] key = keys.get(name);
        if (key == null) {
            throw new IndexOutOfBoundsException("No key named " + name);
        }
        return key.clone();
    }

    /** The 8-byte MAC of data under the named key, or null when there is no such key. */
    static byte[] computeMac(String name, byte[] data) {
        byte[] key;
        synchronized (KeyStore2.class) {
            key = keys.get(name);
        }
        return key == null ? null : sign(key, data, 8);
    }

    /** SHA-256 of the text's UTF-8 bytes. */
    public static byte[] hash(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The first length bytes of HMAC-SHA256 over data with key, or null when data is null.
     */
    public static byte[] sign(byte[] key, byte[] data, int length) {
        if (data == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(data), length);
        } catch (Exception e) {
            throw new IllegalArgumentException("Signing failed: " + e.getMessage());
        }
    }
}
