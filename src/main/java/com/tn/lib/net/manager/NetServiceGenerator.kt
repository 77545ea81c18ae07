/*
 * Builds Retrofit services on one shared OkHttp client. The Retrofit instance is reused until the
 * host from HostProvider changes, and is then rebuilt for the new host.
 */
package com.tn.lib.net.manager

import host.HostProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Makes the Retrofit services, against the host that [HostProvider] holds. */
class NetServiceGenerator private constructor() {
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
    private var retrofit: Retrofit? = null

    /**
     * Synchronized so that two threads cannot both rebuild and overwrite retrofit at the same
     * time.
     */
    @Synchronized
    fun <T> getService(service: Class<T>): T {
        val host = HostProvider.host
        // The host is normalised to one trailing slash so it matches the form baseUrl returns. A
        // changed host builds and stores a new Retrofit.
        val current = retrofit?.takeIf { it.baseUrl().toString() == host.trimEnd('/') + "/" }
            ?: Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .also { retrofit = it }
        return current.create(service)
    }

    companion object {
        private val generator by lazy { NetServiceGenerator() }

        @JvmStatic
        fun getInstance(): NetServiceGenerator = generator
    }
}
