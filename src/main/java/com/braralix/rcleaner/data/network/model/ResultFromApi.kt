/*
 * Reply parsed for both analytics calls; payload may be null, success is always present.
 */
package com.braralix.rcleaner.data.network.model

import androidx.annotation.Keep
import com.elnerel.telesim.models.analytics.Payload

@Keep
data class ResultFromApi(
    val payload: Payload?,
    val success: Boolean
)
