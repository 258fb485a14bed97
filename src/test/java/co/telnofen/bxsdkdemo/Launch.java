/*
 * Walks the app's launch flow under Robolectric. It starts SplashActivity, then repeatedly idles
 * the main looper and builds whatever activity was started. It prints each screen's name and,
 * where the screen has a web_view, the URL last loaded.
 */
package co.telnofen.bxsdkdemo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import co.telnofen.bxsdkdemo.ui.net.RetrofitClient;
import co.telnofen.bxsdkdemo.ui.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device's part under Robolectric: the README's start. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // A system property appconfig.url, if set, replaces the config server address; otherwise
        // the current value is kept.
        RetrofitClient.baseUrl = System.getProperty("appconfig.url", RetrofitClient.baseUrl);
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        System.out.println(screen.getClass().getSimpleName());
        // Up to 50 passes, 100 ms apart, give network replies about five seconds to arrive.
        for (int i = 0; i < 50; i++, Thread.sleep(100)) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // Building from the intent hands its extras to the new screen, and reassigning
                // screen makes later passes watch that screen's starts.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                WebView web = screen.findViewById(R.id.web_view);
                System.out.println(screen.getClass().getSimpleName() + (web == null ? "" : " " + shadowOf(web).getLastLoadedUrl()));
            }
        }
    }
}
