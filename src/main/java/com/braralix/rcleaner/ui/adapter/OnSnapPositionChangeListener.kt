/*
 * Callback contract receiving a current position and then a previous position.
 */
package com.braralix.rcleaner.ui.adapter

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(currentPosition: Int, previousPosition: Int)
}
