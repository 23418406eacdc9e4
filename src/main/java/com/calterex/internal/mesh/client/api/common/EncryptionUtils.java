/*
 * Supplies byte-level crypto helpers: AES-CCM encryption and decryption with a nonce built from a
 * counter and a 9-byte iv, hex-string decoding, and HMAC-SHA256. encryptData and hmacSHA256 report
 * failure by returning null rather than throwing, while hex decoding throws on malformed input.
 * getIvLen gives the iv length that encryptData requires.
 */
package com.calterex.internal.mesh.client.api.common;

import android.util.Log;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.modes.CCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;

public final class EncryptionUtils {

    /**
     * A true encryptionFlag encrypts and appends a 4-byte tag; false decrypts data that ends with
     * that tag and checks it. The key must be 16 bytes, the iv 9 bytes and the counter positive,
     * or null is returned. A tag mismatch makes doFinal throw, and the catch turns that into null
     * as well.
     */
    public static byte[] encryptData(boolean encryptionFlag, byte[] data, byte[] key, int counter, byte[] iv) {
        byte[] returnPayload = null;

        try {
            // Check the parameters: data, key and iv should exist, key and iv lengths should be valid.
            // Return null on failure.
            if ((data == null) || (data.length == 0) || (key == null) || (key.length != 16) || (iv == null)
                    || (iv.length != 9) || counter <= 0) {
                Log.d("EncryptionUtils", "Invalid parameters for encryption, unable to encrypt");
                return null;
            }
            // Nonce: low three bytes of the counter followed by the iv
            byte[] ctr = new byte[12];
            // Only the low 24 bits of the counter enter the nonce, least significant byte first.
            // Counter 0x0A0B0C0D gives bytes 0D, 0C, 0B, and the 9 iv bytes follow to make 12.
            ctr[0] = (byte) (counter & 0xFF);
            ctr[1] = (byte) ((counter & 0xFF00) >> 8);
            ctr[2] = (byte) ((counter & 0xFF0000) >> 16);
            System.arraycopy(iv, 0, ctr, 3, 9);
            // Output buffer: with the 4-byte MAC when encrypting, without it when decrypting
            byte[] result;
            if (encryptionFlag) {
                result = new byte[data.length + 4];
            }
            else {
                // Decrypt output drops the tag. Data shorter than 4 bytes gives a negative array
                // size, which is caught below and returned as null.
                result = new byte[data.length - 4];
            }
            // AES-CCM with a 32-bit MAC
            CCMBlockCipher Ccm = new CCMBlockCipher(new AESEngine());
            KeyParameter k = new KeyParameter(key);
            // 32 is the MAC size in bits, matching the 4 bytes allowed for above; no associated
            // data is authenticated.
            Ccm.init(encryptionFlag, new AEADParameters(k, 32, ctr, null));
            int len = Ccm.processBytes(data, 0, data.length, result, 0);
            Ccm.doFinal(result, len);
            returnPayload = result;

        }
        catch (Exception e) {
            Log.d("EncryptionUtils", "Exception in encryption: " + e.toString());
        }
        return returnPayload;
    }

    /**
     * Two characters make one byte, high nibble first, so "ab01" gives 0xAB, 0x01, and letter case
     * does not matter. An odd length throws at charAt(i + 1), and a null string throws at
     * length().
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Returns the 32-byte HMAC-SHA256 of message under key. Any exception, such as SecretKeySpec
     * rejecting a null or empty key, is printed and yields null.
     */
    public static byte[] hmacSHA256(byte[] key, byte[] message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "HmacSHA256");
            mac.init(secretKeySpec);
            return mac.doFinal(message);
        }
        catch (Exception e) {
            System.out.println(e.toString());
        }
        return null;
    }

    public static int getIvLen() {
        return 9;
    }
}
