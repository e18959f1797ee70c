/*
 * Fetches the IP trace page by absolute URL, which overrides any Retrofit base URL.
 */
package com.braralix.rcleaner.data.network

import retrofit2.Response
import retrofit2.http.GET

interface ApiNetwork {
    @GET(NetworkConst.BASE_URL_IP + NetworkConst.API_FOR_IP_GET)
    suspend fun getMyIp(): Response<String>
}
