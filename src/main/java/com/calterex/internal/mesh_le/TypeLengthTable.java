package com.calterex.internal.mesh_le;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Minimum decrypted length of each known message type. Plain types are keyed by their message id,
 * extended types by combineType(id, extension id). MessageLayout fills the table as layouts are
 * defined.
 */
final class TypeLengthTable {

    static final Map<Integer, Integer> minLengths = new ConcurrentHashMap<>();

    static int combineType(byte type, byte extension) {
        return ((type & 0xFF) << 8) | (extension & 0xFF);
    }

    /** Raises the minimum length of key to at least length. */
    static void require(int key, int length) {
        Integer known = minLengths.get(key);
        if (known == null || known < length) {
            minLengths.put(key, length);
        }
    }

    /** The key of a decrypted MCP packet: its message id, combined with byte 8 for extended ids. */
    static int keyOf(Packet p) {
        byte type = p.getByte(7);
        return McpSession.isExtendedType(type) ? combineType(type, p.getByte(8)) : (type & 0xFF);
    }
}
