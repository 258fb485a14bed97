/*
 * Shows the third static info screen by inflating activity_info3. The third tab in NMJActivity
 * opens it, and it holds no state or logic.
 */
package co.telnofen.bxsdkdemo.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import co.telnofen.bxsdkdemo.R;

public class InfoActivity3 extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info3);
    }
}
