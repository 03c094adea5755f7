/*
 * Draws a five- or six-row, seven-column month grid on a Canvas and turns single taps into date
 * changes or listener callbacks. Each cell shows a solar day number, a lunar caption, an optional
 * rest or work icon and an optional event dot. The constructor fixes the displayed year and month,
 * finds the first visible date through DateUtil, and loads per-cell lunar data and holiday codes
 * once. onDraw reloads the event flags, sizes the cells from the view size, then paints leading
 * previous-month days, the month itself and trailing next-month days in that order. Drawing also
 * fills dayGrid, which handleTap reads to map a touch to a day, and the per-cell lists are indexed
 * row * 7 + column from the first visible cell.
 */
package com.cyrilio.calendar.views.widgets.calendar.month

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.cyrilio.calendar.R
import com.cyrilio.calendar.util.CalendarProvider
import com.cyrilio.calendar.views.widgets.calendar.DateUtil.INSTANCE as DateUtil
import com.cyrilio.lunar.LunarJNI
import com.cyrilio.lunar.model.Lunar

import java.util.ArrayList
import java.util.Calendar

import kotlin.math.min

class MonthView
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    year: Int = 1901,
    month: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val mContext: Context = context
    private val solarPaint: Paint
    private val lunarPaint: Paint
    private val dutyPaint: Paint
    private val markPaint: Paint
    private val solarTextColor: Int
    private val holidayTextColor: Int
    private val todayColor: Int
    private val todayBackgroundColor: Int
    private val selectedTextColor: Int
    private var cornerRadius: Float
    private val strokeWidth: Int
    private val displayMetrics: DisplayMetrics
    private val workdayColor: Int
    private var cellWidth: Int
    private var cellHeight: Int
    private val lunarTextColor: Int
    // Lunar details for each visible cell, indexed row * 7 + column starting at startDate; filled
    // once in init.
    private val lunarList: MutableList<Lunar> = ArrayList()
    // Per-cell codes read by drawDuty: -1 draws nothing, 0 draws the rest-day icon and any other
    // value draws the work-day icon.
    private val holidayDutyList: MutableList<Int> = ArrayList()
    // Per-cell event flags, cleared and rebuilt at the start of every onDraw and read by drawMark.
    private val markedList: MutableList<Boolean> = ArrayList()
    // Today's date is captured once at construction, so a view kept past midnight still treats the
    // earlier day as today.
    private val currentYear: Int
    private val currentMonth: Int
    private val currentDay: Int
    private val solarTextSize: Int
    private val lunarTextSize: Int
    private val festivalTextColor: Int
    private val dutyTextColor: Int
    // Solar day number shown in each cell. It is written while drawing and read by handleTap, and
    // holds zeros until the first onDraw.
    private val dayGrid: Array<IntArray>
    // First visible date as [year, month, day]; every use adds 1 to the month part before passing
    // it on.
    private val startDate: IntArray
    // 1-based row of the last highlighted day, set by drawCurrentMonth.
    private var highlightRow: Int
    private var listener: DateSelectionListener? = null
    private val gestureDetector: GestureDetector

    var day: Int
        private set
    var month: Int
        private set
    var year: Int
        private set

    // Forwards each single tap's coordinates, truncated to whole pixels, to handleTap and consumes
    // the event.
    private class TapGestureListener(private val view: MonthView) : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            view.handleTap(event.x.toInt(), event.y.toInt())
            return true
        }
    }

    init {
        gestureDetector = GestureDetector(mContext, com.cyrilio.calendar.views.widgets.calendar.month.TapGestureListener(this))
        // Attributes are read by position in the styleable array, and each one falls back to the
        // shown default when unset. Text sizes are in scaled pixels and are multiplied by
        // scaledDensity below, so the default 22 becomes 22 * scaledDensity pixels.
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MonthView)
        solarTextColor = typedArray.getColor(10, Color.parseColor("#FF333333"))
        holidayTextColor = typedArray.getColor(11, Color.parseColor("#FFCB0001"))
        todayColor = typedArray.getColor(6, Color.parseColor("#FFCB0001"))
        todayBackgroundColor = typedArray.getColor(9, Color.parseColor("#FFBDBBBB"))
        selectedTextColor = typedArray.getColor(8, Color.parseColor("#FFFFFFFF"))
        festivalTextColor = typedArray.getColor(4, Color.parseColor("#FF333333"))
        dutyTextColor = typedArray.getColor(2, Color.parseColor("#FFCB0001"))
        workdayColor = typedArray.getColor(3, Color.parseColor("#FF007F01"))
        lunarTextColor = typedArray.getColor(1, Color.parseColor("#FFBDBBBB"))
        solarTextSize = typedArray.getInt(0, 22)
        lunarTextSize = typedArray.getInt(5, 10)
        strokeWidth = typedArray.getInt(7, 2)
        typedArray.recycle()
        displayMetrics = mContext.resources.displayMetrics
        cornerRadius = 0f
        cellWidth = 0
        cellHeight = 0
        solarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        solarPaint.textSize = solarTextSize * displayMetrics.scaledDensity
        lunarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        lunarPaint.typeface = Typeface.MONOSPACE
        lunarPaint.textSize = lunarTextSize * displayMetrics.scaledDensity
        dutyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        markPaint.color = Color.GRAY
        this.year = year
        this.month = month
        this.day = 1
        highlightRow = 0
        val calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        currentMonth = calendar[Calendar.MONTH]
        currentDay = calendar[Calendar.DAY_OF_MONTH]
        // Opening on the current month selects today; any other month selects its first day.
        if (year == currentYear && month == currentMonth) {
            updateDate(currentYear, currentMonth, currentDay)
        } else {
            updateDate(year, month, 1)
        }
        // Grid size, first visible date, lunar list and holiday codes are fixed here from the
        // constructed month. setDate changes year and month but does not rebuild them.
        dayGrid = Array(if (isSixRows) 6 else 5) { IntArray(7) }
        startDate = DateUtil.getPreviousMonthDate(year, month)
        // Both requests start at the first visible date and pass its month 1-based; the last
        // argument is the number of days asked for.
        lunarList.addAll(LunarJNI.getLunarList(startDate[0], startDate[1] + 1, startDate[2], if (isSixRows) 41 else 34))
        for (i in DateUtil.getHolidayMarks(mContext, startDate[0], startDate[1] + 1, startDate[2], if (isSixRows) 42 else 35)) {
            holidayDutyList.add(i)
        }
    }

    // Taps on leading days of the previous month or trailing days of the next month are passed to the listener
    private fun handleTap(x: Int, y: Int) {
        // Touches below the last row are ignored.
        if (y >= cellHeight * rowCount) {
            return
        }
        val row = y / cellHeight
        // The column is clamped to 6 because the pixels left over by width / 7 can put x past the
        // seventh cell.
        val col = min(x / cellWidth, 6)
        if (row == 0) {
            // In the first row, values of 23 or more can only be previous-month days. The current
            // month's first row holds 1 to 7, and the smallest trailing value comes from a 28-day
            // month with firstWeekday 7: 28 - 7 + 0 + 2 = 23. Such taps go to onDateSelected with
            // the month stepped back, and January wraps to December of the prior year.
            if (dayGrid[row][col] >= 23) {
                listener?.onDateSelected(if (month == 0) year - 1 else year, if (month == 0) 11 else month - 1, dayGrid[row][col])
                return
            }
        } else {
            // Counts the next-month days a six-row grid would show; a 30-day month with
            // firstWeekday 3 gives 42 - 30 - 3 + 1 = 10. Current-month days in rows 4 and 5 are at
            // least 23, so smaller values there are next-month days. They go to onDateFocused,
            // with December wrapping to January.
            val colNextMonth = 42 - DateUtil.getMonthDays(year, month) - DateUtil.getFirstWeekday(year, month) + 1
            if (dayGrid[row][col] <= colNextMonth && row >= 4) {
                listener?.onDateFocused(if (month == 11) year + 1 else year, if (month == 11) 0 else month + 1, dayGrid[row][col])
                return
            }
        }
        // Any other cell is a current-month day and becomes the selection through setDate, which
        // notifies the listener and redraws.
        setDate(year, month, dayGrid[row][col])
    }

    // Draws the event dot as a circle of radius 1.5 * scaledDensity. It is centred horizontally in
    // the cell and sits 3 * scaledDensity below the top of a 0.84 * cellWidth square centred in
    // the cell. Here cellXStart and cellXEnd are vertical bounds, while cellYEnd and cellYStart
    // are horizontal bounds.
    private fun drawMark(rowIndex: Int, colIndex: Int, canvas: Canvas?) {
        if (!markedList[rowIndex * 7 + colIndex]) {
            return
        }
        val cellXStart = rowIndex * cellHeight
        // (width - cellWidth * 7) / 2 splits the pixels left over by width / 7 so the grid is
        // centred. The same offset is added wherever a cell's text or shape x is computed.
        val cellYEnd = colIndex * cellWidth + (width - cellWidth * 7) / 2
        val cellXEnd = cellXStart + cellHeight
        val cellYStart = cellYEnd + cellWidth
        val halfSize = cellWidth * 0.42f
        val centerX = ((cellYEnd + cellYStart) / 2).toFloat() - halfSize
        val centerY = ((cellXStart + cellXEnd) / 2).toFloat() - halfSize
        val halfWidth = centerX + 2 * halfSize
        val halfHeight = displayMetrics.scaledDensity * 3
        if (canvas == null) {
            return
        }
        // (centerX + halfWidth) / 2 equals centerX + halfSize, which is the cell's horizontal
        // centre.
        canvas.drawCircle((centerX + halfWidth) / 2, centerY + halfHeight, halfHeight / 2, markPaint)
    }

    // Draws a rounded square of side 0.8 * cellWidth centred in the cell, with corner radius
    // cornerRadius / 3, that is cellWidth / 7.5. It changes the shared solarPaint's color, style
    // and stroke width, so later text drawing has to reset them.
    private fun drawDayBackground(rowIndex: Int, colIndex: Int, canvas: Canvas?, color: Int, style: Paint.Style = Paint.Style.STROKE) {
        val cellXStart = rowIndex * cellHeight
        val cellYEnd = colIndex * cellWidth + (width - cellWidth * 7) / 2
        val cellXEnd = cellXStart + cellHeight
        val cellYStart = cellYEnd + cellWidth
        solarPaint.color = color
        solarPaint.style = style
        solarPaint.strokeWidth = displayMetrics.scaledDensity * strokeWidth
        val halfSize = cellWidth * 0.4f
        val radius = cornerRadius / 3
        val leftRect = ((cellYEnd + cellYStart) / 2 - halfSize).toFloat()
        val topRect = ((cellXStart + cellXEnd) / 2 - halfSize).toFloat()
        val rightRect = leftRect + 2 * halfSize
        val bottomRect = topRect + 2 * halfSize
        if (canvas == null) {
            return
        }
        canvas.drawRoundRect(RectF(leftRect, topRect, rightRect, bottomRect), radius, radius, solarPaint)
    }

    // Places the icon by its bitmap size: 1.2 bitmap widths left of the column's right border, and
    // 0.4 or 0.85 bitmap heights below the cell top depending on the row count. This x leaves out
    // the centring offset. The drawable must be a BitmapDrawable, or the cast throws.
    private fun drawDuty(row: Int, col: Int, canvas: Canvas?, isOtherMonth: Boolean = false) {
        val dutyType = holidayDutyList[row * 7 + col]
        if (dutyType == -1) {
            return
        }
        val dutyDrawable = mContext.resources.getDrawable(if (dutyType == 0) R.drawable.ic_rest_day else R.drawable.ic_work_day)
        val dutyBitmap = (dutyDrawable as BitmapDrawable).bitmap
        val sourceRect = Rect(0, 0, dutyBitmap.width, dutyBitmap.height)
        val cellXStart = (col + 1) * cellWidth - dutyBitmap.width * 1.2f
        val cellYStart = row * cellHeight.toFloat()
        val verticalOffset = if (isSixRows) 0.4f else 0.85f
        val offsetY = cellYStart + dutyBitmap.height * verticalOffset
        val cellXEnd = cellXStart + dutyBitmap.width
        val cellYEnd = offsetY + dutyBitmap.height
        // Days outside the displayed month are drawn at about half opacity.
        dutyPaint.alpha = if (isOtherMonth) 127 else 255
        val destRect = Rect(cellXStart.toInt(), offsetY.toInt(), cellXEnd.toInt(), cellYEnd.toInt())
        if (canvas == null) {
            return
        }
        canvas.drawBitmap(dutyBitmap, sourceRect, destRect, dutyPaint)
    }

    // Fills the first row's leading columns with the previous month's last days. For example, a
    // 31-day previous month with firstWeekday 4 gives startOffset 3 and values 31 - 4 + 0 + 2 =
    // 29, then 30 and 31.
    private fun drawPreviousMonth(canvas: Canvas?) {
        val prevYear = if (month == 0) year - 1 else year
        val prevMonth = if (month == 0) 11 else month - 1
        val prevMonthDays = DateUtil.getMonthDays(prevYear, prevMonth)
        val firstWeekday = DateUtil.getFirstWeekday(year, month)
        val startOffset = firstWeekday - 1
        for (countableDay in 0 until startOffset) {
            dayGrid[0][countableDay] = prevMonthDays - firstWeekday + countableDay + 2
            val dayText = dayGrid[0][countableDay].toString()
            val textWidth = solarPaint.measureText(dayText)
            val xStart = (cellWidth - textWidth) / 2.0f + (cellWidth * countableDay) + (width - cellWidth * 7) / 2
            // The baseline centres the number at half the cell height, then lifts it by half the
            // lunar text size to leave room for the lunar line near 0.8 of the cell height.
            val xBaseline = cellHeight / 2 - (solarPaint.ascent() + solarPaint.descent()) / 2.0f - lunarTextSize * displayMetrics.scaledDensity / 2.0f
            solarPaint.color = lunarTextColor
            canvas?.drawText(dayText, xStart, xBaseline, solarPaint)
            val lunar = lunarList[countableDay]
            // Caption priority is the festival name cut at its first space and then at its first
            // colon, else the solar term, else the lunar month name when chineseDay is 初一, else
            // chineseDay.
            val text = lunar.importantFestival?.takeIf { it.isNotBlank() }?.let {
                val firstSegment = if (lunar.importantFestival.contains(" ")) lunar.importantFestival.split(" ")[0] else lunar.importantFestival
                firstSegment.split(":")[0]
            } ?: lunar.term?.takeIf { it.isNotBlank() } ?: run {
                if (lunar.chineseDay == "初一") lunar.chineseMonth else lunar.chineseDay
            }
            val textX = (cellWidth - lunarPaint.measureText(text)) / 2 + (cellWidth * countableDay) + (width - cellWidth * 7) / 2
            val textY = cellHeight * 0.8f - (lunarPaint.ascent() + lunarPaint.descent()) / 2.0f - lunarTextSize * displayMetrics.scaledDensity / 2.0f
            lunarPaint.color = lunarTextColor
            canvas?.drawText(text, textX, textY, lunarPaint)

            drawDuty(0, countableDay, canvas, true)
            drawMark(0, countableDay, canvas)
        }
    }

    // Each day's grid position is dayIndex + firstWeekday - 1. For example, day 10 with
    // firstWeekday 3 sits at position 11, which is row 1, column 4.
    private fun drawCurrentMonth(canvas: Canvas?) {
        val monthDays = DateUtil.getMonthDays(year, month)
        val firstWeekday = DateUtil.getFirstWeekday(year, month)
        for (dayIndex in 0 until monthDays) {
            val countableDay = dayIndex + 1
            val dayText = countableDay.toString()
            val dayPosition = dayIndex + firstWeekday - 1
            val dayCol = dayPosition % 7
            val dayRow = dayPosition / 7

            dayGrid[dayRow][dayCol] = countableDay
            val textWidth = solarPaint.measureText(dayText)
            val dayLeft = (cellWidth - textWidth) / 2.0f + (cellWidth * dayCol) + (width - cellWidth * 7) / 2
            val dayTop = cellHeight * dayRow + cellHeight / 2 - (solarPaint.ascent() + solarPaint.descent()) / 2.0f - lunarTextSize * displayMetrics.scaledDensity / 2.0f
            // Today gets a filled background in todayBackgroundColor, and its dot switches to
            // selectedTextColor. Every other day resets the dot to gray so that colour does not
            // carry over.
            if (dayText == currentDay.toString() && year == currentYear && month == currentMonth) {
                markPaint.color = selectedTextColor
                drawDayBackground(dayRow, dayCol, canvas, todayBackgroundColor, Paint.Style.FILL)
            } else {
                markPaint.color = Color.GRAY
            }
            // When today is also the selected day it is filled again in todayColor. Any other
            // selected day gets only an outline, drawn with the default STROKE style.
            if (dayText == currentDay.toString() && currentDay == day && currentMonth == month && currentYear == year) {
                drawDayBackground(dayRow, dayCol, canvas, todayColor, Paint.Style.FILL_AND_STROKE)
                highlightRow = dayRow + 1
            } else if (dayText == day.toString()) {
                drawDayBackground(dayRow, dayCol, canvas, todayColor)
                highlightRow = dayRow + 1
            }

            // Cells index lunarList by grid position, so the list must begin at the first visible
            // cell.
            val lunar = lunarList[dayRow * 7 + dayCol]
            val text = lunar.importantFestival?.takeIf { it.isNotBlank() }?.let {
                val firstSegment = if (lunar.importantFestival.contains(" ")) lunar.importantFestival.split(" ")[0] else lunar.importantFestival
                firstSegment.split(":")[0]
            } ?: lunar.term?.takeIf { it.isNotBlank() } ?: run {
                if (lunar.chineseDay == "初一") lunar.chineseMonth else lunar.chineseDay
            }

            if (dayText == currentDay.toString() && currentYear == year && currentMonth == month) {
                solarPaint.color = selectedTextColor
                lunarPaint.color = selectedTextColor
            } else {
                // Weekends use holidayTextColor. The lunar caption is workdayColor for festivals,
                // dutyTextColor for solar terms and 初一, and festivalTextColor otherwise.
                solarPaint.color = if (DateUtil.isWeekendDate(year, month, dayGrid[dayRow][dayCol])) holidayTextColor else solarTextColor
                val termText = lunar.term?.takeIf { it.isNotBlank() }
                val festivalText = lunar.importantFestival?.takeIf { it.isNotBlank() }
                lunarPaint.color = when {
                    festivalText != null -> workdayColor
                    termText != null || lunar.chineseDay == "初一" -> dutyTextColor
                    else -> festivalTextColor
                }
            }
            // Restores FILL because drawDayBackground may have left solarPaint in STROKE.
            solarPaint.style = Paint.Style.FILL
            canvas?.drawText(dayText, dayLeft, dayTop, solarPaint)


            val textX = (cellWidth - lunarPaint.measureText(text)) / 2 + (cellWidth * dayCol) + (width - cellWidth * 7) / 2
            val textY = cellHeight * dayRow + cellHeight * 0.8f - (lunarPaint.ascent() + lunarPaint.descent()) / 2.0f - lunarTextSize * displayMetrics.scaledDensity / 2.0f
            canvas?.drawText(text, textX, textY, lunarPaint)

            drawDuty(dayRow, dayCol, canvas)
            drawMark(dayRow, dayCol, canvas)
        }
    }

    // Fills the trailing cells with the next month's first days, finding each row by counting back
    // from the last cell. For example, a 31-day month with firstWeekday 6 in six rows leaves 42 -
    // 31 - 6 + 1 = 6 days. Day 1 has 5 days after it, so its row is 5 - 5 / 7 = 5 and its column
    // is (31 + 6 - 1) % 7 = 1.
    private fun drawNextMonth(canvas: Canvas?) {
        val monthDays = DateUtil.getMonthDays(year, month)
        val firstWeekday = DateUtil.getFirstWeekday(year, month)
        val remainingDays = (if (isSixRows) 42 - monthDays else 35 - monthDays) - firstWeekday + 1
        for (dayIndex in 0 until remainingDays) {
            val countableDay = dayIndex + 1
            val dayText = countableDay.toString()
            val dayCol = (monthDays + firstWeekday - 1 + dayIndex) % 7
            val remainingDays2 = remainingDays - dayIndex - 1
            val dayRow = if (isSixRows) 5 - remainingDays2 / 7 else 4 - remainingDays2 / 7

            dayGrid[dayRow][dayCol] = countableDay
            val textWidth = solarPaint.measureText(dayText)
            val dayLeft = (cellWidth - textWidth) / 2.0f + (cellWidth * dayCol) + (width - cellWidth * 7) / 2
            val dayTop = cellHeight * dayRow + cellHeight / 2 - (solarPaint.ascent() + solarPaint.descent()) / 2.0f - lunarTextSize * displayMetrics.scaledDensity / 2.0f
            solarPaint.color = lunarTextColor
            canvas?.drawText(dayText, dayLeft, dayTop, solarPaint)

            val lunar = lunarList[dayRow * 7 + dayCol]
            val text = lunar.importantFestival?.takeIf { it.isNotBlank() }?.let {
                val firstSegment = if (lunar.importantFestival.contains(" ")) lunar.importantFestival.split(" ")[0] else lunar.importantFestival
                firstSegment.split(":")[0]
            } ?: lunar.term?.takeIf { it.isNotBlank() } ?: run {
                if (lunar.chineseDay == "初一") lunar.chineseMonth else lunar.chineseDay
            }
            val textX = (cellWidth - lunarPaint.measureText(text)) / 2 + (cellWidth * dayCol) + (width - cellWidth * 7) / 2
            val textY = (cellHeight * dayRow) + cellHeight * 0.8f - ((lunarPaint.ascent() + lunarPaint.descent()) / 2.0f) - (lunarTextSize * displayMetrics.scaledDensity / 2.0f)
            lunarPaint.color = lunarTextColor
            canvas?.drawText(text, textX, textY, lunarPaint)

            drawDuty(dayRow, dayCol, canvas, true)
            drawMark(dayRow, dayCol, canvas)
        }
    }

    // Uses integer division, so a 1080-pixel-wide view gets cellWidth 154 and leaves 2 pixels,
    // which the centring offset splits.
    private fun updateCellSize() {
        cellWidth = width / 7
        cellHeight = if (isSixRows) {
            height / 6
        } else {
            height / 5
        }
        cornerRadius = cellWidth / 2.5f
    }

    // Recomputed on every access from the current year and month.
    private val isSixRows: Boolean
        get() = DateUtil.hasSixthWeek(year, month)

    private fun updateDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }

    // The listener is told before the fields change, so during the callback year, month and day
    // still hold the old date.
    fun setDate(year: Int, month: Int, day: Int) {
        listener?.notifyDateChanged(year, month, day)
        updateDate(year, month, day)
        invalidate()
    }

    fun setOnDateChangeListener(l: DateSelectionListener) {
        this.listener = l
    }

    val weekOfDay: Int
        get() = DateUtil.getWeekOfMonth(year, month, day)

    val rowCount: Int
        get() = if (isSixRows) 6 else 5

    // Event flags are queried again on every draw, so new events appear after the next invalidate.
    // Cell sizes are recomputed first because they depend on the laid-out size.
    override fun onDraw(canvas: Canvas) {
        markedList.clear()
        for (i in CalendarProvider.instance.getEventDays(mContext, startDate[0], 1 + startDate[1], startDate[2], if (isSixRows) 42 else 35)) {
            markedList.add(i)
        }
        updateCellSize()
        // Each of the three passes fills its own part of dayGrid.
        drawPreviousMonth(canvas)
        drawCurrentMonth(canvas)
        drawNextMonth(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST uses 300 or 200 density-independent pixels, capped at the offered size. Other
        // modes take the spec size as given.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.AT_MOST) min((displayMetrics.density * 300).toInt(), width) else width,
            if (heightMode == MeasureSpec.AT_MOST) min((displayMetrics.density * 200).toInt(), height) else height
        )
    }

    // Every touch goes to the gesture detector, and its result is returned.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    companion object {
        // Static entry point that lets code outside the class run the private tap handling at
        // given coordinates.
        @JvmStatic fun dispatchTap(view: MonthView, x: Int, y: Int) = view.handleTap(x, y)
    }
}
