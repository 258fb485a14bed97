/*
 * Drives SplashActivity against a MockWebServer that plays the config service. Online, the splash
 * posts to getAppConfig.php. An answer with showWeb 1 leads to StartActivity loading the answer's
 * url, and anything else leads to NMJActivity. Offline, it shows a toast, sends no request and
 * opens NMJActivity one second later.
 */
package co.telnofen.bxsdkdemo.ui.start;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.main.NMJActivity;
import co.telnofen.bxsdkdemo.ui.net.RetrofitClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The rule starts the server before each test and shuts it down afterwards.
     */
    @Rule
    public MockWebServer server = new MockWebServer();
    private RecordedRequest request;

    /**
     * Queues one answer, points RetrofitClient at the server, starts the splash and waits for its
     * request. It returns the URL the web screen loaded when the splash goes to StartActivity, or
     * else the started class name.
     */
    private String launch(MockResponse answer) throws Exception {
        server.enqueue(answer);
        RetrofitClient.baseUrl = server.url("/").toString();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // takeRequest gives null after five seconds without a request, as happens once the server
        // is shut down.
        request = server.takeRequest(5, SECONDS);
        Intent next = null;
        // Polls up to 100 times, 50 ms apart, giving the reply about five seconds to be handled;
        // if nothing starts, next stays null and the following line throws.
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next.getComponent().getClassName().equals(StartActivity.class.getName())) {
            // StartActivity is built from the intent so its url extra reaches the WebView.
            StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
            return shadowOf(start.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void showWebOpensTheAnswersUrl() throws Exception {
        assertEquals("http://page.test/a", launch(new MockResponse().setBody("{\"showWeb\":1,\"url\":\"http://page.test/a\"}")));
        // The request must be a POST with appid=fy in the query and the package name as the
        // clientName form field.
        assertEquals("POST /getAppConfig.php?appid=fy HTTP/1.1", request.getRequestLine());
        assertEquals("clientName=co.telnofen.bxsdkdemo", request.getBody().readUtf8());
    }

    @Test
    public void otherAnswersOpenTheMainScreen() throws Exception {
        assertEquals(NMJActivity.class.getName(), launch(new MockResponse().setBody("{\"showWeb\":0,\"url\":\"http://page.test/a\"}")));
        // A 404 and, after shutdown, a refused connection must also fall back to the main screen.
        assertEquals(NMJActivity.class.getName(), launch(new MockResponse().setResponseCode(404)));
        server.shutdown();
        assertEquals(NMJActivity.class.getName(), launch(new MockResponse()));
    }

    @Test
    public void offlineShowsToastThenMainScreenAfterOneSecond() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes NetworkUtil.isNetworkAvailable return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("网络链接失败，请查看网络", ShadowToast.getTextOfLatestToast());
        // Idles until 999 ms after start; if setup took 30 ms, that is 969 ms more, and nothing
        // may have started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more millisecond reaches the one-second mark, when NMJActivity must start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(NMJActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // No request reached the server while offline.
        assertEquals(0, server.getRequestCount());
    }
}
