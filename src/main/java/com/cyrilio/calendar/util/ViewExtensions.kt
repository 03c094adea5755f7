/*
 * Toggles view visibility: setVisible frees the view's space when hiding it, setInvisible keeps
 * it.
 */
package com.cyrilio.calendar.util

import android.view.View

/**
 * 载入显示的开关
 */
fun View.setVisible(predicate: Boolean) {
    visibility = if (predicate) View.VISIBLE else View.GONE
}


/**
 * Here true hides the view, the opposite of setVisible.
 */
fun View.setInvisible(predicate: Boolean) {
    visibility = if (predicate) View.INVISIBLE else View.VISIBLE
}
