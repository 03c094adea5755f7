/*
 * Draws one week as a single row of seven day cells starting on a Sunday. Each cell shows the
 * Gregorian day number over a lunar caption, with a filled rounded square for today, a selection
 * square, a holiday or work-day badge and a dot for days that have events. Lunar data and holiday
 * flags are loaded once in init for the fixed start date, while event marks are reloaded on every
 * draw. Touches go to a GestureDetector, and selectDate notifies the listener, stores the day and
 * redraws. Months in the today and selected fields are 0-based, as in Calendar.MONTH.
 */
package com.cyrilio.calendar.views.widgets.calendar.week

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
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
import org.joda.time.DateTime
import java.util.Calendar

class LunarWeekView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dateTime: DateTime = DateTime.now().minusDays(DateTime.now().getDayOfWeek() % 7)
) : View(
    context, attrs,
    defStyleAttr
) {

    companion object {
        /**
         * Gives outside callers access to the private hit test below.
         */
        fun selectWeekRow(view: LunarWeekView, x: Int, y: Int) {
            view.selectWeekRowAt(x, y)
        }
    }

    /**
     * 日期，农历 ，假日和标记
     */
    private val lunarList = mutableListOf<Lunar>()
    /**
     * Per-day flags indexed by row * 7 + column: -1 draws no badge, 0 draws the commemoration icon
     * and any other value draws the work icon.
     */
    private val holidayDutyList = mutableListOf<Int>()
    /**
     * Filled anew in each onDraw, so it is only valid during drawing.
     */
    private val markList = mutableListOf<Boolean>()

    /**
     * 控件宽高，画笔
     */
    private var cellWidth = 0
    private var cellHeight = 0
    private var cornerRadius = 0f
    private val displayMetrics: DisplayMetrics
    private val datePaint: Paint
    private val lunarPaint: Paint
    private val dutyPaint: Paint
    private val circlePaint: Paint

    /**
     * 当前年月日
     */
    private val todayYear: Int
    private val todayMonth: Int
    private val todayDay: Int
    /**
     * Normalised to a Sunday in init; every cell date is this plus the column index.
     */
    private var startDate: DateTime


    /**
     * 手势
     */
    private val gestureDetector: GestureDetector

    /**
     * 选中的日期
     */
    var selectedYear: Int
        private set
    var selectedMonth: Int
        private set
    var selectedDay: Int
        private set
    /**
     * Called from selectDate before the selected fields change.
     */
    private var listener: WeekDateChangeListener? = null

    /**
     * 颜色/字体大小
     */
    private val textColor: Int
    private val holidayColor: Int
    private val selectedColor: Int
    private val todayColor: Int
    private val todayTextColor: Int
    private val termColor: Int
    private val lunarColor: Int
    private val festivalColor: Int
    private val dateTextSize: Int
    private val lunarTextSize: Int
    private val strokeWidth: Int

    /**
     * Maps a touch to a column. cellWidth is 0 until the first onDraw, so a call before then
     * divides by zero. Example: cellWidth 100, x = 650 gives column 6, and any x past the last
     * cell is capped at 6.
     */
    private fun selectWeekRowAt(x: Int, y: Int) {
        if (y > height) return
        val selectDayCount = minOf(x / cellWidth, 6)
        val selectedDate = startDate.plusDays(selectDayCount)
        // Converts Joda's 1-based month to the 0-based month that selectDate expects.
        selectDate(selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth())
    }

    /**
     * 绘制假日/工作标记
     */
    private fun drawHolidayIcon(row: Int, column: Int, canvas: Canvas?) {
        val dayHoliday = holidayDutyList[row * 7 + column]
        if (dayHoliday == -1) return

        val icon =
            if (dayHoliday == 0) R.drawable.ic_commemoration else R.drawable.ic_ideawork
        val holidayDrawable = resources.getDrawable(icon) as BitmapDrawable
        val dropBitmap = holidayDrawable.bitmap
        val widthSrc = dropBitmap.width
        val heightSrc = dropBitmap.height
        val rectSrc = Rect(0, 0, widthSrc, heightSrc)
        // Places the badge near the cell's top-right corner. With cellWidth 100 and a 20px bitmap,
        // column 0 spans x 76 to 96 and y 12 to 32.
        val startX = cellWidth * (column + 1) - 1.2f * dropBitmap.width
        val startY = cellHeight * row + 0.6f * dropBitmap.height
        val endX = startX + dropBitmap.width
        val endY = startY + dropBitmap.height
        val rectDest = Rect(startX.toInt(), startY.toInt(), endX.toInt(), endY.toInt())
        canvas?.drawBitmap(dropBitmap, rectSrc, rectDest, dutyPaint)
    }

    /**
     * 绘制圆角矩形，用来标记当天日期和选择日期的背景
     */
    private fun drawRoundRectCell(day: Int, canvas: Canvas?, color: Int, style: Style) {
        // (width - cellWidth * 7) / 2 splits the pixels lost to integer division evenly on both
        // sides. Example: width 1003 gives cellWidth 143 and an offset of 1.
        val startX = cellWidth * day + (width - cellWidth * 7) / 2
        val endX = startX + cellWidth
        val paddingY = 0
        val startY = paddingY
        val endY = startY + cellHeight
        // This changes datePaint's color and style, so drawContent must reset both before it draws
        // the date text.
        datePaint.color = color
        datePaint.style = style
        datePaint.strokeWidth = strokeWidth * displayMetrics.scaledDensity
        // The square's side is 0.8 of the cell width, centred in the cell. Example: cellWidth 100
        // at column 2 gives 210 to 290 horizontally, with a corner radius of 100 / 2.5 / 3 ≈ 13.3.
        val size = cellWidth * 0.4f
        val radius = cornerRadius / 3
        val startXInner = (startX + endX) / 2 - size
        val startYInner = (startY + endY) / 2 - size
        val endXInner = startXInner + 2 * size
        val endYInner = startYInner + 2 * size
        canvas?.drawRoundRect(RectF(startXInner, startYInner, endXInner, endYInner), radius, radius, datePaint)
    }

    /**
     * Backgrounds are drawn before the text for each day so the digits stay on top. The badge and
     * the mark are always drawn for row 0, since the view holds only one week.
     */
    private fun drawContent(canvas: Canvas?) {
        for (day in 0 until 7) {
            val date = startDate.plusDays(day)
            val dayOfMonth: Int = date.getDayOfMonth()
            val strDate = dayOfMonth.toString()
            val strDateWidthDate = cellWidth * day + (cellWidth - datePaint.measureText(strDate)) / 2 + (width - cellWidth * 7) / 2
            //文字垂直中心的y = 单元格中心y - 文字高/2（用于文字居中）- 农历一行高/2（用于两行作为整体居中）
            val yDate = cellHeight / 2 - (datePaint.ascent() + datePaint.descent()) / 2 - lunarTextSize * displayMetrics.scaledDensity / 2f

            //今天绘制背景，并设置标记颜色
            if (dayOfMonth == todayDay && date.getMonthOfYear() - 1 == todayMonth && date.getYear() == todayYear) {
                // circlePaint is set here for drawMark at the end of this iteration: the today
                // text color on today, gray on other days.
                circlePaint.color = todayTextColor
                drawRoundRectCell(day, canvas, todayColor, Style.FILL)
            } else {
                circlePaint.color = Color.GRAY
            }
            //绘制选中日期
            if (dayOfMonth == selectedDay && date.getMonthOfYear() - 1 == selectedMonth && date.getYear() == selectedYear) {
                // A selected today gets a filled square in the selected color over today's
                // background. Any other selected day gets only an outline.
                if (dayOfMonth == todayDay && date.getMonthOfYear() - 1 == todayMonth && date.getYear() == todayYear) {
                    drawRoundRectCell(day, canvas, selectedColor, Style.FILL_AND_STROKE)
                } else {
                    drawRoundRectCell(day, canvas, selectedColor, Style.STROKE)
                }
            }

            //绘制农历
            val lunar = lunarList[day]
            // Priority is festival, then solar term, then the month name on the first lunar day,
            // then the lunar day name. For a festival, the caption is the text before the first
            // space, then before the first colon.
            val lunarText: String = if (!lunar.importantFestival.isNullOrBlank()) {
                //农历节日，
                when {
                    lunar.importantFestival.contains(" ") -> {
                        lunar.importantFestival.split(" ")[0]
                    }
                    else -> {
                        lunar.importantFestival
                    }
                }.split(":")[0]
            } else if (!lunar.term.isNullOrBlank()) {
                //节气
                lunar.term
            } else if (TextUtils.equals(lunar.chineseDay, "初一")) {
                //初一显示月份
                lunar.chineseMonth
            } else {
                //农历日期
                lunar.chineseDay
            }

            //根据上面获取的lunarText，分别设置上下两行的文字颜色
            (if (dayOfMonth == todayDay && date.getMonthOfYear() - 1 == todayMonth && date.getYear() == todayYear) {
                //今日的日期和农历使用今日文字颜色
                datePaint.color = todayTextColor
                lunarPaint.color = todayTextColor
            } else {
                //绘制周末颜色（红色）
                datePaint.color = if (DateUtil.isWeekendDate(date.getYear(), date.getMonthOfYear() - 1, dayOfMonth)) holidayColor else textColor
                // On days other than today, festivals take festivalColor, terms and first days
                // take lunarColor, and plain lunar days take termColor.
                lunarPaint.color = if (!lunar.importantFestival.isNullOrBlank()) {
                    //绘制节日颜色（绿色）
                    festivalColor
                } else {
                    if (lunar.term.isNullOrBlank() && !TextUtils.equals(lunar.chineseDay, "初一")) {
                        //普通农历日期颜色
                        termColor
                    } else {
                        //绘制初一、节气颜色
                        lunarColor
                    }
                }
            })
            // Centred on its own measured width. The baseline sits around 80% of the cell height,
            // below the date line.
            val xLunar = cellWidth * day + (cellWidth - lunarPaint.measureText(lunarText)) / 2 + (width - cellWidth * 7) / 2
            val yLunar = cellHeight * 0.8f - (lunarPaint.ascent() + lunarPaint.descent()) / 2 - lunarTextSize * displayMetrics.scaledDensity / 2
            canvas?.drawText(lunarText, xLunar, yLunar, lunarPaint)

            //更新文字样式
            datePaint.style = Style.FILL
            canvas?.drawText(strDate, strDateWidthDate, yDate, datePaint)

            //绘制假日工作图标
            drawHolidayIcon(0, day, canvas)

            //绘制标记
            drawMark(0, day, canvas)
        }
    }

    /**
     * 绘制日程标记
     */
    private fun drawMark(row: Int, column: Int, canvas: Canvas?) {
        // Days without events are skipped. markList needs at least seven entries, since each of
        // columns 0 to 6 is read.
        if (!markList[row * 7 + column]) return

        //找到中心点并绘制小圆点
        val startX = column * cellWidth + (width - cellWidth * 7) / 2
        val startY = row * cellHeight
        val endX = startX + cellWidth
        val endY = startY + cellHeight
        // The dot is centred horizontally and sits 2 * scaledDensity below the top of a box 0.84
        // cells wide. Example: cell 100×100 at scaledDensity 2 gives cy = 50 - 42 + 4 = 12 and
        // radius 2.
        val size = cellWidth * 0.42f * 1f
        val cxInner = (startX + endX) / 2 - size
        val cyInner = (startY + endY) / 2 - size
        canvas?.drawCircle(cxInner + (size * 2) / 2, cyInner + displayMetrics.scaledDensity * 2f, (displayMetrics.scaledDensity * 2f) / 2, circlePaint)
    }

    /**
     *@desc   更新选中日期
     */
    private fun setSelectedDate(year: Int, month: Int, day: Int) {
        selectedYear = year
        selectedMonth = month
        selectedDay = day
    }

    /**
     *@desc   更新格子宽高参数
     */
    private fun updateCellSize() {
        // Uses integer division, so up to six pixels of the width stay unused and are split as
        // side margins by the draw code.
        cellWidth = width / 7
        cellHeight = height
        cornerRadius = cellWidth / 2.5f
    }

    /**
     *@desc   日期更改触发
     */
    fun selectDate(year: Int, month: Int, day: Int) {
        // The listener receives the new date before the selected fields are updated, so reading
        // selectedYear/Month/Day inside the callback returns the previous selection.
        listener?.onDateChanged(year, month, day)
        setSelectedDate(year, month, day)
        invalidate()
    }

    fun setListener(l: WeekDateChangeListener) {
        listener = l
    }

    init {
        this.startDate = dateTime
        //初始化状态
        selectedYear = dateTime.getYear()
        selectedMonth = dateTime.getMonthOfYear()
        selectedDay = 1


        //初始化手势
        gestureDetector = GestureDetector(context, WeekGestureListener(this))
        //颜色相关参数
        val a = context.obtainStyledAttributes(attrs, R.styleable.LunarWeekView)
        // getColor and getInt take positions in the R.styleable.LunarWeekView array, so these
        // indices depend on the order of attributes there.
        textColor = a.getColor(9, Color.parseColor("#FF333333")) //#FF333333
        holidayColor = a.getColor(10, Color.parseColor("#FFCB0001")) //#FFCB0001
        selectedColor = a.getColor(5, Color.parseColor("#FFCB0001")) //#FFCB0001
        todayColor = a.getColor(8, Color.parseColor("#FFBDBBBB"))
        todayTextColor = a.getColor(7, Color.parseColor("#FFFFFFFF"))
        termColor = a.getColor(3, Color.parseColor("#FF333333"))
        lunarColor = a.getColor(1, Color.parseColor("#FFCB0001"))
        festivalColor = a.getColor(2, Color.parseColor("#FF007F01"))
        // Sizes are read as sp values and scaled by scaledDensity when the paints are built.
        dateTextSize = a.getInt(0, 22)
        lunarTextSize = a.getInt(4, 10)
        strokeWidth = a.getInt(6, 2)
        a.recycle()
        //初始化画笔
        val resource = context.resources
        displayMetrics = resource.displayMetrics
        datePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        datePaint.textSize = dateTextSize * displayMetrics.scaledDensity
        lunarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // A monospace typeface gives lunar captions of equal length equal widths.
        lunarPaint.typeface = Typeface.MONOSPACE //设置成等宽字体
        lunarPaint.textSize = lunarTextSize * displayMetrics.scaledDensity
        dutyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = Color.GRAY

        //初始化今天
        val today = Calendar.getInstance()
        todayYear = today[Calendar.YEAR]
        todayMonth = today[Calendar.MONTH]
        todayDay = today[Calendar.DAY_OF_MONTH]
        // Same Sunday normalisation as the constructor default, for dates passed in by the caller.
        if (startDate.getDayOfWeek() != 7) {
            //若开始日期不是周日，则变成周日
            startDate = startDate.plusDays(-(startDate.getDayOfWeek() % 7))
        }
        //判断下开始和结束时间是否包含今天，如果包含的话，把今天设置为当前天
        val endDate = startDate.plusDays(7)
        // A week lying wholly in the past or future selects its Sunday. A week holding the current
        // moment selects today's day number, with the month chosen below.
        if (startDate.getMillis() <= System.currentTimeMillis()) {
            if (endDate.getMillis() <= System.currentTimeMillis()) {
                //不包含今天
                setSelectedDate(startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth())
            } else {
                // If the week crosses a month boundary, a day number smaller than the Sunday's
                // means today is in the later month. Example: Sunday the 29th and today the 2nd
                // gives 2 < 29, so the end date's month is used.
                if (startDate.getMonthOfYear() != endDate.getMonthOfYear()) {
                    //若本周跨月份，并且今天已到下个月，则使用下个月
                    if (todayDay < startDate.getDayOfMonth()) {
                        setSelectedDate(endDate.getYear(), endDate.getMonthOfYear() - 1, todayDay)
                    } else {
                        setSelectedDate(startDate.getYear(), startDate.getMonthOfYear() - 1, todayDay)
                    }
                } else {
                    //包含今天
                    setSelectedDate(startDate.getYear(), startDate.getMonthOfYear() - 1, todayDay)
                }
            }
        } else {
            setSelectedDate(startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth())
        }
        //获取农历和假日
        val lunarWeekList = LunarJNI.getLunarList(startDate.getYear(), startDate.getMonthOfYear(), startDate.getDayOfMonth(), 6)
        for (lunar in lunarWeekList) {
            lunarList.add(lunar)
        }

        val holidayMarkList: IntArray = DateUtil.getHolidayMarks(context, startDate.getYear(), startDate.getMonthOfYear(), startDate.getDayOfMonth(), 7)
        for (i in holidayMarkList.indices) {
            holidayDutyList.add(holidayMarkList[i])
        }
    }

    override fun onDraw(canvas: Canvas) {
        //更新标记
        markList.clear()
        // Reloaded on every frame so newly added events appear after the next invalidate.
        val weekMarkList: BooleanArray = CalendarProvider.instance.getEventDays(context, startDate.getYear(), startDate.getMonthOfYear(), startDate.getDayOfMonth(), 7)
        for (mark in weekMarkList) {
            markList.add(mark)
        }

        //开始绘制
        updateCellSize()
        drawContent(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST falls back to 300×200 dp. EXACTLY and UNSPECIFIED take the spec's size as given.
        val width = if (widthMode == MeasureSpec.AT_MOST) (displayMetrics.density * 300).toInt() else widthSize
        val height = if (heightMode == MeasureSpec.AT_MOST) (displayMetrics.density * 200).toInt() else heightSize
        setMeasuredDimension(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // All touch handling goes through the detector, and its return value decides whether this
        // view consumes the event.
        return gestureDetector.onTouchEvent(event)
    }

}
