package com.calterex.internal.mesh_le;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypt / decrypt MCP packets using session key and network IV.
 */
class McpCipher {
    /**
     * Encrypt plain MCP message using session key
     * @param unencrypted Unencrypted MCP message
     * @param sessionKey Session key
     * @return Encrypted MCP message
     * @throws McpException if the header is too short or the AES step fails
     */
    static byte[] encryptMcp(byte[] unencrypted, byte[] sessionKey) throws McpException
    {
        return transformMcp(unencrypted, sessionKey, true);
    }

    /**
     * Decrypt MCP messages using session key
     * @param encrypted Encrypted MCP message
     * @param sessionKey Session key
     * @return Decrypted MCP message
     * @throws McpException if the header is too short or the AES step fails
     */
    static byte[] decryptMcp(byte[] encrypted, byte[] sessionKey) throws McpException
    {
        return transformMcp(encrypted, sessionKey, false);
    }

    /**
     * Encrypt (encrypt=true) or decrypt (encrypt=false) MCP message by XORing the
     * payload after the 5-byte header with AES-encrypted blocks built from the
     * header and the network IV.
     * @param input Input bytes of cleartext, or cyphertext, dependent on encrypt flag
     * @param sessionKey Session key to use for encryption
     * @param encrypt Flag whether to encrypt or decrypt input
     * @return Encrypted or decrypted byte array, as appropriate
     * @throws McpException if the header is too short or the AES step fails
     */
    private static byte[] transformMcp(byte[] input, byte[] sessionKey, boolean encrypt) throws McpException
    {
        byte[] edata;

        if (input.length < 8) {
            throw new McpException("MCP header invalid.");
        }

        byte[] networkIv = McpSession.getInstance().getNetworkIv();

        byte[] unencrypted = new byte[networkIv.length + 6 + 2];

        System.arraycopy(input, 0, unencrypted, 0, 3);
        System.arraycopy(input, 3, unencrypted, 4, 2);
        System.arraycopy(networkIv, 0, unencrypted, 6, networkIv.length);

        edata = new byte[input.length-5];
        System.arraycopy(input, 5, edata, 0, edata.length);

        byte[] result = new byte[input.length];

        System.arraycopy(input, 0, result, 0, result.length);

        byte[] keystream;
        if (encrypt) {
            keystream = aesEcbEncrypt(edata, sessionKey, unencrypted);
        } else {
            keystream = aesEcbEncrypt(edata, sessionKey, unencrypted);
        }

        if (keystream == null) {
            throw new McpException("AES ECB encryption step failed.");
        }

        // A payload longer than one block takes further blocks, each made from the header block
        // with the block's number in its last byte.
        for (int block = 1; keystream.length < edata.length; block++) {
            unencrypted[unencrypted.length - 1] = (byte) block;
            byte[] next = aesEcbEncrypt(edata, sessionKey, unencrypted);
            keystream = Arrays.copyOf(keystream, keystream.length + next.length);
            System.arraycopy(next, 0, keystream, keystream.length - next.length, next.length);
        }

        for(int i = 0; i < edata.length; i++)
        {
            edata[i] = (byte) (edata[i] ^ keystream[i]);
        }

        System.arraycopy(edata, 0, result, 5, result.length-5);

        return result;
    }

    /**
     * Uses javax.crypto to AES-encrypt the header block with the given key.
     * @param data Message data, not used by this step
     * @param key The sessionKey to use for encryption
     * @param header Block to encrypt
     * @return Encrypted output, or null on failure
     */
    private static byte[] aesEcbEncrypt(byte[] data, byte[] key, byte[] header)
    {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] encrypted = cipher.doFinal(header);

            return encrypted;
        } catch (Exception e) { }
        return null;
    }
}
