/*
 * Runs the account flow of WebServiceRequests end to end against a RestServer started for each
 * test, whose base URL is written to the ApiClient property before any request. Each call goes
 * through await(), which turns the asynchronous Retrofit callback into a returned body. This lets
 * the test chain, in order, registration, OTP checks, failed and partial logins, pushing the
 * network script and a final login. Each step depends on the server state left by the one before
 * it.
 */
package bravedex.svarochiapp.webservices.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import bravedex.svarochiapp.webservices.clients.ApiClient;
import bravedex.svarochiapp.webservices.entities.AddDetailsResponse;
import bravedex.svarochiapp.webservices.entities.GetDbDetailsResponse;
import bravedex.svarochiapp.webservices.entities.PushUserDetailsResponse;
import bravedex.svarochiapp.webservices.entities.VerifyOTPResponse;
import hosts.rest.RestServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class WebServiceRequestsTest {

    private static final String EMAIL = "ann@home.example";
    private static final String PHONE = "9876543210";
    private static final String PASSWORD = "lamp123";

    /**
     * A new server per test instance, so accounts and OTPs don't carry over between tests.
     */
    private final RestServer server = new RestServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * Register, verify the OTP that was sent, then log in: a new account gets its data with the
     * request to push its network first, and once pushed, logs in with its saved script.
     */
    @Test
    public void registerVerifyOtpAndLogIn() throws Exception {
        WebServiceRequests api = WebServiceRequests.getInstance();
        assertTrue(await(AddDetailsResponse.class, cb -> api.createUser(EMAIL, PHONE, "1234", PASSWORD, cb)).getAddDetailsResult().isResult());
        // The OTP is read from the server's own record for the e-mail, since createUser does not
        // hand it back.
        String otp = server.lastOtp(EMAIL);
        assertNotNull(otp);
        // Picks an OTP sure to differ from the real one: an OTP of "0000" gets "1111", and any
        // other OTP gets "0000".
        String wrongOtp = otp.equals("0000") ? "1111" : "0000";
        assertFalse(await(VerifyOTPResponse.class, cb -> api.verifyOTP(wrongOtp, EMAIL, PHONE, PASSWORD, cb)).getGetDBDetailsResult().isResult());
        assertTrue(await(VerifyOTPResponse.class, cb -> api.verifyOTP(otp, EMAIL, PHONE, PASSWORD, cb)).getGetDBDetailsResult().isResult());

        assertFalse(await(GetDbDetailsResponse.class, cb -> api.getDbDetails(EMAIL, "", "wrong123", cb)).getGetDBDetailsResult().getResult());
        // Logging in by phone number reaches the same account as the e-mail. The reply carries the
        // account's e-mail even though its result stays false until data has been pushed.
        GetDbDetailsResponse.GetDBDetailsResultEntity first = await(GetDbDetailsResponse.class, cb -> api.getDbDetails(PHONE, "", PASSWORD, cb)).getGetDBDetailsResult();
        assertFalse(first.getResult());
        assertEquals("Please first push the data to cloud to Sync your network.", first.getErrorDetail().getErrorDetails());
        assertEquals("V3", first.getVersionName());
        assertEquals(EMAIL, first.getData().getEmail());

        assertTrue(await(PushUserDetailsResponse.class, cb -> api.pushUserDetails(EMAIL, PHONE, PASSWORD, "{\"Project\":[]}", cb)).getAddDBDetailsResult().isResult());
        GetDbDetailsResponse.GetDBDetailsResultEntity login = await(GetDbDetailsResponse.class, cb -> api.getDbDetails(EMAIL, "", PASSWORD, cb)).getGetDBDetailsResult();
        assertTrue(login.getResult());
        assertEquals("{\"Project\":[]}", login.getData().getDBScript());
        // An unchanged Id shows that the login after the push is the same account record as the
        // earlier phone login.
        assertEquals(first.getData().getId(), login.getData().getId());
    }

    /** Runs one request and hands back the body of the given type that reached its callback on the main thread. */
    private static <T> T await(Class<T> type, Consumer<Callback<T>> request) throws InterruptedException {
        // Response and failure are kept apart, so a failure ends the wait early and is rethrown
        // instead of running out the timeout.
        AtomicReference<Response<T>> answer = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                failure.set(t);
            }
        });
        // At most 500 rounds of 10 ms, pumping the main looper each round because the callbacks
        // are delivered there.
        for (int i = 0; i < 500 && answer.get() == null && failure.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        // If neither callback fires in time, answer is still null and this throws
        // NullPointerException; a null body is returned as null by cast.
        return type.cast(answer.get().body());
    }
}
