/*
 * Tests MeshEngine on its own. A MeshBearer whose bearerSend queues each outgoing frame and a
 * handler on a separate HandlerThread that queues each reported message let the test block on both
 * queues with timeouts. Frames the engine sends are checked by recomputing their 8-byte MAC and
 * decrypting them with the pass phrase's network key. Frames from a light are built the same way
 * in reverse and fed to processMeshNotification. The tests cover a single data block and its
 * answer, a packet under another pass phrase, a stream split and reassembly, a long beacon proxy
 * payload, and the two-part association with its reply.
 */
package com.calterex.internal.mesh_le;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.calterex.csrmesh2.MeshActionFactory;
import com.calterex.csrmesh2.MeshActionUtils;
import com.calterex.csrmesh2.MeshBearer;
import com.calterex.csrmesh2.MeshConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MeshEngineTest {

    /**
     * The source address the engine writes into every packet it sends; packets built by fromLight
     * are addressed to it.
     */
    private static final int CONTROLLER = 0x8001;
    private static final int LIGHT = 0x0012;

    /**
     * Blocking queues, so poll() can wait with a timeout for whatever the bearer and handler
     * receive.
     */
    private final LinkedBlockingQueue<byte[]> sent = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<Message> received = new LinkedBlockingQueue<>();
    /**
     * The handler runs on its own thread, so reported messages arrive without the main looper
     * being pumped.
     */
    private HandlerThread clientThread;
    private MeshEngine engine;

    @Before
    public void setUp() {
        clientThread = new HandlerThread("client");
        clientThread.start();
        engine = new MeshEngine(RuntimeEnvironment.getApplication(), null, new MeshActionUtils());
        engine.setHandler(new Handler(clientThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                received.add(Message.obtain(message));
            }
        });
        engine.setBearer(new MeshBearer(RuntimeEnvironment.getApplication()) {
            @Override
            public void bearerSend(byte[] packet) {
                sent.add(packet);
            }
        });
        // Every test expects the "living room" network key and CONTROLLER as the engine's address.
        engine.enableBluetoothBearer();
        engine.setNetworkPassPhrase("living room");
        engine.setControllerAddress(CONTROLLER);
    }

    @After
    public void tearDown() {
        engine.shutDown();
        clientThread.quit();
    }

    /** A packet as a device would put it on air: encrypted, then MAC and TTL. */
    private static byte[] frame(byte[] plain, byte[] key) throws Exception {
        byte[] encrypted = McpCipher.encryptMcp(plain, key);
        // 9 extra bytes: 8 for the MAC over the encrypted bytes and 1 for the TTL, set to 5 here.
        byte[] framed = Arrays.copyOf(encrypted, encrypted.length + 9);
        System.arraycopy(KeyStore2.sign(key, encrypted, 8), 0, framed, encrypted.length, 8);
        framed[framed.length - 1] = 5;
        return framed;
    }

    /** The plain bytes of a frame the engine sent. */
    private static byte[] open(byte[] framed, byte[] key) throws Exception {
        // Strips the 8 MAC bytes and the TTL byte, checks the MAC against one recomputed over the
        // rest, then decrypts.
        byte[] encrypted = Arrays.copyOf(framed, framed.length - 9);
        assertArrayEquals(KeyStore2.sign(key, encrypted, 8), Arrays.copyOfRange(framed, encrypted.length, framed.length - 1));
        return McpCipher.decryptMcp(encrypted, key);
    }

    /**
     * Writes the caller's nonce into bytes 0-2, LIGHT as source at 3-4 and CONTROLLER as
     * destination at 5-6, keeping the opcode at 7 and the payload from 8.
     */
    private static byte[] fromLight(byte[] plain, int nonce) {
        Packet p = new Packet(Packet.Protocol.MCP, plain, 0, (byte) 0, 0);
        p.writeInt(nonce, 0, 3, true);
        p.writeInt(LIGHT, 3, 2, true);
        p.writeInt(CONTROLLER, 5, 2, true);
        return p.getData();
    }

    @Test
    public void dataBlockIsFramedEncryptedAndAnswerIsReported() throws Exception {
        byte[] key = engine.getNetworkKey("living room");
        MeshEngine.sendData(LIGHT, "L0".getBytes(), false);

        byte[] framed = sent.poll(5, TimeUnit.SECONDS);
        // 19 bytes: 7 of header, 1 of opcode, 2 of payload, 8 of MAC and 1 of TTL.
        assertEquals(8 + 2 + 9, framed.length);
        // Outgoing frames carry a TTL of 0xFF, unlike the 5 that frame() writes for incoming ones.
        assertEquals((byte) 0xFF, framed[framed.length - 1]);
        // The payload bytes on air are not the plain "L0", which shows they were encrypted.
        assertFalse(Arrays.equals("L0".getBytes(), Arrays.copyOfRange(framed, 8, 10)));
        byte[] plain = open(framed, key);
        // After decryption the source at 3-4 is CONTROLLER and the destination at 5-6 is LIGHT,
        // with opcode 0x73 at 7 and the payload from 8.
        assertEquals(CONTROLLER, ByteUtils.readInt(plain, 3, 2, true));
        assertEquals(LIGHT, ByteUtils.readInt(plain, 5, 2, true));
        assertEquals(0x73, plain[7]);
        assertArrayEquals("L0".getBytes(), Arrays.copyOfRange(plain, 8, 10));

        // A reply with opcode 0x73 and payload {1, 50}; fromLight fills in its nonce and address
        // bytes.
        byte[] answer = {0, 0, 0, 0, 0, 0, 0, 0x73, 1, 50};
        engine.processMeshNotification(frame(fromLight(answer, 7), key));
        Message message = received.poll(5, TimeUnit.SECONDS);
        assertEquals(MeshConstants.MESSAGE_DATA_BLOCK_RECEIVED, message.what);
        assertEquals(LIGHT, message.getData().getInt("DeviceIdSrc"));
        // Only the payload after the opcode is reported, as DatagramOctets, with the sender as
        // DeviceIdSrc.
        assertArrayEquals(new byte[] {1, 50}, message.getData().getByteArray("DatagramOctets"));
    }

    @Test
    public void packetUnderAnotherPassPhraseIsDropped() throws Exception {
        byte[] otherKey = engine.getNetworkKey("kitchen");
        byte[] answer = {0, 0, 0, 0, 0, 0, 0, 0x73, 1, 50};
        // Encrypted and signed with the kitchen key, so neither the MAC nor the ciphertext matches
        // the living room network.
        byte[] framed = frame(fromLight(answer, 9), otherKey);

        // Decrypting with the engine's own key gives bytes other than the answer.
        assertFalse(Arrays.equals(answer, McpCipher.decryptMcp(Arrays.copyOf(framed, framed.length - 9), engine.getNetworkKey("living room"))));
        engine.processMeshNotification(framed);
        // No message within a second means the engine dropped the packet.
        assertNull(received.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void longDataIsSplitIntoStreamAndReassembled() throws Exception {
        byte[] key = engine.getNetworkKey("living room");
        // 19 bytes, more than one packet's 8-byte payload, so the engine sends it as a stream.
        byte[] data = "IBX1,255,128,0,64,9".getBytes();
        MeshEngine.sendData(LIGHT, data, false);

        // Stream-send packets of 8, 8 and 3 bytes, then the flush; played back as the light's.
        for (int i = 0; i < 4; i++) {
            byte[] plain = open(sent.poll(5, TimeUnit.SECONDS), key);
            // Bytes 8-9 hold 0, 8 and 16 in the three data packets, matching where each starts
            // within data. In the flush, whose opcode is 0x70 instead of 0x71, they hold 19, the
            // total length.
            assertEquals(i < 3 ? 0x71 : 0x70, plain[7]);
            assertEquals(i < 3 ? i * 8 : data.length, ByteUtils.readInt(plain, 8, 2, true));
            // Each packet is played back as coming from the light, with nonces 100 to 103, so the
            // engine reassembles the same bytes it sent.
            engine.processMeshNotification(frame(fromLight(plain, 100 + i), key));
        }
        Message message = received.poll(5, TimeUnit.SECONDS);
        assertNotNull(message);
        assertEquals(MeshConstants.MESSAGE_DATA_STREAM_RECEIVED, message.what);
        // The reassembled data is reported once, under StreamOctets, as
        // MESSAGE_DATA_STREAM_RECEIVED.
        assertArrayEquals(data, message.getData().getByteArray("StreamOctets"));
    }

    /** Eight proxy addresses make a payload longer than one cipher block; all of them go out. */
    @Test
    public void aBeaconProxyOfEightAddressesIsSentWhole() throws Exception {
        byte[] key = engine.getNetworkKey("living room");
        // Adds proxies 1 to 8 for LIGHT; the final argument 0 is passed as given.
        MeshEngine.sendAction(MeshActionFactory.BeaconProxyModelApiAddProxy(LIGHT, false, false, new int[] {1, 2, 3, 4, 5, 6, 7, 8}), 0);

        byte[] plain = open(sent.poll(5, TimeUnit.SECONDS), key);
        assertEquals(105, plain[7]);
        // Byte 8 is the address count, followed by addresses 1 to 8 at two bytes each in bytes 9
        // to 24, 17 payload bytes in all.
        assertEquals(8, plain[8]);
        for (int i = 0; i < 8; i++) {
            assertEquals(i + 1, ByteUtils.readInt(plain, 9 + 2 * i, 2, true));
        }
    }

    @Test
    public void associationGivesTheDeviceTheNetworkKeyAndReportsItsResetKey() throws Exception {
        // The hash and auth code feed both the association mask and the hash field each MASP
        // packet carries.
        int hash = 0x1234567;
        long authCode = 987654321L;
        int requestId = engine.associateDevice(hash, authCode, true, 0x0042);

        // ASSOCIATE carries the device id and key bytes 0-7, ASSOCIATE_KEY bytes 8-15, all masked.
        byte[] mask = MaspSession.associationMask(authCode, hash);
        // The network key is rebuilt from the two masked halves: part 0 holds its bytes at 8-15 of
        // the packet and part 1 at 6-13.
        byte[] key = new byte[16];
        for (int part = 0; part < 2; part++) {
            byte[] framed = sent.poll(5, TimeUnit.SECONDS);
            // MASP frames also end in 8 MAC bytes and a TTL byte, which are cut off before
            // decrypting with the shared MaspSession.
            byte[] plain = Arrays.copyOf(framed, framed.length - 9);
            MaspSession.getInstance().decrypt(plain);
            assertEquals(hash, ByteUtils.readInt(plain, 2, 4, true));
            int offset = part == 0 ? 8 : 6;
            for (int i = 0; i < 8; i++) {
                // Unmasking XORs each byte with the matching mask byte; for example, key byte 9
                // comes from packet byte 7 of part 1 and mask byte 9.
                key[part * 8 + i] = (byte) (plain[offset + i] ^ mask[part * 8 + i]);
            }
        }
        // The rebuilt halves must equal the living room key, showing the device is handed the
        // network key in use.
        assertArrayEquals(engine.getNetworkKey("living room"), key);

        byte[] resetKey = {1, 2, 3, 4, 5, 6, 7, 8};
        // Builds the device's ASSOCIATED reply with the hash at 2-5, device id 0x0042 at 6-7 and
        // the reset key, encrypted with MaspSession.
        Packet associated = MaspSession.getInstance().createPacket(MaspSession.ASSOCIATED, 14);
        associated.writeInt(hash, 2, 4, true);
        associated.writeInt(0x0042, 6, 2, true);
        associated.putBytes(resetKey, 0, 8, 8, false);
        byte[] encrypted = MaspSession.getInstance().encrypt(associated.getData());
        byte[] framed = Arrays.copyOf(encrypted, encrypted.length + 9);
        // The MAC here comes from computeMac over the encrypted bytes rather than the network-key
        // sign used in frame(), and the last byte stays 0.
        System.arraycopy(KeyStore2.computeMac("MASPKEY", encrypted), 0, framed, encrypted.length, 8);
        engine.processMeshNotification(framed);

        Message message = received.poll(5, TimeUnit.SECONDS);
        assertEquals(MeshConstants.MESSAGE_DEVICE_ASSOCIATED, message.what);
        assertEquals(0x0042, message.getData().getInt("DeviceIdSrc"));
        assertEquals(requestId, message.getData().getInt("MESHREQUESTID"));
        // The device's reset key reaches the client as EXTRA_RESET_KEY, together with the device
        // id and the request id from associateDevice.
        assertArrayEquals(resetKey, message.getData().getByteArray("EXTRA_RESET_KEY"));
    }
}
