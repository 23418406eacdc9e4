package com.calterex.internal.mesh_le;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calterex.csrmesh2.MeshConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Worker thread that carries out one request at a time for the key the dispatcher gave it: it
 * sends the request's packets, resends them every resend interval (MeshPacketRouter's timeout) up
 * to retryCount times until a received packet answers the request, and reports received messages
 * and timeouts to the client through the dispatcher's handler. A packet that arrives with no
 * request open is reported and ends the worker's turn. When a turn ends the worker tells the
 * dispatcher (message 3), which recycles it.
 */
abstract class DeviceWorker extends Thread {

    static final int RESULT_IDLE = 0;
    static final int RESULT_PENDING = 1;
    static final int RESULT_ANSWERED = 2;
    static final int RESULT_SENT = 3;
    static final int RESULT_TIMEOUT = 4;
    static final int RESULT_CANCELLED = 5;

    static volatile int retryCount = 3;

    private static final Object CANCEL = new Object();
    private static final Object TERMINATE = new Object();

    private final Handler dispatcher;
    private final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private volatile long key;
    private volatile int requestId;
    private volatile int result = RESULT_IDLE;
    private final List<Object> deferred = new ArrayList<>();

    private static final class Request {
        Packet[] packets;
        int stateId;
        int expectedProcessorResponse;
        int expectedClientResponse;
        int requestId;
    }

    DeviceWorker(long key, Handler dispatcher) {
        this.key = key;
        this.dispatcher = dispatcher;
        setDaemon(true);
    }

    /**
     * Decodes a received packet into data and returns the client message it is reported as, or 0
     * when it is not reported.
     */
    abstract int handlePacket(Packet p, Bundle data);

    /** The device that a request's timeout is reported for. */
    abstract int destinationOf(Packet p);

    void assignKey(long key) {
        this.key = key;
    }

    int getRequestId() {
        return requestId;
    }

    int getResult() {
        return result;
    }

    void sendPacket(Packet packet, int stateId, int expectedProcessorResponse, int expectedClientResponse, int requestId, Bundle stateData) {
        sendPackets(new Packet[] {packet}, stateId, expectedProcessorResponse, expectedClientResponse, requestId, stateData);
    }

    void sendPackets(Packet[] packets, int stateId, int expectedProcessorResponse, int expectedClientResponse, int requestId, Bundle stateData) {
        Request request = new Request();
        request.packets = packets;
        request.stateId = stateId;
        request.expectedProcessorResponse = expectedProcessorResponse;
        request.expectedClientResponse = expectedClientResponse;
        request.requestId = requestId;
        this.result = RESULT_PENDING;
        events.add(request);
    }

    void receivePacket(Packet packet) {
        events.add(packet);
    }

    /**
     * Stops resending the open request; no timeout is reported for it. With releaseTransactionId
     * the request id is dropped at once, so it no longer finds this worker.
     */
    void cancel(boolean releaseTransactionId) {
        if (releaseTransactionId) {
            requestId = 0;
        }
        events.add(CANCEL);
    }

    void terminate() {
        events.add(TERMINATE);
    }

    @Override
    public void run() {
        try {
            while (true) {
                Object event = events.take();
                if (event == TERMINATE) {
                    return;
                }
                if (event instanceof Request) {
                    boolean alive = carryOut((Request) event);
                    events.addAll(deferred);
                    deferred.clear();
                    if (!alive) {
                        return;
                    }
                } else if (event instanceof Packet) {
                    report((Packet) event, 0);
                } else {
                    continue;
                }
                finishTurn();
            }
        } catch (InterruptedException e) {
            // Terminated while waiting.
        }
    }

    /** Returns false when the worker was terminated during the request. */
    private boolean carryOut(Request request) throws InterruptedException {
        requestId = request.requestId;
        boolean awaited = request.stateId == 1 ? request.expectedProcessorResponse != 0 : request.expectedClientResponse != 0;
        long interval = MeshPacketRouter.getInstance().getTimeout();
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            for (Packet packet : request.packets) {
                MeshPacketRouter.getInstance().enqueueSend(packet);
            }
            if (!awaited) {
                result = RESULT_SENT;
                return true;
            }
            long deadline = System.currentTimeMillis() + interval;
            long remaining;
            while ((remaining = deadline - System.currentTimeMillis()) > 0) {
                Object event = events.poll(remaining, TimeUnit.MILLISECONDS);
                if (event == null) {
                    break;
                }
                if (event == TERMINATE) {
                    return false;
                }
                if (event == CANCEL) {
                    result = RESULT_CANCELLED;
                    return true;
                }
                if (event instanceof Packet) {
                    Packet packet = (Packet) event;
                    boolean answers = request.stateId == 1
                            && packet.length() > 8 && TypeLengthTable.keyOf(packet) == request.expectedProcessorResponse;
                    int message = report(packet, request.stateId == 1 ? (answers ? request.requestId : 0) : -request.expectedClientResponse);
                    if (answers || (request.stateId != 1 && message == request.expectedClientResponse)) {
                        result = RESULT_ANSWERED;
                        return true;
                    }
                } else if (event instanceof Request) {
                    // A request for the same key waits behind the open one.
                    deferred.add(event);
                }
            }
        }
        Bundle data = new Bundle();
        data.putInt("DeviceIdSrc", destinationOf(request.packets[0]));
        data.putInt("_EXPECTEDMESSAGE", request.stateId == 1 ? request.expectedProcessorResponse : request.expectedClientResponse);
        data.putInt("MESHREQUESTID", request.requestId);
        post(MeshConstants.MESSAGE_TIMEOUT, data);
        result = RESULT_TIMEOUT;
        return true;
    }

    /**
     * Reports a received packet. A positive answerOf is the request id to add; a negative one is
     * the client message that, when matched, gets this worker's request id.
     */
    private int report(Packet packet, int answerOf) {
        Bundle data = new Bundle();
        int message = handlePacket(packet, data);
        if (message != 0) {
            if (answerOf > 0 || (answerOf < 0 && message == -answerOf)) {
                data.putInt("MESHREQUESTID", answerOf > 0 ? answerOf : requestId);
            }
            post(message, data);
        }
        return message;
    }

    private void post(int what, Bundle data) {
        Message message = Message.obtain(dispatcher, what);
        message.setData(data);
        message.sendToTarget();
    }

    private void finishTurn() {
        Message message = Message.obtain(dispatcher, 3);
        Bundle data = new Bundle();
        data.putLong("MACHINEID", key);
        message.setData(data);
        message.sendToTarget();
    }
}
