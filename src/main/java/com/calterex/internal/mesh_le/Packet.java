package com.calterex.internal.mesh_le;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * One mesh packet. Before sending and after receiving it holds the plain bytes: bytes 0-2 the
 * nonce, 3-4 the source id, 5-6 the destination id (both little-endian), 7 the message id, then
 * the message. The put methods grow the packet when they write past its end; the read, get and
 * write methods stay within it.
 */
final class Packet implements Parcelable {

    enum Protocol {
        MCP,
        MASP
    }

    private final Protocol protocol;
    private byte[] data;
    private int length;
    private int minimumLength;
    /** Signal strength of the advert that carried the packet; 0 when it came from the bridge. */
    private final int origin;
    /** -1 until a TTL is known; MeshPacketRouter then sends with its default TTL. */
    private final int ttl;
    private final long receiveTime;

    Packet(Protocol protocol, int length) {
        this.protocol = protocol;
        this.data = new byte[length];
        this.length = length;
        this.origin = 0;
        this.ttl = -1;
        this.receiveTime = 0;
    }

    Packet(Protocol protocol, byte[] data, int origin, byte ttl, long receiveTime) {
        this.protocol = protocol;
        this.data = data.clone();
        this.length = data.length;
        this.origin = origin;
        this.ttl = ttl & 0xFF;
        this.receiveTime = receiveTime;
    }

    Protocol getProtocol() { return protocol; }
    int getOrigin() { return origin; }
    int getTtl() { return ttl; }
    long getReceiveTime() { return receiveTime; }
    int length() { return length; }
    int getLength() { return length; }
    int getMinimumLength() { return minimumLength; }

    /** Reserves room for at least this many bytes without changing the length. */
    void setMinimumLength(int minimumLength) {
        this.minimumLength = minimumLength;
        ensureCapacity(minimumLength);
    }

    /** The packet's bytes, exactly length() of them. */
    byte[] getData() {
        return Arrays.copyOf(data, length);
    }

    byte getByte(int offset) {
        check(offset, 1);
        return data[offset];
    }

    int readInt(int offset, int size, boolean reverse) {
        check(offset, size);
        return ByteUtils.readInt(data, offset, size, reverse);
    }

    long readLong(int offset, int size, boolean reverse) {
        check(offset, size);
        return ByteUtils.readLong(data, offset, size, reverse);
    }

    byte[] readBytes(int offset, int size, boolean reverse) {
        check(offset, size);
        return ByteUtils.copyBytes(data, offset, size, reverse);
    }

    void writeByte(byte value, int offset) {
        check(offset, 1);
        data[offset] = value;
    }

    void writeInt(int value, int offset, int size, boolean reverse) {
        check(offset, size);
        ByteUtils.writeInt(value, data, offset, size, reverse);
    }

    void writeLong(long value, int offset, int size, boolean reverse) {
        check(offset, size);
        ByteUtils.writeLong(value, data, offset, size, reverse);
    }

    void putByte(byte value, int offset) {
        grow(offset + 1);
        data[offset] = value;
    }

    void putInt(int value, int offset, int size, boolean reverse) {
        grow(offset + size);
        ByteUtils.writeInt(value, data, offset, size, reverse);
    }

    void putBytes(byte[] from, int fromOffset, int offset, int size, boolean reverse) {
        grow(offset + size);
        ByteUtils.copyRange(from, fromOffset, data, offset, size, reverse);
    }

    private void check(int offset, int size) {
        if (offset < 0 || size < 0 || offset + size > length) {
            throw new IndexOutOfBoundsException("Packet of " + length + " bytes has no bytes " + offset + " to " + (offset + size - 1));
        }
    }

    private void grow(int newLength) {
        ensureCapacity(newLength);
        if (newLength > length) {
            length = newLength;
        }
    }

    private void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            data = Arrays.copyOf(data, capacity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(protocol.ordinal());
        p.writeByteArray(getData());
        p.writeInt(origin);
        p.writeInt(ttl);
        p.writeLong(receiveTime);
    }

    public static final Parcelable.Creator<Packet> CREATOR = new Parcelable.Creator<Packet>() {
        @Override
        public Packet createFromParcel(Parcel p) {
            Protocol protocol = Protocol.values()[p.readInt()];
            byte[] data = p.createByteArray();
            int origin = p.readInt();
            int ttl = p.readInt();
            long receiveTime = p.readLong();
            if (ttl == -1) {
                Packet packet = new Packet(protocol, data.length);
                System.arraycopy(data, 0, packet.data, 0, data.length);
                return packet;
            }
            return new Packet(protocol, data, origin, (byte) ttl, receiveTime);
        }

        @Override
        public Packet[] newArray(int size) {
            return new Packet[size];
        }
    };
}
