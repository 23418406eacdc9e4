/*
 * Sends a GetDBDetails request through WebServiceRequests to a local com.sun.net.httpserver
 * server, whose address is put in the ApiClient base-URL system property, and checks both
 * directions. The handler records the method, path and body of the request and answers with a
 * fixed JSON reply. The test polls, pumping the main looper, until the callback has stored the
 * parsed body. It then checks the request's shape, that the callback ran on the main looper
 * thread, and that each nested JSON field arrived in GetDbDetailsResponse.
 */
package bravedex.svarochiapp.webservices.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import bravedex.svarochiapp.webservices.entities.GetDbDetailsResponse;
import bravedex.svarochiapp.webservices.requests.WebServiceRequests;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Created inside the test; tearDown stops it only if the test got far enough to create it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // The system property is global to the JVM, so it is cleared before any later test runs.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    /** A login's GetDBDetails request goes to the configured server, and its reply reaches the callback on the main thread. */
    @Test
    public void getDbDetailsTalksToConfiguredServerAndMapsReply() throws Exception {
        final AtomicReference<String> request = new AtomicReference<>();
        // Port 0 lets the system choose a free port; the real one is read back from getAddress()
        // when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v3/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Stored as one string, for example "POST /api/v3/Register/GetDBDetails/ {...}", so
            // the assertions can match the prefix and JSON fragments.
            request.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            byte[] reply = ("{\"GetDBDetailsResult\":{\"Result\":true,\"UserVersion\":3,\"VersionName\":\"V3\","
                    + "\"Data\":{\"DBScript\":\"{}\",\"Email\":\"a@b.example\",\"Id\":42,\"BulbId\":\"0\"},"
                    + "\"ErrorDetail\":{\"ErrorDetails\":\"none\"}}}").getBytes(StandardCharsets.UTF_8);
            // The length argument is the exact byte count of the UTF-8 reply, so the client reads
            // a fixed-length body.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The base URL ends in /api/v3/, so the request's relative path is appended to it, giving
        // the path asserted below.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3/");

        final AtomicReference<GetDbDetailsResponse> result = new AtomicReference<>();
        final AtomicReference<Thread> callbackThread = new AtomicReference<>();
        WebServiceRequests.getInstance().getDbDetails("a@b.example", "", "secret", new Callback<GetDbDetailsResponse>() {
            @Override
            public void onResponse(Call<GetDbDetailsResponse> call, Response<GetDbDetailsResponse> response) {
                callbackThread.set(Thread.currentThread());
                result.set(response.body());
            }

            @Override
            public void onFailure(Call<GetDbDetailsResponse> call, Throwable t) {
                // Any transport or parse failure fails the test instead of leaving result empty.
                throw new AssertionError(t);
            }
        });
        // Waits at most about 5 seconds, as 500 rounds of 10 ms. Retrofit on Android delivers
        // callbacks through the main looper, which under Robolectric runs posted work only when
        // idle() is called.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String sent = request.get();
        assertTrue(sent, sent.startsWith("POST /api/v3/Register/GetDBDetails/ "));
        assertTrue(sent, sent.contains("\"EmailOrPhone\":\"a@b.example\"") && sent.contains("\"NetworkPassword\":\"secret\""));
        // Confirms that the callback ran on the main looper's thread and not on the network
        // thread.
        assertEquals(Looper.getMainLooper().getThread(), callbackThread.get());
        GetDbDetailsResponse.GetDBDetailsResultEntity details = result.get().getGetDBDetailsResult();
        assertTrue(details.getResult());
        assertEquals(3, details.getUserVersion());
        assertEquals("V3", details.getVersionName());
        assertEquals("{}", details.getData().getDBScript());
        assertEquals(42, details.getData().getId());
        assertEquals("none", details.getErrorDetail().getErrorDetails());
    }
}
