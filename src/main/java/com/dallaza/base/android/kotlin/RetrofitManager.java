/*
 * Builds one Retrofit client the first time it is asked for and caches it; the client parses
 * replies with Gson and returns RxJava 2 types. getRetrofit and getInstance both return that
 * cached client.
 */
package com.dallaza.base.android.kotlin;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitManager {
    public static final RetrofitManager INSTANCE = new RetrofitManager();

    /**
     * Guarded by the class lock of the synchronized getRetrofit. Once set, it is never replaced,
     * so a later change to NetworkConfig.baseUrl has no effect.
     */
    private static Retrofit mRetrofit;

    private RetrofitManager() {}

    /**
     * Built when first asked, on the base URL NetworkConfig holds at that moment.
     */
    public static synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(NetworkConfig.INSTANCE.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    public static Retrofit getInstance() {
        return getRetrofit();
    }
}
