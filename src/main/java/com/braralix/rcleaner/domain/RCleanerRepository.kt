/*
 * Declares the suspend operations that read and change the app's figures: a policy acceptance
 * flag, residual, cache, temporary and garbage counts, memory usage and total, and a temperature.
 * Counts and memory come back as Int and temperature as Float. The nullify, setRandom and
 * update...IfNeeded calls change them, and three of the setRandom calls also return a value.
 */
package com.braralix.rcleaner.domain

interface RCleanerRepository {

    suspend fun getPolicyAcceptance(): Boolean

    suspend fun updatePolicyAcceptance()

    suspend fun getResidualFiles(): Int

    suspend fun getCacheMemory(): Int

    suspend fun getTemporaryFiles(): Int

    suspend fun getSystemGarbage(): Int

    suspend fun getUsageMemory(): Int

    suspend fun getTotalMemory(): Int

    suspend fun getTemperature(): Float

    suspend fun nullifyResidualFiles()

    suspend fun nullifyCacheMemory()

    suspend fun nullifyTemporaryFiles()

    suspend fun nullifySystemGarbage()

    suspend fun setRandomHighTemperature()

    suspend fun setRandomLowTemperature(): Float

    suspend fun updateTemperatureIfNeeded()

    suspend fun setRandomLowTotalMemory(): Int

    suspend fun setRandomLowUsageMemory(): Int

    suspend fun updateMemoryUsageValuesIfNeeded()

    suspend fun updateSystemUsageValuesIfNeeded()

}
