package com.dallaza.base.android.kotlin

object NetworkConfig {

    /**
     * Base URL of every request. RetrofitManager reads it once, when the first request builds its
     * Retrofit, so it must be set before that.
     */
    var baseUrl: String = ""
}
