package com.braralix.rcleaner.ui.temperature.thermometer

import kotlin.math.cos
import kotlin.math.sin

/**
 * A point on the canvas, where y grows downwards and angles turn clockwise from 3 o'clock.
 */
data class Point(val x: Float = 0f, val y: Float = 0f) {
    fun calculateVectorEndpoint(angleDegrees: Double, length: Double): Point {
        val radians = Math.toRadians(angleDegrees)
        return Point((x + length * cos(radians)).toFloat(), (y + length * sin(radians)).toFloat())
    }
}
