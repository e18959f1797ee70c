/*
 * BASE_URL_IP plus API_FOR_IP_GET form the full trace URL; HEADERS_ANALYTICS names the IP header.
 */
package com.braralix.rcleaner.data.network

object NetworkConst {

    // IP address retrieval
    const val API_FOR_IP_GET = "/cdn-cgi/trace"

    const val BASE_URL_IP = "https://www.cloudflare.com"

    //Setup analytics
    const val API_ANALYTICS = "/api/events"

    const val HEADERS_ANALYTICS = "cf-connecting-ip"
}
