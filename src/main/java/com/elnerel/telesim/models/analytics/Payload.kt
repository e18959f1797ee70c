/*
 * Holds the ids returned in a successful analytics reply.
 */
package com.elnerel.telesim.models.analytics

data class Payload(
    val external_userId: String?,
    val internal_userId: Int,
    val tracker_clickid: String?,
)
