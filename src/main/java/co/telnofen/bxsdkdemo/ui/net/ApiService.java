/*
 * Declares the Retrofit call that form-posts a client name to the app-config endpoint and receives
 * a urlDate parsed by Gson.
 */
package co.telnofen.bxsdkdemo.ui.net;

import co.telnofen.bxsdkdemo.ui.bean.urlDate;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    String Base_URL = "http://appconfig.example";

    @FormUrlEncoded
    @POST("/getAppConfig.php?appid=fy")
    Call<urlDate> getUrl(@Field("clientName") String clientName);
}
