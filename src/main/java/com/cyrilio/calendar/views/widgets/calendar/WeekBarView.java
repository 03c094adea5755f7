/*
 * Draws one header row of weekday names from the calendar_week array, each centred in an
 * equal-width column. The first and seventh columns use the weekend colour and the rest the
 * weekday colour. Colours and text size are read from WeekBarView styled attributes once, at
 * construction. onMeasure fits the height to one line of text when the parent allows it.
 */
package com.cyrilio.calendar.views.widgets.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.cyrilio.calendar.R;

/**
 * 周头部条
 */
public final class WeekBarView extends View {
    private final Context context;
    private final String[] weekNames;
    private final Paint paint;
    private final int weekdayColor;
    private final int weekendColor;
    private final int textSize;
    private final DisplayMetrics displayMetrics;

    public WeekBarView(Context context) {
        this(context, null);
    }

    public WeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Without XML attributes (attrs is null) the styled defaults below are used.
        TypedArray typedarray = this.context.obtainStyledAttributes(attrs,
                R.styleable.WeekBarView);
        // Styleable index 0 is the weekday colour, 2 the weekend colour and 1 the text size. They
        // fall back to opaque white, opaque white and 15.
        this.weekdayColor = typedarray.getColor(0,
                Color.parseColor("#FFFFFFFF"));
        this.weekendColor = typedarray.getColor(2,
                Color.parseColor("#FFFFFFFF"));
        this.textSize = typedarray.getInt(1, 15);
        typedarray.recycle();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.displayMetrics = dm;
        Paint tpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = tpaint;
        // The size is treated as sp and multiplied by scaledDensity, so 15 at a scale of 2.0 draws
        // at 30 px.
        this.paint.setTextSize(this.textSize * dm.scaledDensity);
        this.weekNames = context.getResources().getStringArray(R.array.calendar_week);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = weekNames.length;
        // Integer division leaves any remainder pixels unused at the right edge.
        int width = getWidth() / weekNames.length;
        for (int index = 0; index < size; index++) {
            // Columns 0 and 6 take the weekend colour, which fits a Sunday-first array of seven
            // names.
            paint.setColor(index != 0 && index != 6 ? weekdayColor : weekendColor);
            float len = paint.measureText(weekNames[index]);
            float x = width * index + (width - len) / 2;
            // ascent is negative and descent positive, so subtracting their half-sum centres the
            // glyphs vertically. Height 40, ascent -12 and descent 4 give 20 + 4 = 24.
            float y = getHeight() / 2 - (paint.ascent() + paint.descent()) / 2;
            if (canvas != null)
                canvas.drawText(weekNames[index], x, y, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Under AT_MOST the width takes the parent's limit and the height fits the text, capped
        // at the parent's limit. Otherwise the spec size is used.
        int specWidth = width;
        int specHeight = heightMode == MeasureSpec.AT_MOST
                ? Math.min(height, (int) Math.ceil(paint.descent() - paint.ascent())) : height;

        setMeasuredDimension(specWidth, specHeight);
    }
}
