package com.tech.shs_khoor.appcontroller;

import android.os.Handler;
import android.os.Looper;

import com.tech.shs_khoor.util.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit, with the Gson converter, on Constant.BASE_URL. It is built again when
 * BASE_URL has changed since the last build, as it does from the school-code lookup to the school.
 */
public class RetrofitClientInstance {

    private static Retrofit retrofit;
    private static String builtForUrl;

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null || !Constant.BASE_URL.equals(builtForUrl)) {
            builtForUrl = Constant.BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(builtForUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, where the screens' listeners touch views.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
