/*
 * Reads screen height and density from the context's resources display metrics, and sets dividers
 * between the tabs of a TabLayout.
 */
package com.dallaza.base.android.kotlin.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.design.widget.TabLayout
import android.widget.LinearLayout

object DisplayUtils {

    /**
     * 获取屏幕高度
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val wm = context.resources
        val metrics = wm.displayMetrics
        return metrics.heightPixels
    }

    /**
     * dp 转 px
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val density = getDensity(context)
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 获取屏幕密度值
     */
    @JvmStatic
    fun getDensity(context: Context): Float {
        val wm = context.resources
        val metrics = wm.displayMetrics
        return metrics.density
    }

    @JvmStatic
    fun setTabDivider(tabLayout: TabLayout, div: Drawable, dividerPadding: Int) {
        // Relies on the TabLayout's first child being the LinearLayout that holds the tab views;
        // the cast throws otherwise.
        val linearLayout = tabLayout.getChildAt(0) as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = div
        linearLayout.dividerPadding = dividerPadding
    }
}
