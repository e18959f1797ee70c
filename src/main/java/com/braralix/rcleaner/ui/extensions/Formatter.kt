/*
 * Rounds a Double to ten significant digits: 1.0/3 gives 0.3333333333.
 */
package com.braralix.rcleaner.ui.extensions

import java.math.BigDecimal
import java.math.MathContext

fun Double.toNormalFormat(): BigDecimal = BigDecimal(this).round(MathContext(10))
