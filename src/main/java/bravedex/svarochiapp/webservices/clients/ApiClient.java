package bravedex.svarochiapp.webservices.clients;

import android.os.Handler;
import android.os.Looper;

import bravedex.svarochiapp.webservices.utils.Constants;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the REST server. The base URL is Constants.BASE_URL unless the
 * Java system property "svarochi.base_url" names another one (it must end with "/"), so a run
 * can point the app at a local server. Responses reach their callbacks on the main thread.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "svarochi.base_url";

    private static Retrofit retrofit = null;
    private static String retrofitBaseUrl = null;

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, Constants.BASE_URL);
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
