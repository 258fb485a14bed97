/*
 * Builds a Retrofit ApiService over an OkHttp client with a five-second connect timeout and
 * exposes the app-config request as an asynchronous call. Callers go through getInstance, which
 * builds a fresh client for the given base URL on every call and stores it in sNewInstance. getUrl
 * then enqueues the request, so the callback runs later.
 */
package co.telnofen.bxsdkdemo.ui.net;

import android.text.TextUtils;

import co.telnofen.bxsdkdemo.ui.bean.urlDate;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static String baseUrl = "http://appconfig.example";
    private static final int DEFAULT_TIMEOUT = 5;
    private OkHttpClient okHttpClient;
    private ApiService apiService;
    private static RetrofitClient sNewInstance;

    /**
     * A null or empty url falls back to baseUrl in the constructor. SplashActivity relies on this
     * by passing an empty string.
     */
    public static RetrofitClient getInstance(String url) {
        sNewInstance = new RetrofitClient(url);
        return sNewInstance;
    }

    private static class SingletonHolder {
        private static RetrofitClient INSTANCE = new RetrofitClient();
    }

    private RetrofitClient() {

    }

    private RetrofitClient(String url) {
        if (TextUtils.isEmpty(url)) {
            url = baseUrl;
        }
        //手动创建一个OkHttpClient并设置超时时间
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public void getUrl(String clientName, Callback<urlDate> subscriber) {
        // enqueue returns at once, and the callback receives either the parsed body or the
        // failure.
        apiService.getUrl(clientName).enqueue(subscriber);
    }

}
