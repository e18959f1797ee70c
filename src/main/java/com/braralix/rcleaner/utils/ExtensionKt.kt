@file:JvmName("ExtensionKt")

package com.braralix.rcleaner.utils

import android.content.res.Resources

// Converts pixels to dp, rounding up by one.
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt() + 1
