/*
 * Declares string names for stored entries. Seven tracked values each pair a value key with a
 * matching last-lowered key, and policy acceptance has a single key. As private top-level
 * constants, they can only be referenced from code in this same file.
 */
package com.braralix.rcleaner.data

private const val total_memory_key = "TOTAL_MEMORY"

private const val total_memory_last_lowered_key = "TOTAL_MEMORY_LAST_LOWERED"

private const val usage_memory_key = "USAGE_MEMORY"

private const val usage_memory_last_lowered_key = "USAGE_MEMORY_LAST_LOWERED"

private const val cache_memory_key = "CACHE_MEMORY"

private const val cache_memory_last_lowered_key = "CACHE_MEMORY_LAST_LOWERED"

private const val residual_files_key = "RESIDUAL_FILES"

private const val residual_files_last_lowered_key = "RESIDUAL_FILES_LAST_LOWERED"

private const val temporary_files_key = "TEMPORARY_FILES"

private const val temporary_files_last_lowered_key = "TEMPORARY_FILES_LAST_LOWERED"

private const val system_garbage_key = "SYSTEM_GARBAGE"

private const val system_garbage_last_lowered_key = "SYSTEM_GARBAGE_LAST_LOWERED"

/**
 * The only entry with no last-lowered companion key.
 */
private const val policy_acceptance_key = "POLICY_ACCEPTANCE"

private const val temperature_key = "TEMPERATURE"

private const val temperature_last_lowered_key = "TEMPERATURE_LAST_LOWERED"
