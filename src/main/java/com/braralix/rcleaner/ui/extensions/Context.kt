/*
 * Converts between density-independent units and pixels using this context's display metrics.
 */
package com.braralix.rcleaner.ui.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

fun Context.convertDipToPx(dip: Number): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dip.toFloat(), resources.displayMetrics
    )
}

fun Context.convertPixelsToDp(px: Number): Float {
    // At 480 dpi the factor is 3, so 30 px becomes 10 dp.
    val density = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return px.toFloat() / density
}
