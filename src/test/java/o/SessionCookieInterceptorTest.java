/*
 * Checks that SessionCookieInterceptor on an OkHttp client stores the connect.sid cookie even when
 * another Set-Cookie header follows it in the same response. The stored value is read back through
 * a new CacheController. It must be the name=value pair alone, without Path or HttpOnly, with its
 * URL encoding kept.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.app.dream11.core.service.cache.CacheController;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class SessionCookieInterceptorTest {

    @Test
    public void aCookieAfterTheSessionCookieLeavesTheSessionStored() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse()
                    .addHeader("Set-Cookie", "connect.sid=s%3Asession-1; Path=/; HttpOnly")
                    .addHeader("Set-Cookie", "theme=dark; Path=/"));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SessionCookieInterceptor()).build();

            // The response is closed at once; only the interceptor's side effect is checked.
            client.newCall(new Request.Builder().url(server.url("/graphql")).build()).execute().close();

            assertEquals("connect.sid=s%3Asession-1", new CacheController().getSessionCookie());
        }
    }
}
