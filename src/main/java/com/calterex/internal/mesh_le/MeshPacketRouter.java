/*
 * Moves mesh packets between the bearer and the MCP and MASP sessions through two bounded queues,
 * each drained by a thread that startThreads launches. Outgoing packets are encrypted by their
 * session and sent as ciphertext, an 8-byte MAC and one TTL byte. Incoming frames are split the
 * same way and dropped if their MAC was seen recently. Otherwise they are checked against the
 * NETKEY MAC and then the MASPKEY MAC, which picks the session that decrypts and receives them.
 * Bearer scanning is reference-counted across callers.
 */
package com.calterex.internal.mesh_le;

import android.util.Log;

import com.calterex.csrmesh2.MeshBearer;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MeshPacketRouter {
	/**
	 * Created when the class loads, so both keys exist before any packet is handled. stopThreads
	 * clears it, after which getInstance returns null.
	 */
	private static MeshPacketRouter instance = new MeshPacketRouter();

	/**
	 * Each queue holds at most 10 packets, and put blocks producers while a queue is full.
	 */
	private ArrayBlockingQueue<Packet> sendQueue = new ArrayBlockingQueue<Packet>(10);
	private ArrayBlockingQueue<Packet> receiveQueue = new ArrayBlockingQueue<Packet>(10);

	private MeshBearer bearer;

	private long timeout = 1000;
	private int batchSize = 20;
	private AtomicBoolean running = new AtomicBoolean(false);

	/**
	 * Holds the MACs of the last 100 frames sent or received, in insertion order, for duplicate
	 * detection.
	 */
	private LinkedHashSet<Long> seenPacketIds = new LinkedHashSet<Long>(100);

	private int defaultTtl = 0xFF;

	private MeshPacketRouter(){
		// Adding default keys to the key store
		KeyStore2.addKey("MASPKEY", "", "\0MASP");

		//Setup network Key
		try {
			KeyStore2.getKey("NETKEY");
		} catch (IndexOutOfBoundsException e) {
			// The key is added only when getKey throws, so an existing network key is kept. Until a
			// pass phrase is set, the key is random, so no two installs share it.
			byte[] networkKey = new byte[16];
			new SecureRandom().nextBytes(networkKey);
			KeyStore2.putKey("NETKEY", networkKey);
		}

		KeyStore2.commit();
	}

	public static MeshPacketRouter getInstance() {
		return instance;
	}

	/*Scanning*/
	private int scanRequests = 0;

	synchronized void adjustScanning(boolean increment) {
		// Each increment asks the bearer to scan, and only the decrement that brings the count
		// back to zero stops scanning. The bearer must be set first.
		if (increment) {
			++scanRequests;
			bearer.requestScanning(true);
		} else {
			--scanRequests;
			if (scanRequests == 0) {
				bearer.requestScanning(false);
			}
		}
	}


	/*Sending Messages*/
	void enqueueSend(Packet p) {
		// Null packets are ignored. An interrupt while waiting for space drops the packet and
		// restores the thread's interrupt flag.
		try {
			if (sendQueue != null &&
				p != null)
			sendQueue.put(p);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void enqueueReceived(Packet p){
		try {
			if (receiveQueue != null &&
				p != null)
			receiveQueue.put(p);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	};

	private Runnable receiveLoop = new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					try {
						Packet p = receiveQueue.take();
						handleReceived(p);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		};



	void handleReceived(Packet p) {
		// Check that we have a long enough message

		if (p.length() - 9 <= 0) {
			return;
		}

		// A frame must be 10 to 27 bytes: the last 9 are MAC and TTL, leaving 1 to 18 bytes of
		// ciphertext. For example, a 27-byte frame has ciphertext at 0–17, MAC at 18–25 and TTL at
		// 26.
		if(p.length()>27)
		{
			return;
		}

		byte[] encrypted;
		byte[] macSignature;

		/*Check for duplicates -----------------------------*/
		encrypted = p.readBytes(0, (p.length()-9), false);
		// The packet id is the MAC read as a long, the same value sendPacket remembers, so the
		// router's own frames are dropped if received again.
		long packetId = p.readLong(encrypted.length, 8, false);
		synchronized (this) {
			if (seenPacketIds.contains(packetId)) {
				return;
			}
		}
		/*--------------------------------------------------*/
		rememberPacketId(packetId);
		// The id is remembered before the MAC is checked, so a frame that matches neither key is
		// also skipped when it repeats.
		macSignature = p.readBytes(encrypted.length, 8, false);
		final byte ttl = p.getByte(encrypted.length + 8);


		// NETKEY is tried first, and MASPKEY only on a mismatch. A frame matching neither key is
		// dropped silently.
		byte[] signature = KeyStore2.computeMac("NETKEY", encrypted);
		if (signature != null && Arrays.equals(macSignature, signature))
		{
			// Decrypt.
			if (encrypted.length < 8) {
				Log.e("Mesh:MTL", "Bad MCP packet received. Length is too short (length= "+encrypted.length+")");
				return;
			}
			try {
				// decrypt overwrites encrypted in place, so the packet built below carries
				// plaintext along with the original origin, TTL and receive time.
				McpSession.getInstance().decrypt(encrypted);
			} catch (McpException e) {
				Log.e("Mesh:MTL", "Failed to decrypt MCP packet. Dropped.");
				return;
			}

			Packet n = new Packet(Packet.Protocol.MCP, encrypted, p.getOrigin(), ttl, p.getReceiveTime());
			McpSession.getInstance().forwardPacket(n);
		}
		else{
			/*Otherwise try the MASP key*/
			signature =  KeyStore2.computeMac("MASPKEY", encrypted);
			if (signature != null &&
				Arrays.equals(macSignature, signature))
				{
					MaspSession.getInstance().decrypt(encrypted);
					Packet n = new Packet(Packet.Protocol.MASP, encrypted, p.getOrigin(), ttl, p.getReceiveTime());
					MaspSession.getInstance().forwardPacket(n);
				}
			else{
				//if neither of the two keys works, then the packet is not for us
				return;
			}
		}
	}


	void sendPacket(Packet p) {
		int packetTtl = p.getTtl();
		// A TTL of -1 selects defaultTtl. The value is cut to its low 8 bits, so 300 would be sent
		// as 44.
		byte ttl =(byte)((packetTtl == -1)?defaultTtl:packetTtl);

		byte [] dataBytes = null;
		byte[] signature = null;
		Packet.Protocol packetType = p.getProtocol();
		if (packetType == Packet.Protocol.MASP) {
			dataBytes = MaspSession.getInstance().encrypt(p.getData());
			if(dataBytes!=null)
				signature = KeyStore2.computeMac("MASPKEY", dataBytes);
		} else if (p.getProtocol() == Packet.Protocol.MCP) {
			// A fresh nonce goes into bytes 0–2 before encryption, so it is used up even if
			// encryption then fails.
			p.writeLong(McpSession.getInstance().nextNonce(), 0, 3, true);
			try {
				// A thrown McpException leaves dataBytes null, and the check below reports it.
				dataBytes = McpSession.getInstance().encrypt(p.getData());
			} catch (McpException e) {
			}
			if (dataBytes != null) {
				signature = KeyStore2.computeMac("NETKEY", dataBytes);
			}
		}

		// Encryption failed.
		if (dataBytes == null) {
			Log.e("Mesh:MTL", "Encryption failed! Packet not sent.");
		} else {
			// Assemble the packet
			byte[] transmitArray = new byte[dataBytes.length + 8 + 1];
			// The frame is laid out as handleReceived expects: ciphertext, the first 8 MAC bytes,
			// then TTL. Its MAC is remembered so the frame is ignored if it comes back.
			rememberPacketId(ByteUtils.readLong(signature, 0, 8,false));
			System.arraycopy(dataBytes, 0, transmitArray, 0, dataBytes.length);
			System.arraycopy(signature, 0, transmitArray, dataBytes.length, 8);
			transmitArray[transmitArray.length - 1] = ttl;
			// With no bearer the frame is discarded, though its id is still remembered.
			if (bearer != null) {
				bearer.bearerSend(transmitArray);
			}

		}
	}

	private Runnable sendLoop = new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					try {
						Packet p = sendQueue.take();
						sendPacket(p);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		};


	private Thread receiveThread = null;
	private Thread sendThread = null;

	void startThreads() {
		// compareAndSet lets repeated calls start only one pair of threads. stopThreads resets the
		// flag.
		if (running.compareAndSet(false, true)) {
			receiveThread = new Thread(receiveLoop);
			sendThread = new Thread(sendLoop);
			receiveThread.start();
			sendThread.start();
		}
	}

	void stopThreads() {
		if (running.compareAndSet(true, false)) {
			// Interrupting ends both loops, and packets still queued stay in the queues.
			receiveThread.interrupt();
			sendThread.interrupt();
			receiveThread = null;
			sendThread = null;
			instance = null;
		}
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public long getTimeout() {
		return timeout;
	}

	void setBearer(MeshBearer bearer) {
		this.bearer = bearer;
	}

	private synchronized void rememberPacketId(long packetId) {
		// At 100 entries, the oldest id by insertion order is evicted before the new one is added.
		if (seenPacketIds.size() < 100) {
			seenPacketIds.add(packetId);
		} else {
			seenPacketIds.remove(seenPacketIds.iterator().next());
			seenPacketIds.add(packetId);
		}
	}


	public int getBatchSize() {
		return this.batchSize;
	}

	/** Stores the given size plus one. */
	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize + 1;
	}

	public int getDefaultTtl() {
		return defaultTtl;
	}

	public void setDefaultTtl(int defaultTtl) {
		this.defaultTtl = defaultTtl;
	}

}
