/*
 * A Handler on the thread that built the view reposts scrollTask every INTERVAL milliseconds while
 * auto-scroll is on. When stopScrollWhenTouch is set, a touch pauses the timer and the release
 * restarts it. Detaching from the window stops the timer, and reattaching restarts it if
 * auto-scroll was still on.
 */
package com.lanretor.krcargo.Utils.ViewPager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that turns to the next page every few seconds once startAutoScroll() is called.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay in milliseconds, used both before the first turn and between later turns.
     */
    private static final int INTERVAL = 3000;

    private final Handler handler = new Handler();
    private boolean autoScroll = false;
    private boolean cycle = false;
    private boolean stopScrollWhenTouch = false;
    private boolean stoppedByTouch = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int next = getCurrentItem() + 1;
            // Example with four pages: from page 2, next is 3 and the pager moves. From page 3,
            // next is 4, which wraps to page 0 only when cycling is on and there is more than one
            // page.
            if (next < count) {
                setCurrentItem(next, true);
            } else if (cycle && count > 1) {
                setCurrentItem(0, true);
            } else {
                // Last page and no cycling: nothing left to turn to.
                autoScroll = false;
                return;
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing any pending task first keeps repeated calls from queuing two timers, which
        // would turn pages twice as often.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, INTERVAL);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // autoScroll stays true during a touch pause. stoppedByTouch alone marks that the
            // release must restart the timer, which then waits a full interval.
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                handler.removeCallbacks(scrollTask);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        // The event always reaches ViewPager, so swiping still works while the timer is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll && !stoppedByTouch) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer must not keep a view that left the screen turning pages.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
