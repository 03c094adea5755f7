/*
 * Timer task that runs one fling step per tick on a WheelView. Each tick moves getTotalScrollY()
 * by a hundredth of the velocity, pins it to the item bounds unless the wheel loops, moves the
 * velocity 20 toward zero and sends 1000 to redraw. Once the velocity is within 20 of zero, it
 * calls cancelFuture and sends 2000, which WheelHandler turns into a fling-style smoothScroll.
 */
package com.contrarywind.timer;

import android.os.Handler;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    // Sentinel value: the velocity has not been clamped from the initial one yet
    private float velocity = 2.14748365E9f;
    private final float initialVelocity;
    private final WheelView wheelView;

    public FlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public final void run() {
        if (this.velocity == 2.14748365E9f) {
            // First tick only: a start speed beyond 2000 in either direction is clamped to 2000
            // with its sign. For example, 5000 becomes 2000 and -3500 becomes -2000.
            this.velocity = Math.abs(this.initialVelocity) > 2000.0f ? this.initialVelocity > 0.0f ? 2000.0f : -2000.0f : this.initialVelocity;
        }
        if ((double) Math.abs(this.velocity) >= 0.0 && (double) Math.abs(this.velocity) <= 20.0) {
            this.wheelView.cancelFuture();
            Handler handler = this.wheelView.getHandler();
            handler.sendEmptyMessage(2000);
            return;
        }
        // Truncation means speeds under 100 move nothing: 2000 moves 20 units and 150 moves 1. A
        // positive velocity lowers getTotalScrollY().
        int step = (int) (this.velocity / 100.0f);
        WheelView wheelView = this.wheelView;
        float scrollY = this.wheelView.getTotalScrollY();
        float delta = step;
        wheelView.setTotalScrollY(scrollY -= delta);
        if (!this.wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            float top = (float) (-this.wheelView.getInitPosition()) * itemHeight;
            float bottom = (float) (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
            double height = itemHeight;
            double ratio = 0.25;
            // Within a quarter of getItemHeight() of a bound, that bound moves to the value
            // getTotalScrollY() had before this step.
            if (((double)this.wheelView.getTotalScrollY()) - height * ratio < ((double)top)) {
                top = this.wheelView.getTotalScrollY() + delta;
            } else if (((double)this.wheelView.getTotalScrollY()) + height * ratio > ((double)bottom)) {
                bottom = this.wheelView.getTotalScrollY() + delta;
            }
            if ((double) this.wheelView.getTotalScrollY() <= (double) top) {
                // Hitting a bound snaps to it and sets a speed of 40 (-40 at the bottom). After
                // the decay, the next tick sees 20 and stops. Neither of these ticks moves
                // anything, since the step truncates to 0.
                this.velocity = 40.0f;
                this.wheelView.setTotalScrollY((float)(int) top);
            } else if ((double) this.wheelView.getTotalScrollY() >= (double) bottom) {
                this.wheelView.setTotalScrollY((float)(int) bottom);
                this.velocity = -40.0f;
            }
        }
        this.velocity = this.velocity < 0.0f ? this.velocity + 20.0f : this.velocity - 20.0f;
        Handler handler = this.wheelView.getHandler();
        handler.sendEmptyMessage(1000);
    }
}
