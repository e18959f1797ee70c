/*
 * Both Retrofit calls POST to the same absolute events URL and differ only in body type: a plain
 * event, or a paid-ad event with amount and currency. Each passes a caller-supplied IP string as a
 * header and returns the raw Response, so HTTP failures come back as unsuccessful Responses rather
 * than exceptions.
 */
package com.braralix.rcleaner.data.network

import com.braralix.rcleaner.data.network.model.AnalyticsBody
import com.braralix.rcleaner.data.network.model.PayAdAnalyticsRequestModel
import com.braralix.rcleaner.data.network.model.ResultFromApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiSendAnalytics {
    @POST("https://api.analytics.vendor.example" + NetworkConst.API_ANALYTICS)
    suspend fun sendAnalyticsPayAdRequest(
        @Header(NetworkConst.HEADERS_ANALYTICS)
        ip: String,
        @Body body: PayAdAnalyticsRequestModel,
    ): Response<ResultFromApi>

    @POST("https://api.analytics.vendor.example" + NetworkConst.API_ANALYTICS)
    suspend fun sendAnalyticsRequest(
        @Header(NetworkConst.HEADERS_ANALYTICS)
        ip: String,
        @Body body: AnalyticsBody,
    ): Response<ResultFromApi>
}
