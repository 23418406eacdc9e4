package com.calterex.internal.mesh_le;

import android.os.Bundle;
import android.os.Handler;

import com.calterex.csrmesh2.MeshConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Worker for MCP packets. Messages with a MessageLayout are reported as its client message. Data
 * model messages are handled here: a data block (0x73) is reported at once; a data stream is
 * collected from its stream-send packets (0x71: offset, then up to 8 bytes), acknowledged to the
 * sender with a stream-received packet (0x72: next expected offset) and reported when the flush
 * (0x70: total length) shows that every byte arrived.
 */
final class McpOperation extends DeviceWorker {

    static final byte DATA_STREAM_FLUSH = 0x70;
    static final byte DATA_STREAM_SEND = 0x71;
    static final byte DATA_STREAM_RECEIVED = 0x72;
    static final byte DATA_BLOCK_SEND = 0x73;

    /** Bytes of each source's stream collected so far. Shared by all workers. */
    private static final Map<Integer, byte[]> streams = new HashMap<>();

    McpOperation(long key, Handler dispatcher) {
        super(key, dispatcher);
    }

    @Override
    int destinationOf(Packet p) {
        return p.readInt(5, 2, true);
    }

    @Override
    int handlePacket(Packet p, Bundle data) {
        int source = p.readInt(3, 2, true);
        data.putInt("DeviceIdSrc", source);
        MessageLayout layout = MessageLayout.forPacket(p);
        if (layout != null) {
            layout.decode(p, data);
            return layout.getClientMessage();
        }
        switch (p.getByte(7)) {
            case DATA_BLOCK_SEND:
                data.putByteArray("DatagramOctets", p.readBytes(8, p.length() - 8, false));
                return MeshConstants.MESSAGE_DATA_BLOCK_RECEIVED;
            case DATA_STREAM_SEND:
                acknowledge(p, collect(source, p.readInt(8, 2, true), p.readBytes(10, p.length() - 10, false)));
                return 0;
            case DATA_STREAM_FLUSH: {
                int total = p.readInt(8, 2, true);
                byte[] stream;
                synchronized (streams) {
                    stream = streams.get(source);
                    if (stream != null && stream.length >= total) {
                        streams.remove(source);
                    }
                }
                acknowledge(p, stream == null ? 0 : Math.min(stream.length, total));
                if (stream == null || stream.length != total || total == 0) {
                    return 0;
                }
                data.putByteArray("StreamOctets", stream);
                return MeshConstants.MESSAGE_DATA_STREAM_RECEIVED;
            }
            case DATA_STREAM_RECEIVED:
                data.putInt("StreamOffset", p.readInt(8, 2, true));
                return MeshConstants.MESSAGE_DATA_SENT;
            default:
                return 0;
        }
    }

    /** Adds a chunk at its offset; returns the offset expected next. Offset 0 starts a new stream. */
    private static int collect(int source, int offset, byte[] chunk) {
        synchronized (streams) {
            byte[] stream = offset == 0 ? new byte[0] : streams.get(source);
            if (stream == null) {
                return 0;
            }
            if (offset == stream.length) {
                byte[] longer = new byte[stream.length + chunk.length];
                System.arraycopy(stream, 0, longer, 0, stream.length);
                System.arraycopy(chunk, 0, longer, stream.length, chunk.length);
                stream = longer;
                streams.put(source, stream);
            }
            return stream.length;
        }
    }

    /** Tells the sender of a stream packet addressed to this controller how far the stream got. */
    private static void acknowledge(Packet p, int nextOffset) {
        McpSession session = McpSession.getInstance();
        int controller = session.getStatus() & 0xFFFF;
        if (p.readInt(5, 2, true) != controller) {
            return;
        }
        Packet ack = session.createPacket(10, DATA_STREAM_RECEIVED, controller, p.readInt(3, 2, true));
        ack.writeInt(nextOffset, 8, 2, true);
        session.forwardToCore(ack);
    }
}
