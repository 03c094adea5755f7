/*
 * Handler that turns the timer tasks' message codes into WheelView actions: 1000 redraws, 2000
 * starts a fling-style smoothScroll, and 3000 calls onItemSelected. Any other code is ignored.
 */
package com.contrarywind.timer;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    private final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        // The no-argument Handler constructor binds to the current thread's Looper, so this must
        // be built on a thread that has one.
        super();
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000: {
                this.wheelView.invalidate();
                break;
            }
            case 2000: {
                this.wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            }
            case 3000: {
                this.wheelView.onItemSelected();
            }
        }
    }
}
