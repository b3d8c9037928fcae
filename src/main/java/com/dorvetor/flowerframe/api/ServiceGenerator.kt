package com.dorvetor.flowerframe.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Properties

/**
 * Builds the app's [ApiService] with Gson. The server address is the setting base_url of
 * api.properties (beside this class), or the system property flowerframe.api.base_url when set.
 */
object ServiceGenerator {
    private val setting by lazy {
        Properties().run {
            ServiceGenerator::class.java.getResourceAsStream("api.properties")!!.use { load(it) }
            getProperty("base_url")
        }
    }
    private var baseUrl: String? = null
    private var apiService: ApiService? = null

    @JvmStatic
    @Synchronized
    fun getApiService(): ApiService {
        val url = System.getProperty("flowerframe.api.base_url") ?: setting
        // Built again only when the setting has changed since the last call.
        if (apiService == null || url != baseUrl) {
            apiService = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            baseUrl = url
        }
        return apiService!!
    }
}
