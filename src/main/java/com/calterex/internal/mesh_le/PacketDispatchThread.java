/*
 * Routes outgoing request packets and incoming mesh packets to per-key DeviceWorker threads from a
 * dedicated thread that runs an Android Looper. Client calls pack their arguments into a Bundle
 * and post a Message to the handler made in run. awaitHandler blocks those callers until that
 * handler exists, so startWithHandler must have started the thread first. On the looper thread,
 * DispatchHandler maps each device ID to a worker key through the subclass's abstract methods,
 * then reuses an idle worker, creates one while fewer than 10 have been made, or queues a
 * PendingRequest. A worker-finished message (code 3) recycles the worker and dispatches at most
 * one queued request.
 */
package com.calterex.internal.mesh_le;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Single-thread dispatcher that assigns incoming packets to worker threads
 */
abstract class PacketDispatchThread extends Thread {
    /**
     * Handler bound to this thread's looper, assigned in run under this object's monitor; it stays
     * null until then, and awaitHandler waits on that.
     */
    Handler handler;
    /**
     * Workers currently busy, keyed by worker key; a present key means that key already has a
     * worker, which decides between delivering, dispatching and queuing.
     */
    Map<Long, DeviceWorker> activeWorkers;
    /**
     * Finished workers kept for reuse; dispatch always takes index 0 before creating a new worker.
     */
    List<DeviceWorker> idleWorkers;
    /**
     * Requests held back by the pool limit or the key rules; the code-3 scan checks them in list
     * order.
     */
    List<PendingRequest> pendingRequests;
    /**
     * Number of workers created; dispatch creates a new one only while this is below 10.
     */
    AtomicInteger workerCount;
    Handler clientHandler;
    /**
     * When false, a packet for a key with no active worker is dispatched only while no worker at
     * all is active.
     */
    private boolean unrestricted;
    /**
     * Lets startWithHandler start the thread only once and lets shutdown run its body only after a
     * start.
     */
    private AtomicBoolean started;
    /**
     * Shared by every instance and starts at 1, so request IDs are unique across dispatchers.
     */
    private static AtomicInteger requestIdCounter = new AtomicInteger(1);

    /**
     * SEND marks client requests; RECEIVE marks packets that arrived from the mesh.
     */
    private enum MessageType {
        SEND,
        RECEIVE
    }

    /**
     * Everything needed to replay a dispatch later, so a queued request behaves as if it had just
     * been posted.
     */
    class PendingRequest {
        /**
         * Single-packet form: wraps the packet in a one-element array and sets multiPacket false,
         * so replay goes through dispatchPacket.
         */
        public PendingRequest(MessageType messageType, long deviceId, Packet packet, int stateId, int expectedProcessorRsp, int expectedClientRsp, int uniqueRequestId, Bundle stateData)
        {
            this.type = messageType;
            this.key = deviceId;
            this.packets = new Packet[1];
            this.packets[0] = packet;
            this.multiPacket = false;

            this.stateId = stateId;
            this.processorResponse = expectedProcessorRsp;
            this.clientResponse = expectedClientRsp;
            this.requestId = uniqueRequestId;

            if (stateData != null) {
                this.stateData = stateData;
            }

        }

        /**
         * Multi-packet form: copies the array into a new array of the same Packet references; a
         * null array leaves packets null.
         */
        public PendingRequest(MessageType messageType, long deviceId, Packet[] packets, int stateId, int expectedProcessorRsp, int expectedClientRsp, int uniqueRequestId, Bundle stateData)
        {
            this.type = messageType;
            this.key = deviceId;

            if (packets != null) { this.packets = Arrays.copyOf(packets, packets.length); }
            this.multiPacket = true;

            this.stateId = stateId;
            this.processorResponse = expectedProcessorRsp;
            this.clientResponse = expectedClientRsp;
            this.requestId = uniqueRequestId;

            if (stateData != null) {
                this.stateData = stateData;
            }
        }

        MessageType type;
        long key;
        Packet[] packets;
        boolean multiPacket;
        int stateId;
        /**
         * Expected processor response, used when stateId is 1; otherwise the handler stores 0
         * here.
         */
        int processorResponse;
        /**
         * Expected client response, used when stateId is not 1; otherwise 0.
         */
        int clientResponse;
        Bundle stateData;
        int requestId;
    }

    /**
     * Appends to the tail with no duplicate check, so the same request ID can be queued twice if
     * posted twice.
     */
    private void queuePending(MessageType messageType, long deviceId, Packet packet, int stateId, int expectedProcessorRsp, int expectedClientRsp, int uniqueRequestId, Bundle stateData)
    {
        PendingRequest pending = new PendingRequest(messageType, deviceId, packet, stateId, expectedProcessorRsp, expectedClientRsp, uniqueRequestId, stateData);
        pendingRequests.add(pending);
    }

    private void queuePendingPackets(MessageType messageType, long deviceId, Packet[] packet, int stateId, int expectedProcessorRsp, int expectedClientRsp, int uniqueRequestId, Bundle stateData)
    {
        PendingRequest pending = new PendingRequest(messageType, deviceId, packet, stateId, expectedProcessorRsp, expectedClientRsp, uniqueRequestId, stateData);
        pendingRequests.add(pending);
    }

    /**
     * Takes the first idle worker and rebinds it to deviceId, or creates and starts a new worker.
     * If 10 workers already exist and none is idle, the request is queued and nothing is sent. The
     * worker is then stored under deviceId, replacing any entry for that key, and given the packet
     * for sending or receiving.
     */
    private void dispatchPacket(MessageType messageType, long deviceId, Packet packet, boolean create, int stateId, int expectedProcessorRsp, int expectedClientRsp, int uniqueRequestId, Bundle stateData)
    {
        DeviceWorker worker;

        if (idleWorkers.size() > 0)
        {
            worker = idleWorkers.get(0);
            idleWorkers.remove(0);

            worker.assignKey(deviceId);
        } else {
            if (workerCount.get() >= 10) {
                queuePending(messageType, deviceId, packet, stateId, expectedProcessorRsp, expectedClientRsp, uniqueRequestId, stateData);
                return;
            }

            worker = createWorker(deviceId);
            worker.start();
            workerCount.incrementAndGet();
        }

        activeWorkers.put(deviceId, worker);

        if (messageType == MessageType.SEND) {
            worker.sendPacket(packet, stateId, expectedProcessorRsp, expectedClientRsp, uniqueRequestId, stateData);
        } else if (messageType == MessageType.RECEIVE) {
            worker.receivePacket(packet);
        }
    }

    /**
     * Same selection and pool rules as dispatchPacket, but the whole packet array goes to the
     * worker, and only SEND requests are delivered.
     */
    private void dispatchPackets(MessageType messageType, long deviceId, Packet[] packet, boolean create, int stateId, int expectedProcessorRsp, int expectedClientRsp, int uniqueRequestId, Bundle stateData)
    {
        DeviceWorker worker;

        if (idleWorkers.size() > 0)
        {
            worker = idleWorkers.get(0);
            idleWorkers.remove(0);

            worker.assignKey(deviceId);
        } else {
            if (workerCount.get() >= 10) {
                queuePendingPackets(messageType, deviceId, packet, stateId, expectedProcessorRsp, expectedClientRsp, uniqueRequestId, stateData);
                return;
            }

            worker = createWorker(deviceId);
            worker.start();
            workerCount.incrementAndGet();
        }

        activeWorkers.put(deviceId, worker);

        if (messageType == MessageType.SEND) {
            worker.sendPackets(packet, stateId, expectedProcessorRsp, expectedClientRsp, uniqueRequestId, stateData);
        }
    }



    /**
     * Only stores settings; the thread runs only after startWithHandler.
     */
    PacketDispatchThread(boolean unrestrictedThreads)
    {
        clientHandler = null;
        unrestricted = unrestrictedThreads;
        started = new AtomicBoolean(false);
    }
    /**
     * getAndIncrement returns the old value; if the counter has wrapped to 0, that 0 is discarded
     * and the next value (1) is returned, so a client never receives 0, the value receive dispatch
     * passes as its request ID.
     */
    public static int nextRequestId()
    {
        int val;

        val = requestIdCounter.getAndIncrement();
        if (val == 0) {
            val = requestIdCounter.getAndIncrement();
        }
        return val;
    }

    /**
     * Holds the dispatcher through a WeakReference so the handler does not keep it reachable;
     * every case calls get() for each access.
     */
    static private class DispatchHandler extends Handler {
        private final WeakReference<PacketDispatchThread> threadHandler;

        DispatchHandler(PacketDispatchThread pdt) {
            threadHandler = new WeakReference<PacketDispatchThread>(pdt);
        }

        @Override
        public void handleMessage(Message message) {
            // Codes: 1 packet received, 2 single-packet send, 3 worker finished, 4 multi-packet
            // send; any other code goes to the client handler.
            switch (message.what)
            {
                case 1: //Packet received from Mesh.
                {
                    long deviceId;
                    Packet packet;


                    packet = (Packet) message.getData().getParcelable("PACKET");

                    // A received message with no packet is ignored.
                    if (packet != null) {
                        //Check for already handled and use appropriate worker thread from pool
                        deviceId = threadHandler.get().workerKeyFor(message.getData().getInt("DEVICEIDENTIFIER"), packet, false);

                        // A packet for a key that already has a busy worker goes straight to that
                        // worker, whatever the unrestricted setting.
                        if (threadHandler.get().activeWorkers.containsKey(deviceId)) {

                            threadHandler.get().activeWorkers.get(deviceId).receivePacket(packet);
                        } else {
                            // A received packet that cannot be dispatched now is dropped, not
                            // queued, unlike send requests.
                            if (threadHandler.get().unrestricted || threadHandler.get().activeWorkers.size() == 0) {
                                threadHandler.get().dispatchPacket(MessageType.RECEIVE, deviceId, packet, false, 0, 0, 0, 0, null);
                            }
                        }
                    }

                    break;
                }
                case 2: // Packet Send request from client code.
                {
                    long deviceId;
                    Packet packet;
                    int stateId;
                    int expectedProcessorResponse;
                    int uniqueRequestId;
                    int expectedClientResponse;
                    boolean blockParallel;
                    Bundle stateData;

                    stateData = null;

                    packet = (Packet) message.getData().getParcelable("PACKET");
                    deviceId = threadHandler.get().workerKeyFor(message.getData().getInt("DEVICEIDENTIFIER"), packet, true);
                    uniqueRequestId = message.getData().getInt("UNIQUEREQUESTID");
                    stateId = message.getData().getInt("STATEID");
                    blockParallel = message.getData().getBoolean("BLOCKPARALLELTRANNY");

                    // sendProcessorRequest always posts state 1, so state 1 selects the
                    // processor-response field and other states select the client-response field.
                    if (stateId == 1) {
                        expectedProcessorResponse = message.getData().getInt("EXPECTEDPROCESSORRSP");
                        expectedClientResponse = 0;
                    } else {
                        expectedProcessorResponse = 0;
                        expectedClientResponse = message.getData().getInt("EXPECTEDCLIENTRESPONSED");
                    }

                    if (message.getData().containsKey("STATEDATA"))
                    {
                        stateData = message.getData().getBundle("STATEDATA");
                    }


                    if (packet != null) {

                        // A busy key blocks a new send only when parallel transactions are
                        // blocked. Example: key busy and blockParallel true gives the queue; key
                        // idle, restricted mode and another worker active also gives the queue.
                        if (!threadHandler.get().activeWorkers.containsKey(deviceId) || !blockParallel) {
                            if (threadHandler.get().unrestricted || threadHandler.get().activeWorkers.size() == 0) {
                                threadHandler.get().dispatchPacket(MessageType.SEND, deviceId, packet, true, stateId, expectedProcessorResponse, expectedClientResponse, uniqueRequestId, stateData);
                            } else {
                                threadHandler.get().queuePending(MessageType.SEND, deviceId, packet, stateId, expectedProcessorResponse, expectedClientResponse, uniqueRequestId, stateData);
                            }
                        } else {
                            threadHandler.get().queuePending(MessageType.SEND, deviceId, packet, stateId, expectedProcessorResponse, expectedClientResponse, uniqueRequestId, stateData);
                        }
                    }
                    break;
                }
                case 3: // Worker finished: recycle it and dispatch the next pending request.
                {
                    // Worker key of the worker that finished.
                    long terminatedWorker = message.getData().getLong("MACHINEID");

                    // remove returns null for a key that was not active, and then nothing is
                    // recycled.
                    DeviceWorker worker = threadHandler.get().activeWorkers.remove(terminatedWorker);
                    if (worker != null) {
                        threadHandler.get().idleWorkers.add(worker);
                    }

                    // Scans the queue in order and dispatches at most one request: the first
                    // RECEIVE, or the first SEND whose key has no active worker. Example: queue
                    // [SEND key A (A busy), RECEIVE key B] skips A, counter reaches 1, and B is
                    // removed and dispatched.
                    if (threadHandler.get().pendingRequests.size() > 0)
                    {
                        int counter = 0;
                        Iterator<PendingRequest> iter = threadHandler.get().pendingRequests.iterator();

                        while (iter.hasNext())
                        {
                            PendingRequest pending = iter.next();

                            if (pending.type == MessageType.SEND)
                            {
                                if (!threadHandler.get().activeWorkers.containsKey(pending.key))
                                {
                                    // Removes by index rather than through the iterator; the break
                                    // right after ensures the iterator is not advanced again.
                                    threadHandler.get().pendingRequests.remove(counter);
                                    if (!pending.multiPacket) {
                                        threadHandler.get().dispatchPacket(MessageType.SEND, pending.key, pending.packets[0], true, pending.stateId, pending.processorResponse, pending.clientResponse, pending.requestId, pending.stateData);
                                    }
                                    else
                                    {
                                        threadHandler.get().dispatchPackets(MessageType.SEND, pending.key, pending.packets, true, pending.stateId, pending.processorResponse, pending.clientResponse, pending.requestId, pending.stateData);
                                    }
                                    break;
                                }
                            } else if (pending.type == MessageType.RECEIVE)
                            {
                                threadHandler.get().pendingRequests.remove(counter);
                                threadHandler.get().dispatchPacket(MessageType.RECEIVE, pending.key, pending.packets[0], false, pending.stateId, pending.processorResponse, pending.clientResponse, pending.requestId, pending.stateData);
                                break;
                            }

                            // Tracks the index of the current element so remove(int) hits the one
                            // just read.
                            counter = counter + 1;
                        }
                    }
                    break;
                }
                case 4:
                {
                    long deviceId;
                    Packet[] packet;
                    int stateId;
                    int expectedProcessorResponse;
                    int uniqueRequestId;
                    int expectedClientResponse;
                    boolean blockParallel;
                    Bundle stateData;

                    stateData = null;

                    // Unlike code 2, the multi-packet path has no null check on the packet array.
                    stateId = message.getData().getInt("STATEID");
                    packet = (Packet[]) message.getData().getParcelableArray("MULTIPLEPACKETS");
                    deviceId = threadHandler.get().multiWorkerKeyFor(message.getData().getInt("DEVICEIDENTIFIER"), packet, true);
                    blockParallel = message.getData().getBoolean("BLOCKPARALLELTRANNY");
                    uniqueRequestId = message.getData().getInt("UNIQUEREQUESTID");

                    if (stateId == 1) {
                        expectedProcessorResponse = message.getData().getInt("EXPECTEDPROCESSORRSP");
                        expectedClientResponse = 0;
                    } else {
                        expectedProcessorResponse = 0;
                        expectedClientResponse = message.getData().getInt("EXPECTEDCLIENTRESPONSED");
                    }

                    if (message.getData().containsKey("STATEDATA"))
                    {
                        stateData = message.getData().getBundle("STATEDATA");
                    }


                    // Same parallel and restriction rules as code 2, applied to the whole packet
                    // array.
                    if (!threadHandler.get().activeWorkers.containsKey(deviceId) || !blockParallel) {
                        if (threadHandler.get().unrestricted || threadHandler.get().activeWorkers.size() == 0) {
                            threadHandler.get().dispatchPackets(MessageType.SEND, deviceId, packet, true, stateId, expectedProcessorResponse, expectedClientResponse, uniqueRequestId, stateData);
                        } else {
                            threadHandler.get().queuePendingPackets(MessageType.SEND, deviceId, packet, stateId, expectedProcessorResponse, expectedClientResponse, uniqueRequestId, stateData);
                        }
                    } else {
                        threadHandler.get().queuePendingPackets(MessageType.SEND, deviceId, packet, stateId, expectedProcessorResponse, expectedClientResponse, uniqueRequestId, stateData);
                    }
                    break;
                }
                // Copies the code and the data Bundle into a new Message for the client handler.
                default: {
                    Message clientMessage;

                    clientMessage = Message.obtain(threadHandler.get().clientHandler, message.what);
                    clientMessage.setData(message.getData());
                    clientMessage.sendToTarget();
                    break;
                }
            }
        }
    }

    /**
     * Hands the packet straight to the router, bypassing workers and request tracking.
     */
    void forwardToCore(Packet packet)
    {
        MeshPacketRouter.getInstance().enqueueSend(packet);
    }

    /**
     * Subclass maps a device ID and packet to a worker key; sending tells whether the packet is
     * outgoing.
     */
    abstract long workerKeyFor(int deviceId, Packet packet, boolean sending);

    abstract long multiWorkerKeyFor(int deviceId, Packet[] packet, boolean sending);

    /**
     * A true result makes forwardPacket drop the packet before it reaches the dispatcher.
     */
    abstract boolean isHandledLocally(Packet packet);

    abstract DeviceWorker createWorker(long key);

    /**
     * Device ID taken from an incoming packet, as used by forwardPacket.
     */
    abstract int resolveDeviceId(Packet packet);

    /**
     * Device ID taken from an outgoing packet, as used by the send methods.
     */
    abstract int extractDeviceId(Packet packet);

    /**
     * Cancels the first active worker whose request ID matches; queued requests are not checked
     * here.
     */
    private boolean stopWorker(int unqRequestId, boolean releaseTransactionId)
    {
        for (DeviceWorker worker : activeWorkers.values()) {
            if (worker.getRequestId() == unqRequestId) {
                worker.cancel(releaseTransactionId);
                return true;
            }
        }

        return false;
    }

    int sendRequest(Packet packet, byte expectedResponseType, byte expectedResponseSubtype)
    {
        // Packs type into the high byte and subtype into the low byte: type 0x84 and subtype 1
        // give 0x8401.
        int expectedProcessorResponse = ((((int)expectedResponseType)&0xFF) << 8) | (((int)expectedResponseSubtype)&0xFF);
        return sendProcessorRequest(packet, expectedProcessorResponse);
    }

    /**
     * Posts code 2 with state 1 and parallel sends allowed, then returns the new request ID before
     * any dispatch happens; the caller may block in awaitHandler until the thread is running.
     */
    int sendProcessorRequest(Packet packet, int expectedProcessorResponse)
    {
        Message request = Message.obtain(awaitHandler(), 2);

        Bundle data = new Bundle();

        int unqRequestId = nextRequestId();

        data.putInt("DEVICEIDENTIFIER", extractDeviceId(packet));
        data.putParcelable("PACKET", packet);
        data.putInt("UNIQUEREQUESTID", unqRequestId);
        data.putInt("STATEID", 1);
        data.putInt("EXPECTEDPROCESSORRSP", expectedProcessorResponse);
        data.putBoolean("BLOCKPARALLELTRANNY", false);

        request.setData(data);
        request.sendToTarget();

        return unqRequestId;
    }

    int sendWithState(Packet packet, int stateId, Bundle stateData, int expectedClientResponse)
    {
        return sendClientRequest(packet, stateId, stateData, expectedClientResponse, false);
    }

    /**
     * STATEDATA is always put, even when null, so the handler's containsKey test passes and
     * getBundle yields null.
     */
    int sendClientRequest(Packet packet, int stateId, Bundle stateData, int expectedClientResponse, boolean blockParallel)
    {
        Message request = Message.obtain(awaitHandler(), 2);

        Bundle data = new Bundle();

        int unqRequestId = nextRequestId();

        data.putInt("DEVICEIDENTIFIER", extractDeviceId(packet));
        data.putParcelable("PACKET", packet);
        data.putInt("STATEID", stateId);
        data.putInt("UNIQUEREQUESTID", unqRequestId);
        data.putInt("EXPECTEDCLIENTRESPONSED", expectedClientResponse);

        data.putBundle("STATEDATA", stateData);

        data.putBoolean("BLOCKPARALLELTRANNY", blockParallel);

        request.setData(data);
        request.sendToTarget();

        return unqRequestId;
    }

    /**
     * An empty array returns -1 and posts nothing; otherwise the device ID comes from the first
     * packet only.
     */
    int sendMultiple(Packet[] packets, int stateId, Bundle stateData, int expectedClientResponse, boolean blockParallel)
    {
        Message request = Message.obtain(awaitHandler(), 4);

        Bundle data = new Bundle();
        int unqRequestId;

        if (packets.length > 0) {

            unqRequestId = nextRequestId();

            data.putInt("DEVICEIDENTIFIER", extractDeviceId(packets[0]));
            data.putInt("STATEID", stateId);
            data.putInt("UNIQUEREQUESTID", unqRequestId);
            data.putInt("EXPECTEDCLIENTRESPONSED", expectedClientResponse);

            data.putBundle("STATEDATA", stateData);

            data.putParcelableArray("MULTIPLEPACKETS", packets);

            data.putBoolean("BLOCKPARALLELTRANNY", blockParallel);

            request.setData(data);
            request.sendToTarget();

            return unqRequestId;
        }

        return -1;
    }

    public void run()
    {
        // The looper must be prepared before the Handler is created, so the handler binds to this
        // thread rather than to the caller's.
        Looper.prepare();

        synchronized (PacketDispatchThread.this) {
            handler = new DispatchHandler(this);
            // Wakes every caller blocked in awaitHandler; it is done under the same monitor they
            // wait on.
            PacketDispatchThread.this.notifyAll();
        }


        Looper.loop();
    }

    /**
     * Replaces the client handler on each call but starts the thread only once; after shutdown the
     * thread is no longer NEW, so a later call does not start it again.
     */
    void startWithHandler(Handler handler)
    {

        clientHandler = handler;
        if (started.compareAndSet(false, true)) {
            if (this.getState() == State.NEW) {
                super.start();
            }
        }
    }

    /**
     * The loop re-checks after each wake-up; an interrupt is ignored and waiting continues.
     */
    synchronized Handler awaitHandler() {
        while (handler == null) {
            try {
                this.wait();
            }
            catch (InterruptedException e) { }
        }
        return handler;
    }

    /**
     * Looks in the queue first, removing the request without touching any worker. Failing that, it
     * cancels a running worker with that ID. It returns false when neither matches.
     */
    boolean cancelRequest(int requestId, boolean releaseTransactionId)
    {
        Iterator<PendingRequest> iter = pendingRequests.iterator();

        while (iter.hasNext()) {
            PendingRequest req = iter.next();

            if (req.requestId == requestId) {
                pendingRequests.remove(req);
                return true;
            }
        }

        return stopWorker(requestId, releaseTransactionId);
    }

    /**
     * Returns -1 when no active worker holds that ID, including requests that are still queued.
     */
    int findWorkerResult(int requestId)
    {
        for (DeviceWorker worker : activeWorkers.values()) {
            if (worker.getRequestId() == requestId) {
                return worker.getResult();
            }
        }

        return -1;
    }

    void shutdown()
    {
        // Runs only once per start: terminates every active and idle worker, empties all three
        // collections, stops the looper and interrupts the thread.
        if (started.compareAndSet(true, false)) {
            for (DeviceWorker worker : activeWorkers.values()) {
                worker.terminate();
            }

            for (DeviceWorker worker : idleWorkers) {
                worker.terminate();
            }

            activeWorkers.clear();
            idleWorkers.clear();
            pendingRequests.clear();

            awaitHandler().getLooper().quit();

            this.interrupt();
        }
    }

    /**
     * Packets the subclass handles locally are never posted; all others go to the handler as code
     * 1.
     */
    void forwardPacket(Packet packet)
    {
        if (!isHandledLocally(packet)) {
            Message msg = Message.obtain(awaitHandler(), 1);

            Bundle data = new Bundle();

            data.putInt("DEVICEIDENTIFIER", resolveDeviceId(packet));
            data.putParcelable("PACKET", packet);
            msg.setData(data);

            msg.sendToTarget();
        }
    }
}
