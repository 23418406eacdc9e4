package com.calterex.internal.mesh_le;

/**
 * Signatures and hashes used by the model APIs.
 */
public final class SecurityUtils {

    /**
     * Signs data with key; see KeyStore2.sign.
     */
    public static byte[] computeSignature(byte[] key, byte[] data, int length) {
        return KeyStore2.sign(key, data, length);
    }

    /**
     * The last 6 bytes of the provider code's hash, in reverse order, as an extension request
     * carries them. Null when the code cannot be hashed.
     */
    public static byte[] hashProviderCode(String providerCode) {
        byte[] hash = KeyStore2.hash(providerCode);
        if (hash == null) {
            return null;
        }
        byte[] result = new byte[6];
        ByteUtils.copyRange(hash, hash.length - 6, result, 0, 6, true);
        return result;
    }
}
