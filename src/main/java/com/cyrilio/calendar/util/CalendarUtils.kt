/*
 * Turns weather codes, dates and durations into drawable ids, background images and display text
 * for the calendar screens, and converts between Date values and compact UTC strings for rrule
 * UNTIL values. The members keep no state. DEFAULT_PATTERN is the shared fallback for the date
 * formatters and for formatRRuleUntil. toIcsUtcString writes a UTC string shaped yyyyMMddTHHmm00Z,
 * and parseRRuleUntil and formatRRuleUntil read that layout back at fixed offsets, so a change to
 * the layout must be made in all three.
 */
package com.cyrilio.calendar.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.cyrilio.calendar.R
import com.cyrilio.calendar.entity.HeWeatherEntity.HeWeather6Bean.LifestyleBean
import com.dallaza.base.android.kotlin.util.AssetUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CalendarUtils {

    @JvmOverloads
    fun getWeatherIconRes(code: String, hour: Int = -1): Int {

        // hour 为 -1 时按白天处理
        val isDayTime = if (hour == -1) true else hour in 6..18

        // Codes are matched as exact strings, so an empty, padded or unlisted code such as " 100"
        // falls through to w_null.
        return when (code) {
            "100" -> if (isDayTime) R.drawable.w_100_day else R.drawable.w_100_night
            "101" -> R.drawable.w_101
            "102" -> R.drawable.w_102
            "103" -> if (isDayTime) R.drawable.w_103_day else R.drawable.w_103_night
            "104" -> if (isDayTime) R.drawable.w_104_day else R.drawable.w_104_night
            "200" -> R.drawable.w_200
            "201" -> R.drawable.w_201
            "202" -> R.drawable.w_202
            "203" -> R.drawable.w_203
            "204" -> R.drawable.w_204
            "205" -> R.drawable.w_205
            "206" -> R.drawable.w_206
            "207" -> R.drawable.w_207
            "208" -> R.drawable.w_208
            "209" -> R.drawable.w_209
            "210" -> R.drawable.w_210
            "211" -> R.drawable.w_211
            "212" -> R.drawable.w_212
            "213" -> R.drawable.w_213
            "300" -> if (isDayTime) R.drawable.w_300_day else R.drawable.w_300_night
            "301" -> if (isDayTime) R.drawable.w_301_day else R.drawable.w_301_night
            "302" -> R.drawable.w_302
            "303" -> R.drawable.w_303
            "304" -> R.drawable.w_304
            "305" -> R.drawable.w_305
            "306" -> R.drawable.w_306
            "307" -> R.drawable.w_307
            "308" -> R.drawable.w_308
            "309" -> R.drawable.w_309
            "310" -> R.drawable.w_310
            "311" -> R.drawable.w_311
            "312" -> R.drawable.w_312
            "313" -> R.drawable.w_313
            "314" -> R.drawable.w_314
            "315" -> R.drawable.w_315
            "316" -> R.drawable.w_316
            "317" -> R.drawable.w_317
            "318" -> R.drawable.w_318
            "399" -> R.drawable.w_399
            "400" -> R.drawable.w_400
            "401" -> R.drawable.w_401
            "402" -> R.drawable.w_402
            "403" -> R.drawable.w_403
            "404" -> R.drawable.w_404
            "405" -> R.drawable.w_405
            "406" -> if (isDayTime) R.drawable.w_406_day else R.drawable.w_406_night
            "407" -> if (isDayTime) R.drawable.w_407_day else R.drawable.w_407_night
            "408" -> R.drawable.w_408
            "409" -> R.drawable.w_409
            "410" -> R.drawable.w_410
            "499" -> R.drawable.w_499
            "500" -> R.drawable.w_500
            "501" -> R.drawable.w_501
            "502" -> R.drawable.w_502
            "503" -> R.drawable.w_503
            "504" -> R.drawable.w_504
            "507" -> R.drawable.w_507
            "508" -> R.drawable.w_508
            "509" -> R.drawable.w_509
            "510" -> R.drawable.w_510
            "511" -> R.drawable.w_511
            "512" -> R.drawable.w_512
            "513" -> R.drawable.w_513
            "514" -> R.drawable.w_514
            "515" -> R.drawable.w_515
            "900" -> R.drawable.w_900
            "901" -> R.drawable.w_901
            else -> R.drawable.w_null
        }
    }

    /**
     * Codes are grouped into one asset path per background. Any code not listed, including 100,
     * 102, 103 and 900, uses the sunny image.
     */
    fun getWeatherBackground(context: Context, code: String): Drawable {

        val path = when(code) {
            "101" -> "weather/w_cloudy_bg.jpg"
            "104", "901" -> "weather/w_mostly_cloudy_bg.jpg"
            "205", "206", "207", "208", "209", "210", "211", "212", "213" -> "weather/w_windy_bg.jpg"
            "300", "301", "305", "306", "307", "308", "309", "310", "311", "312", "313", "314", "315", "316", "317", "318", "399" -> "weather/w_rainy_bg.jpg"
            "302", "303", "304" -> "weather/w_lighting_bg.jpg"
            "400", "401", "402", "403", "404", "405", "406", "407", "408", "409", "410", "499" -> "weather/w_snowy_bg.jpg"
            "500", "501", "502", "503", "504", "507", "508", "509", "510", "511", "512", "513", "514", "515" -> "weather/w_foggy_bg.jpg"
            else -> "weather/w_sunny_bg.jpg"
        }

        // If getAssetsBitmap returns null, !! throws NullPointerException here rather than
        // returning a fallback drawable.
        return BitmapDrawable(context.resources, AssetUtils.getAssetsBitmap(context, path)!!)
    }

    /**
     * The month is 1-based and the day is not checked against the month's length, so (2, 30) still
     * returns a sign. A month outside 1..12 gives "". The ranges do not overlap. For example, (1,
     * 19) fails the first branch (day >= 20) and matches the last.
     */
    fun getConstellation(month: Int, day: Int): String {
        return when {
            (month == 1 && day >= 20) || (month == 2 && day <= 18) -> "水瓶座"
            (month == 2 && day >= 19) || (month == 3 && day <= 20) -> "双鱼座"
            (month == 3 && day >= 21) || (month == 4 && day <= 19) -> "白羊座"
            (month == 4 && day >= 20) || (month == 5 && day <= 20) -> "金牛座"
            (month == 5 && day >= 21) || (month == 6 && day <= 20) -> "双子座"
            (month == 6 && day >= 21) || (month == 7 && day <= 22) -> "巨蟹座"
            (month == 7 && day >= 23) || (month == 8 && day <= 22) -> "狮子座"
            (month == 8 && day >= 23) || (month == 9 && day <= 22) -> "处女座"
            (month == 9 && day >= 23) || (month == 10 && day <= 22) -> "天秤座"
            (month == 10 && day >= 23) || (month == 11 && day <= 21) -> "天蝎座"
            (month == 11 && day >= 22) || (month == 12 && day <= 21) -> "射手座"
            (month == 12 && day >= 22) || (month == 1 && day <= 19) -> "摩羯座"
            else -> ""
        }
    }

    /**
     * 格式化提醒信息
     */
    fun formatAdvanceTime(minutes: Long): String {

        // The value is split into whole days, then hours, then minutes. For example, 1500 gives
        // days = 1, hours = (1500 - 1440) / 60 = 1 and min = 0, which becomes "提前1天1小时".
        val days = minutes / (24 * 60).toLong()
        val hours = (minutes - days * (24 * 60).toLong()) / 60L
        val min = ((minutes - days * (24 * 60).toLong() - hours * 60) / 1L)

        return when {
            // Only exactly zero yields "正点". A negative input such as -30 gives days 0, hours 0
            // and min -30, so no part is appended and just "提前" comes back.
            minutes == 0L -> "正点"
            else -> "提前" +
                    (if (days > 0L) "$days" + "天" else "") +
                    (if (hours > 0L) "$hours" + "小时" else "") +
                    if (min > 0L) "$min" + "分钟" else ""
        }
    }

    /**
     * The result is a label chosen by type, then brf and a newline, then txt. An unknown type
     * leaves out the label but keeps the brief and text.
     */
    fun formatLifestyle(lifeStyle: LifestyleBean): String {

        var text = when (lifeStyle.type) {
            "ac" -> "空调开启指数："
            "ag" -> "过敏指数："
            "cw" -> "洗车指数："
            "gl" -> "太阳镜指数："
            "mu" -> "化妆指数："
            "uv" -> "紫外线指数："
            "air" -> "空气污染扩散条件指数："
            "flu" -> "感冒指数："
            "spi" -> "防晒指数："
            "airc" -> "晾晒指数："
            "comf" -> "舒适度指数："
            "drsg" -> "穿衣指数："
            "ptfc" -> "交通指数："
            "trav" -> "旅游指数："
            "fisin" -> "钓鱼指数："
            "sport" -> "运动指数："
            else -> ""
        }

        text += "${lifeStyle.brf}\n"
        // A blank or whitespace-only txt adds nothing, and trim() then removes the trailing
        // newline. For example, type "uv" with brf "强" gives "紫外线指数：强".
        text += if (lifeStyle.txt.isNotBlank()) lifeStyle.txt else ""

        return text.trim()
    }

    /**
     * This is the fallback pattern for formatTimestamp, formatDate, their Java bridges and
     * formatRRuleUntil with time.
     */
    private const val DEFAULT_PATTERN = "yyyy年MM月dd日 HH:mm"

    /**
     * The timestamp is in epoch milliseconds. The defaults are evaluated on each call, so an
     * omitted timestamp means the moment of the call.
     */
    fun formatTimestamp(pattern: String = DEFAULT_PATTERN,
                        timestamp: Long = System.currentTimeMillis(),
                        timeZone: TimeZone = TimeZone.getDefault()): String {
        return formatDate(pattern, Date(timestamp), timeZone)
    }

    fun formatDate(pattern: String = DEFAULT_PATTERN,
                   date: Date = Date(),
                   timeZone: TimeZone = TimeZone.getDefault()): String {
        // A new SimpleDateFormat is built on every call because that class is not thread-safe, so
        // one instance must not be shared across threads.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.timeZone = timeZone
        return sdf.format(date)
    }

    // Java forms of the two formatters above: a set mask bit leaves that argument at its default
    // (1 the pattern, 2 the date or timestamp, 4 the time zone).
    @JvmStatic
    fun formatTimestamp(utils: CalendarUtils, pattern: String?, timestamp: Long, timeZone: TimeZone?, mask: Int, marker: Any?) =
        utils.formatTimestamp(if (mask and 1 != 0) DEFAULT_PATTERN else pattern!!,
            if (mask and 2 != 0) System.currentTimeMillis() else timestamp,
            if (mask and 4 != 0) TimeZone.getDefault() else timeZone!!)

    /**
     * The pattern, date and time zone must be non-null whenever their mask bit is clear, or !!
     * throws NullPointerException.
     */
    @JvmStatic
    fun formatDate(utils: CalendarUtils, pattern: String?, date: Date?, timeZone: TimeZone?, mask: Int, marker: Any?) =
        utils.formatDate(if (mask and 1 != 0) DEFAULT_PATTERN else pattern!!,
            if (mask and 2 != 0) Date() else date!!,
            if (mask and 4 != 0) TimeZone.getDefault() else timeZone!!)

    /**
     * The date is rendered in UTC whatever the device zone is, giving yyyyMMdd, a T, HHmm, fixed
     * "00" seconds and a trailing Z.
     */
    fun toIcsUtcString(date: Date): String {
        val sdf = SimpleDateFormat("yyyyMMdd-HHmm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val formatZoneDate = sdf.format(date)

        // The pattern holds exactly one hyphen, so the split gives the date part and the HHmm
        // part. Seconds are always written as "00" and "Z" marks the UTC time.
        val list = formatZoneDate.trim().split("-")
        return list[0] + "T" + list[1] + "00Z"
    }

    /**
     * 格式化 rrule 中的 UNTIL 时间
     * @param includeTime 是否包含时间信息
     * @param rRuleUntil rrule 字符串中 UNTIL 的值
     */
    fun formatRRuleUntil(includeTime: Boolean = true, rRuleUntil: String): String {

        // With time, the string is parsed as UTC and then formatted in the device's default zone,
        // so the hour shown shifts by the local offset. Without time, the yyyyMMdd prefix is
        // sliced as written with no zone conversion. Input shorter than eight characters throws
        // StringIndexOutOfBoundsException.
        return if (includeTime) {

            formatDate(DEFAULT_PATTERN, parseRRuleUntil(true, rRuleUntil))

        } else {

            "${rRuleUntil.substring(0, 4)}年${rRuleUntil.substring(4, 6)}月${rRuleUntil.substring(
                6,
                8
            )}日"
        }
    }

    /**
     * 解析 rrule 中的 UNTIL 时间
     * @param includeTime 是否包含时间信息
     * @param rRuleUntil rrule 字符串中 UNTIL 的值
     */
    fun parseRRuleUntil(includeTime: Boolean = true, rRuleUntil: String): Date {

        // Reads the same fixed offsets as formatRRuleUntil, as the UTC time toIcsUtcString writes;
        // anything past index 13, such as seconds or "Z", is ignored. Non-digits throw
        // NumberFormatException.
        return if (includeTime) {
            val year = rRuleUntil.substring(0, 4).toInt()
            val month = rRuleUntil.substring(4, 6).toInt()
            val date = rRuleUntil.substring(6, 8).toInt()
            // Index 8 is skipped because it holds the T separator and is never checked. Input
            // shorter than 13 characters throws StringIndexOutOfBoundsException.
            val hour = rRuleUntil.substring(9, 11).toInt()
            val minutes = rRuleUntil.substring(11, 13).toInt()

            // Joda rejects out-of-range fields such as month 13 or hour 25 with
            // IllegalFieldValueException instead of rolling them over.
            Date(
                DateTime(year, month, date, hour, minutes, DateTimeZone.UTC).getMillis()
            )
        } else {

            val year = rRuleUntil.substring(0, 4).toInt()
            val month = rRuleUntil.substring(4, 6).toInt()
            val date = rRuleUntil.substring(6, 8).toInt()

            // This branch passes no zone, so it yields midnight in Joda's default zone, not UTC
            // midnight as the timed branch would.
            Date(
                DateTime(year, month, date, 0, 0).getMillis()
            )
        }
    }
}
