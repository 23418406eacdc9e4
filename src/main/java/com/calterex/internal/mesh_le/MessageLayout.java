package com.calterex.internal.mesh_le;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Field layout of a received message type and the client message it is reported as. Each field is
 * read from the decrypted packet at its offset and put into the client message's Bundle under its
 * name. Defining a layout records in TypeLengthTable the length a packet needs to hold every field.
 */
final class MessageLayout {

    enum FieldType {
        INT,
        LONG,
        BYTE,
        BOOLEAN,
        BYTE_ARRAY,
        UNKNOWN
    }

    private static final Map<Integer, MessageLayout> layouts = new ConcurrentHashMap<>();

    private final int key;
    private final int clientMessage;
    private final List<Object[]> fields = new ArrayList<>();

    private MessageLayout(int key, int clientMessage, int headerLength) {
        this.key = key;
        this.clientMessage = clientMessage;
        layouts.put(key, this);
        TypeLengthTable.require(key, headerLength);
    }

    static MessageLayout define(byte type, int clientMessage) {
        return new MessageLayout(type & 0xFF, clientMessage, 8);
    }

    static MessageLayout defineExtended(byte type, byte extension, int clientMessage) {
        return new MessageLayout(TypeLengthTable.combineType(type, extension), clientMessage, 9);
    }

    MessageLayout addField(FieldType type, int offset, int length, String name) {
        if (type != FieldType.UNKNOWN) {
            fields.add(new Object[] {type, offset, length, name});
            TypeLengthTable.require(key, offset + length);
        }
        return this;
    }

    /** The layout for a decrypted MCP packet, or null when its type has none. */
    static MessageLayout forPacket(Packet p) {
        return p.length() > 8 ? layouts.get(TypeLengthTable.keyOf(p)) : null;
    }

    int getClientMessage() {
        return clientMessage;
    }

    /** Puts every field of the packet into data. Multi-byte values are little-endian. */
    void decode(Packet p, Bundle data) {
        for (Object[] field : fields) {
            FieldType type = (FieldType) field[0];
            int offset = (Integer) field[1];
            int length = (Integer) field[2];
            String name = (String) field[3];
            switch (type) {
                case INT:
                    data.putInt(name, p.readInt(offset, length, true));
                    break;
                case LONG:
                    data.putLong(name, p.readLong(offset, length, true));
                    break;
                case BYTE:
                    data.putByte(name, p.getByte(offset));
                    break;
                case BOOLEAN:
                    data.putBoolean(name, p.getByte(offset) != 0);
                    break;
                case BYTE_ARRAY:
                    data.putByteArray(name, p.readBytes(offset, length, false));
                    break;
                default:
                    break;
            }
        }
    }
}
