/*
 * Paid-ad event body: the AnalyticsBody fields plus nullable user IDs, a BigDecimal amount for
 * exact decimals, and a currency string.
 */
package com.braralix.rcleaner.data.network.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PayAdAnalyticsRequestModel(
    val type: String,
    val app_token: String,
    val screen_width: String,
    val screen_height: String,
    val device: String,
    val app_version: String,
    val internal_userId: String?,
    val external_userId: String?,
    val amount: BigDecimal,
    val currency: String
)
