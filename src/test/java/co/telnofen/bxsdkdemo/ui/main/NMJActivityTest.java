/*
 * Clicks the main screen's four tabs in turn and checks that each starts its own info activity.
 * Each activity is then built from that intent to show it sets up without throwing.
 */
package co.telnofen.bxsdkdemo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.telnofen.bxsdkdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NMJActivityTest {
    @Test
    public void eachTabOpensItsInfoScreen() {
        NMJActivity main = Robolectric.setupActivity(NMJActivity.class);
        // These are parallel arrays: the tab at index i must start the screen at the same index.
        int[] tabs = {R.id.tab_01, R.id.tab_02, R.id.tab_03, R.id.tab_04};
        Class<?>[] screens = {InfoActivity1.class, InfoActivity2.class, InfoActivity3.class, InfoActivity4.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Reading the next started intent removes it, so each pass sees only the intent from
            // its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }
}
