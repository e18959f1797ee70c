/*
 * Event body for sendAnalyticsRequest; @Keep keeps its snake_case field names intact under code
 * shrinking.
 */
package com.braralix.rcleaner.data.network.model

import androidx.annotation.Keep

@Keep
data class AnalyticsBody(
    val type: String,
    val app_token: String,
    val screen_width: String,
    val screen_height: String,
    val device: String,
    val app_version: String
)
