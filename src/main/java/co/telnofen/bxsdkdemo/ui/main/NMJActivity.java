/*
 * Shows four tab images and opens one of four info screens when a tab is tapped. onCreate must set
 * the content view before initView, because the image views are looked up in that layout. The
 * activity registers itself as the one click listener for all four tabs, and onClick routes each
 * tap by view id.
 */
package co.telnofen.bxsdkdemo.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import co.telnofen.bxsdkdemo.R;

public class NMJActivity extends Activity implements View.OnClickListener {
    private ImageView iv1, iv2, iv3, iv4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nmj);
        initView();
    }

    private void initView() {
        iv1 = findViewById(R.id.tab_01);
        iv2 = findViewById(R.id.tab_02);
        iv3 = findViewById(R.id.tab_03);
        iv4 = findViewById(R.id.tab_04);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the four tabs do nothing. Each tap starts a new info activity on top of
        // this one, so pressing back returns here.
        switch (view.getId()) {
            case R.id.tab_01:
                startActivity(new Intent(NMJActivity.this, InfoActivity1.class));
                break;
            case R.id.tab_02:
                startActivity(new Intent(NMJActivity.this, InfoActivity2.class));
                break;
            case R.id.tab_03:
                startActivity(new Intent(NMJActivity.this, InfoActivity3.class));
                break;
            case R.id.tab_04:
                startActivity(new Intent(NMJActivity.this, InfoActivity4.class));
                break;
        }

    }
}
