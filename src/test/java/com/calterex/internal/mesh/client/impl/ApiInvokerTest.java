/*
 * Sends power set_state requests through PowerModelApi and ApiInvoker to a local HTTP server, then
 * checks what reached the server and which callback got what. The handler logs each request as
 * method, URI, CsrmeshApplicationCode header and body, and answers with the next status and body
 * queued in replies, so each test queues one reply per expected request before sending. Config is
 * switched to the cloud channel pointing at the server. Callbacks are flattened into strings in
 * sent and acks, and await() pumps the main looper until the watched list fills.
 */
package com.calterex.internal.mesh.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calterex.internal.mesh.client.api.PowerModelApi;
import com.calterex.internal.mesh.client.api.common.Config;
import com.calterex.internal.mesh.client.api.model.PowerSetStateRequest;
import com.calterex.internal.mesh.client.api.model.PowerStateResponseCallback;
import com.calterex.internal.mesh.client.api.model.RequestSentCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cloud requests of the mesh client through ApiInvoker against a small HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiInvokerTest {

    /**
     * A completed reply for device 5 in the On state; the ack callback reads the State of its
     * first entry.
     */
    private static final String STATE_ON = "{\"state\":[{\"DeviceID\":5,\"State\":\"On\"}],\"status\":\"Completed\"}";

    private HttpServer server;
    /**
     * Concurrent collections, because the server handler runs on the HTTP server's thread while
     * the test fills and reads them.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final Queue<String[]> replies = new ConcurrentLinkedQueue<>();
    private final List<String> sent = new CopyOnWriteArrayList<>();
    private final List<String> acks = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("CsrmeshApplicationCode") + " " + body);
            // Each request takes one queued {status, body} pair; a request beyond the queued
            // replies finds the queue empty, and remove() throws.
            String[] reply = replies.remove();
            byte[] bytes = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        Config.setChannel(Config.Channel.CHANNEL_CLOUD);
        // Points the CNC component at the server's port with base path /csrmesh/cnc, the prefix of
        // every path asserted below.
        Config.setServerInfo(Config.ServerComponent.CNC, "http", "127.0.0.1", String.valueOf(server.getAddress().getPort()), "/csrmesh/cnc");
        Config.setMinWaitingTimeAckResponse(0);
        Config.setRetryInterval(0);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Config is changed through static calls, so the gateway channel is put back for whatever
        // runs next.
        Config.setChannel(Config.Channel.CHANNEL_GATEWAY);
    }

    /**
     * Sends one set_state On for device 5 and returns its request id. Entries in sent read "status
     * requestId errorStatusCode" and entries in acks read "status requestId state", with null
     * where there is no error or no response.
     */
    private int setPowerOn() {
        PowerSetStateRequest body = new PowerSetStateRequest();
        body.setState(PowerSetStateRequest.StateEnum.On);
        RequestSentCallback sentCallback = (status, requestId, error) ->
                sent.add(status + " " + requestId + " " + (error == null ? null : error.getStatusCode()));
        PowerStateResponseCallback ackCallback = (response, status, requestId, error) ->
                acks.add(status + " " + requestId + " " + (response == null ? null : response.getState().get(0).getState()));
        // Tenant t1, site s1, mesh m1, device 5, application code app and mesh type csrmesh
        // produce the URI and header in the first test's expected line.
        return new PowerModelApi().setState("t1", "s1", "m1", "5", "app", "csrmesh", null, null, null, body, sentCallback, ackCallback);
    }

    /**
     * Waits up to 5 seconds for the list to get an entry, pumping the main looper so posted
     * callbacks run. It doesn't fail on timeout and leaves that to the assertions that read the
     * list.
     */
    private void await(List<String> results) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void setStatePostsTheModelJsonAndDeliversTheState() throws Exception {
        replies.add(new String[] {"200", STATE_ON});
        int requestId = setPowerOn();
        await(acks);

        assertEquals("POST /csrmesh/cnc/tenants/t1/sites/s1/meshes/m1/devices/5/models/power/messages/set_state?mesh_type=csrmesh app {\"State\":\"On\"}",
                received.get(0));
        assertEquals("0 " + requestId + " On", acks.get(0));
        // A 200 with a completed state goes straight to the ack callback; the sent callback isn't
        // called.
        assertTrue(sent.isEmpty());
    }

    @Test
    public void errorStatusReachesTheSentCallbackWithTheServerError() throws Exception {
        replies.add(new String[] {"404", "{\"status_code\":404,\"errors\":[{\"error_code\":\"404\",\"message\":\"No such device\"}]}"});
        int requestId = setPowerOn();
        await(sent);

        // The first field is the HTTP status and the last is the status_code parsed from the error
        // body, both 404 here; no ack follows.
        assertEquals("404 " + requestId + " 404", sent.get(0));
        assertTrue(acks.isEmpty());
    }

    @Test
    public void acceptedRequestIsPolledUntilNoLongerPending() throws Exception {
        // Three replies for three requests: the 202 gives the first status URL, the Pending reply
        // points to the second, and the completed state ends the polling.
        replies.add(new String[] {"202", "{\"status_url\":\"/csrmesh/cnc/responses/1\"}"});
        replies.add(new String[] {"200", "{\"status\":\"Pending\",\"status_url\":\"/csrmesh/cnc/responses/2\"}"});
        replies.add(new String[] {"200", STATE_ON});
        int requestId = setPowerOn();
        await(acks);

        // The 202 reports the request as sent, with status 0 and no error, before any ack.
        assertEquals("0 " + requestId + " null", sent.get(0));
        // Polls are GETs to each status_url in turn, carrying the application code header and an
        // empty body, hence the trailing space.
        assertEquals("GET /csrmesh/cnc/responses/1 app ", received.get(1));
        assertEquals("GET /csrmesh/cnc/responses/2 app ", received.get(2));
        // Only the final completed reply produces an ack; the Pending reply adds nothing.
        assertEquals(List.of("0 " + requestId + " On"), acks);
    }

    @Test
    public void gatewayRequestWithoutSessionIsRefusedLocally() {
        Config.setChannel(Config.Channel.CHANNEL_GATEWAY);

        // Without a session the gateway request is refused before any HTTP call. setState returns
        // -1, and the sent callback already holds 401 without the looper being pumped.
        assertEquals(-1, setPowerOn());
        assertEquals("401 -1 401", sent.get(0));
        assertTrue(received.isEmpty());
    }
}
