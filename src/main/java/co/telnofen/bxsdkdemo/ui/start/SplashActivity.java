/*
 * Decides at launch which screen to show. If the network is available, it posts the package name
 * to the app-config endpoint. A body with showWeb equal to 1 opens StartActivity with the returned
 * url, while any other body, a missing body or a failed request leads to NMJActivity. Without a
 * network, it shows a toast and moves to NMJActivity after one second.
 */
package co.telnofen.bxsdkdemo.ui.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.bean.urlDate;
import co.telnofen.bxsdkdemo.ui.main.NMJActivity;
import co.telnofen.bxsdkdemo.ui.net.NetworkUtil;
import co.telnofen.bxsdkdemo.ui.net.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends Activity {
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The Handler is created on the main thread, so the delayed jump runs there.
        handler = new Handler();

        if (NetworkUtil.isNetworkAvailable(this)) {
            requestAppConfig(getPackageName());
        } else {
            Toast.makeText(this, "网络链接失败，请查看网络", Toast.LENGTH_SHORT).show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpToMJActivity();
                }
            }, 1000);
        }

    }

    /**
     * finish removes the splash, so back from the next screen does not return to it.
     */
    private void jumpToMJActivity() {
        Intent intent = new Intent(this, NMJActivity.class);
        startActivity(intent);
        finish();
    }

    private void requestAppConfig(String clientName) {
        Callback<urlDate> subscriber = new Callback<urlDate>() {
            @Override
            public void onResponse(Call<urlDate> call, Response<urlDate> response) {
                urlDate date = response.body();
                // The body is null for non-2xx responses, and only showWeb equal to 1 selects the
                // web start screen.
                if (date != null && date.getShowWeb() == 1) {
                    Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                    intent.putExtra("url", date.getUrl());
                    startActivity(intent);
                    finish();
                } else {
                    jumpToMJActivity();
                }
            }

            @Override
            public void onFailure(Call<urlDate> call, Throwable t) {
                jumpToMJActivity();
            }
        };
        RetrofitClient.getInstance("").getUrl(clientName, subscriber);
    }
}
