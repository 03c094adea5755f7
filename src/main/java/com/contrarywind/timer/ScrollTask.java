/*
 * Timer task that eases a WheelView through a remaining offset. Each tick applies a tenth of what
 * is left (at least one unit in its direction), subtracts it and sends 1000 to redraw. It ends
 * when at most 1 unit remains, or when a non-looping wheel reaches a bound. It then calls
 * cancelFuture and sends 3000, which WheelHandler turns into onItemSelected.
 */
package com.contrarywind.timer;

import android.os.Handler;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class ScrollTask extends TimerTask {
    private final WheelView wheelView;
    // Sentinel value: the remaining offset has not been taken from velocity yet
    private int initialVelocity = Integer.MAX_VALUE;
    private int velocity;
    private int step = 0;

    public ScrollTask(WheelView wheelView, int velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
    }

    @Override
    public final void run() {
        if (this.initialVelocity == Integer.MAX_VALUE) {
            this.initialVelocity = this.velocity;
        }
        // The step is recomputed each tick from the remainder: 25 gives 2 and 17 gives 1. A
        // remainder of 9 truncates to 0 and is raised to 1 (-1 for negative remainders).
        this.step = (int) ((float) this.initialVelocity * 0.1f);
        if (this.step == 0) {
            if (this.initialVelocity < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        // This check comes before the move, so a remainder of 1 or -1 ends the task without
        // applying it.
        if (Math.abs(this.initialVelocity) <= 1) {
            this.wheelView.cancelFuture();
            Handler handler = this.wheelView.getHandler();
            handler.sendEmptyMessage(3000);
            return;
        }
        WheelView wheelView = this.wheelView;
        float scrollY = this.wheelView.getTotalScrollY();
        int delta = this.step;
        wheelView.setTotalScrollY(scrollY + delta);
        // When isLoop() is true, no bounds are checked.
        if (this.wheelView.isLoop()) {
            Handler handler = this.wheelView.getHandler();
            handler.sendEmptyMessage(1000);
            this.initialVelocity -= this.step;
            return;
        }
        float itemHeight = this.wheelView.getItemHeight();
        float top = (float) (-this.wheelView.getInitPosition()) * itemHeight;
        float bottom = (float) (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
        // Strictly between the bounds: redraw and continue. E.g. getItemHeight()=50,
        // getInitPosition()=2, getItemsCount()=10 gives bounds -100 and 350.
        if (!((double) this.wheelView.getTotalScrollY() <= (double) top || (double) this.wheelView.getTotalScrollY() >= (double) bottom)) {
            Handler handler = this.wheelView.getHandler();
            handler.sendEmptyMessage(1000);
            this.initialVelocity -= this.step;
            return;
        }
        WheelView view = this.wheelView;
        float currentY = this.wheelView.getTotalScrollY();
        int back = this.step;
        // The step that reached or crossed a bound is taken back before stopping. This leaves
        // getTotalScrollY() where it was at the start of this tick.
        view.setTotalScrollY(currentY - back);
        this.wheelView.cancelFuture();
        Handler handler = this.wheelView.getHandler();
        handler.sendEmptyMessage(3000);
    }
}
