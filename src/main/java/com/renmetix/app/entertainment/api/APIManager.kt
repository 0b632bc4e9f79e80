package com.renmetix.app.entertainment.api

import com.renmetix.app.settools.api.DataParser
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object APIManager {

    /**
     * When set (e.g. "http://127.0.0.1:41234/"), every host of the app is sent to that server,
     * with the original host name as the first path segment.
     */
    private const val SERVER_PROPERTY = "sete.server"

    private val retrofits = HashMap<String, Retrofit>()

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    @Synchronized
    fun getRetrofit(domain: String): Retrofit {
        val baseUrl = hostOf(domain)
        return retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                // Scalars first: it only takes String and primitive bodies, Gson takes the rest.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(DataParser.gson))
                // Async, so calls subscribed without a scheduler (ADUtil) stay off the caller's thread.
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build()
        }
    }

    fun hostOf(url: String): String {
        val server = System.getProperty(SERVER_PROPERTY)
        if (server.isNullOrEmpty() || url.startsWith(server)) return url
        val schemeEnd = url.indexOf("://")
        if (schemeEnd < 0) return url
        val hostStart = schemeEnd + 3
        val pathStart = url.indexOf('/', hostStart).let { if (it < 0) url.length else it }
        val host = url.substring(hostStart, pathStart)
        val rest = url.substring(pathStart).ifEmpty { "/" }
        return server.trimEnd('/') + "/" + host + rest
    }
}
