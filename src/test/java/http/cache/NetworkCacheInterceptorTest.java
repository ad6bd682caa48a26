package http.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NetworkCacheInterceptorTest {

    /** Runs the request through the interceptor; the last interceptor answers as a server would. */
    private Response call(Request request) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Application interceptors run in the order they are added, so the interceptor under test
        // wraps the fake server and nothing goes onto the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkCacheInterceptor(context))
                .addInterceptor(chain -> new Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(200).message("OK").header("Pragma", "no-cache")
                        .body(ResponseBody.create(null, "")).build())
                .build();
        return client.newCall(request).execute();
    }

    @Test
    public void onlineResponseTakesTheRequestsCachePolicy() throws IOException {
        Response response = call(new Request.Builder().url("http://localhost/a")
                .cacheControl(CacheControl.FORCE_NETWORK).build());
        // CacheControl.FORCE_NETWORK renders as "no-cache", and that is the value copied onto the
        // response.
        assertEquals("no-cache", response.header("Cache-Control"));
        assertNull(response.header("Pragma"));
    }

    @Test
    public void offlineRequestIsForcedToTheCache() throws IOException {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the interceptor treat the device as offline.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        Response response = call(new Request.Builder().url("http://localhost/a").build());
        // The fake server built its response from chain.request(), so response.request() is the
        // request as the interceptor rewrote it.
        assertTrue(response.request().cacheControl().onlyIfCached());
        assertEquals("public, only-if-cached, max-age=3600", response.header("Cache-Control"));
        assertNull(response.header("Pragma"));
    }
}
