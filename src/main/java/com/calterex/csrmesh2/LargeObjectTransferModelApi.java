package com.calterex.csrmesh2;

import com.calterex.internal.mesh_le.MeshEngine;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Java API for large object transfer. An announce tells devices about an object (a firmware
 * image); a device that wants it answers with MESSAGE_LOT_INTEREST carrying the announce's
 * interest id (top bit possibly set). Both ends derive that id from the announce's bytes after the
 * opcode: the first 8 bytes of their SHA-256, top bit clear. The next 16 bytes of the hash are the
 * service id of the object's transfer service.
 */
public class LargeObjectTransferModelApi {

    /**
     * Announces an object of sizeKb kilobytes and returns its interest id mapped to its service
     * id. The platform and the image's encoding and type make up the 16-bit type-encoding; the
     * size goes as the power of two of kilobytes that holds it; version holds 3 bytes.
     */
    public static Map<byte[], byte[]> announce(int deviceId, int companyCode, int platform, int imageEncoding, int imageType,
                                               int sizeKb, byte[] version, int targetDestination) {
        int typeEncoding = ((platform & 0xFF) << 8) | ((imageEncoding & 0x0F) << 4) | (imageType & 0x0F);
        int lotSizeIndex = 0;
        while ((1L << lotSizeIndex) < sizeKb) {
            lotSizeIndex++;
        }
        int objectVersion = ((version[0] & 0xFF) << 16) | ((version[1] & 0xFF) << 8) | (version[2] & 0xFF);
        MeshAction action = MeshActionFactory.LargeObjectTransferModelApiAnnounce(deviceId, companyCode, typeEncoding, lotSizeIndex,
                objectVersion, targetDestination);
        byte[] payload = action.serializeParameters();
        byte[] hash = sha256(Arrays.copyOfRange(payload, 3, payload.length));
        byte[] interestId = Arrays.copyOf(hash, 8);
        interestId[0] &= 0x7F;
        switch (MeshService.getInstance().getActiveBearer()) {
            case BLUETOOTH:
                MeshEngine.sendAction(action, 0);
                break;
            case CLOUD:
                throw new IllegalStateException("Only valid for BLUETOOTH bearer");
            default:
                throw new IllegalStateException("No bearer selected.");
        }
        Map<byte[], byte[]> announcement = new HashMap<>();
        announcement.put(interestId, Arrays.copyOfRange(hash, 8, 24));
        return announcement;
    }

    /** The service UUID bytes of one device: the base with the device's signature XOR-ed into its first bytes. */
    public static byte[] computeServiceUUID(byte[] base, byte[] signature) {
        byte[] uuid = base.clone();
        for (int i = 0; i < signature.length && i < uuid.length; i++) {
            uuid[i] ^= signature[i];
        }
        return uuid;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
