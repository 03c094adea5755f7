// Stand-in for the WheelView library (com.contrarywind), which no registry serves: a small wheel written from the
// app's calls. It draws its items, scrolls by touch and fling with the timer tasks of com.contrarywind.timer (run on the
// wheel's handler), and reports the item that settles on the middle line.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.timer.FlingTask;
import com.contrarywind.timer.ScrollTask;
import com.contrarywind.timer.WheelHandler;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Scroll state is kept as initPosition plus a pixel offset, totalScrollY. setCurrentItem and
 * setAdapter reset the offset to zero. Drags, flings and smoothScroll move the offset, and
 * getCurrentItem rounds it to whole rows.
 */
public class WheelView extends View {
    public enum ACTION { CLICK, FLING, DAGGLE }

    private static final int VISIBLE_ITEMS = 7;
    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private Runnable future;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean loop = true;
    private float lineSpacingMultiplier = 1.6f;
    private float itemHeight;
    private float totalScrollY;
    private int initPosition;
    private int clickRows;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.GRAY);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                schedule(new FlingTask(WheelView.this, velocityY), 5);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        itemHeight = textPaint.getTextSize() * 1.2f * lineSpacingMultiplier;
    }

    public final void setCyclic(boolean cyclic) {
        loop = cyclic;
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        cancelFuture();
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = Math.max(0, Math.min(initPosition, getItemsCount() - 1));
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The item on the middle line. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return loop ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Any positive multiplier is kept as given here. The library's wheel clamps the multiplier
     * into a fixed range before using it.
     */
    public final void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            itemHeight = textPaint.getTextSize() * 1.2f * multiplier;
            requestLayout();
            invalidate();
        }
    }

    public final void setDividerColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final float getTotalScrollY() {
        return totalScrollY;
    }

    public final void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public final boolean isLoop() {
        return loop;
    }

    public final float getItemHeight() {
        return itemHeight;
    }

    public final int getInitPosition() {
        return initPosition;
    }

    /** The wheel's own handler, which the timer tasks message. */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null) {
            handler.removeCallbacks(future);
            future = null;
        }
    }

    /** Scrolls to the nearest item, or for a click to the clicked row. */
    public void smoothScroll(ACTION action) {
        float target = (Math.round(totalScrollY / itemHeight) + (action == ACTION.CLICK ? clickRows : 0)) * itemHeight;
        if (!loop) {
            float top = -initPosition * itemHeight;
            float bottom = Math.max(top, (getItemsCount() - 1 - initPosition) * itemHeight);
            totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
            target = Math.max(top, Math.min(bottom, target));
        }
        schedule(new ScrollTask(this, Math.round(target - totalScrollY)), 10);
    }

    /**
     * The listener is called at once, on the caller's thread. The library's wheel posts this call
     * to run after a short delay.
     */
    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    /** Runs a timer task every period ms on the handler until the task cancels it. */
    private void schedule(final Runnable task, final long period) {
        cancelFuture();
        future = new Runnable() {
            @Override
            public void run() {
                task.run();
                if (future == this) {
                    handler.postDelayed(this, period);
                }
            }
        };
        handler.post(future);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                downY = lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += lastY - event.getY();
                lastY = event.getY();
                if (!loop) {
                    totalScrollY = Math.max((-initPosition - 0.25f) * itemHeight,
                            Math.min((getItemsCount() - 1 - initPosition + 0.25f) * itemHeight, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!fling) {
                    boolean click = Math.abs(event.getY() - downY) < touchSlop;
                    clickRows = click ? Math.round((event.getY() - getHeight() / 2f) / itemHeight) : 0;
                    smoothScroll(click ? ACTION.CLICK : ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    /**
     * Items are drawn flat at even row spacing, with only the middle row darker. The library's
     * wheel draws curved, scaled rows and can show a label; neither happens here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, linePaint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        float position = initPosition + totalScrollY / itemHeight;
        int center = Math.round(position);
        for (int i = center - VISIBLE_ITEMS / 2 - 1; i <= center + VISIBLE_ITEMS / 2 + 1; i++) {
            if (!loop && (i < 0 || i >= count)) {
                continue;
            }
            String text = String.valueOf(adapter.getItem((i % count + count) % count));
            textPaint.setColor(i == center ? 0xFF2A2A2A : 0xFFA8A8A8);
            textPaint.setTextScaleX(1f);
            textPaint.setTextScaleX(Math.min(1f, getWidth() / (textPaint.measureText(text) + 1)));
            canvas.drawText(text, getWidth() / 2f, middle + (i - position) * itemHeight + textPaint.getTextSize() * 0.35f,
                    textPaint);
        }
    }
}
