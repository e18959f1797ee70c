/*
 * Fetches the device's public IP through ApiNetwork.getMyIp and wraps it in GetIPResult. The body
 * is treated as "key=value" lines, and only a well-formed "ip" line yields Success; a failed
 * response, a missing entry or an exception yields Error.
 */
package com.braralix.rcleaner.usecase

import com.braralix.rcleaner.data.network.ApiNetwork
import javax.inject.Inject

class GetMyIPUseCase @Inject constructor(
    private val apiNetwork: ApiNetwork
) {

    sealed class GetIPResult {
        data class Success(val ip: String) : GetIPResult()
        object Error : GetIPResult()
    }

    suspend operator fun invoke(): GetIPResult {
        return try {
            val response = apiNetwork.getMyIp()
            if (response.isSuccessful) {
                val body = response.body()
                // Body is a list of "key=value" lines; pick the "ip" entry
                val ip = body?.split("\n")
                    ?.map { it.split("=") }
                    ?.firstOrNull { it.size == 2 && it[0] == "ip" }
                    ?.get(1)
                // A line "ip=x" splits to ["ip", "x"] and gives "x". A value that itself contains
                // "=" splits into three parts and is skipped, so ip stays null.
                if (ip == null) GetIPResult.Error else GetIPResult.Success(ip)
            } else {
                GetIPResult.Error
            }
        } catch (e: Exception) {
            e.printStackTrace()
            GetIPResult.Error
        }
    }

}
