/*
 * Checks that opening a JPush notification, sent as an app-wide broadcast, starts SplashActivity
 * with the notification's EXTRA string and with new-task plus clear-top flags. It also checks that
 * the same broadcast without that extra starts nothing.
 */
package co.telnofen.bxsdkdemo.jpush;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import co.telnofen.bxsdkdemo.ui.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiveTest {
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Test
    public void notificationOpenedStartsSplashWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(OPENED).putExtra("cn.jpush.android.EXTRA", "{\"k\":1}"));
        // Receivers run on the main looper, so it is idled before looking for a started activity.
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"k\":1}", started.getStringExtra("cn.jpush.android.EXTRA"));
        // This is exact equality, so any other flag set on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());

        app.sendBroadcast(new Intent(OPENED));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
