/*
 * Tests RCleanerRepositoryImpl over a fresh DataStore file for each call to repositoryWith. The
 * repository's methods suspend, so each test runs inside runBlocking. The first test checks the
 * ranges of first reads, that a stored value isn't rolled again and that just-lowered values
 * survive the update calls. The second seeds values with their lowered times to check which values
 * get raised.
 */
package com.braralix.rcleaner

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @Test
    fun firstReadsStoreHighValuesAndLoweredValuesAreKept() = runBlocking {
        // Nothing is stored yet, so every read below is a first read.
        val repository = repositoryWith()
        val cache = repository.getCacheMemory()
        assertTrue(cache in 50..149)
        // A second read must return the same number, so the first read stored its value rather
        // than rolling a new one on each call.
        assertEquals(cache, repository.getCacheMemory())
        assertTrue(repository.getTotalMemory() in 500..1499)
        assertTrue(repository.getUsageMemory() in 50..99)
        assertTrue(repository.getTemperature() in 40f..50f)

        // Values lowered just now must survive the update calls that follow, since their lowered
        // time is the present.
        repository.nullifyTemporaryFiles()
        val total = repository.setRandomLowTotalMemory()
        val temperature = repository.setRandomLowTemperature()
        repository.updateSystemUsageValuesIfNeeded()
        repository.updateMemoryUsageValuesIfNeeded()
        repository.updateTemperatureIfNeeded()
        assertEquals(0, repository.getTemporaryFiles())
        assertEquals(total, repository.getTotalMemory())
        assertEquals(temperature, repository.getTemperature())

        // A fresh store holds no acceptance until updatePolicyAcceptance writes one.
        assertFalse(repository.getPolicyAcceptance())
        repository.updatePolicyAcceptance()
        assertTrue(repository.getPolicyAcceptance())
    }

    @Test
    fun valuesLoweredMoreThanTwoHoursAgoAreRaised() = runBlocking {
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        // The key names must match those the repository reads. Residual files and usage memory
        // were lowered 3 hours ago and system garbage 1 hour ago.
        val repository = repositoryWith(
            ints = mapOf("RESIDUAL_FILES" to 0, "SYSTEM_GARBAGE" to 0, "USAGE_MEMORY" to 5),
            longs = mapOf(
                "RESIDUAL_FILES_LAST_LOWERED" to now - 3 * hour,
                "SYSTEM_GARBAGE_LAST_LOWERED" to now - hour,
                "USAGE_MEMORY_LAST_LOWERED" to now - 3 * hour,
            )
        )
        repository.updateSystemUsageValuesIfNeeded()
        repository.updateMemoryUsageValuesIfNeeded()
        // Lowered more than two hours ago, so the update raises it back into the first-read range.
        assertTrue(repository.getResidualFiles() in 50..149)
        // Lowered only an hour ago, so it stays at 0.
        assertEquals(0, repository.getSystemGarbage())
        assertTrue(repository.getUsageMemory() in 50..99)
    }
}
