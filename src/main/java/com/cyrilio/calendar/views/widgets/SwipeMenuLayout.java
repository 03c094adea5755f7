/*
 * Lays out a row whose first child is the content and whose later children form a menu, then
 * reveals the menu by scrolling the whole layout horizontally under a drag. dispatchTouchEvent
 * tracks the finger and its velocity and clamps the scroll to 0..menuWidth, or to -menuWidth..0
 * when the menu sits left of the content. On release it opens or closes the menu with a 300 ms
 * animation, and onInterceptTouchEvent takes the gesture from the children once it becomes a
 * swipe. Two static fields are shared by all instances: one refuses a second simultaneous gesture,
 * the other remembers the open menu so a touch on another row closes it.
 */
package com.cyrilio.calendar.views.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.cyrilio.calendar.R;

/**
 * {@link ViewGroup} whose first child is the content and whose other children form a menu
 * that is revealed by a horizontal swipe.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * When false, both touch overrides fall straight through to the ViewGroup defaults.
     */
    private boolean swipeEnabled;
    /**
     * True lays the menu right of the content and reveals it with a positive scrollX as the finger
     * drags left; false lays it left of the content and uses a negative scrollX.
     */
    private boolean swipeFromLeft;
    /**
     * If a touch lands here while another instance's menu is open, that menu closes, and this flag
     * decides whether the rest of the gesture is locked instead of swiping.
     */
    private boolean closeOnOtherSwipe;

    private int touchSlop;
    private int maxFlingVelocity;
    /**
     * 40% of menuWidth; a slow release scrolled past this distance opens the menu, e.g. 240 px of
     * menu gives 96.
     */
    private int swipeThreshold;
    /**
     * Pointer id taken at ACTION_DOWN; its x velocity decides a fling on release.
     */
    private int activePointerId;
    /**
     * Sum of the measured widths of the visible children after the first, which is also the scroll
     * limit.
     */
    private int menuWidth;
    private int maxChildHeight;

    /**
     * Set on release when the finger ended more than touchSlop from its down point;
     * dispatchTouchEvent sets it before super runs, so onInterceptTouchEvent already sees it on
     * the same ACTION_UP.
     */
    private boolean moved;
    /**
     * True for a gesture that began while another menu was open and closeOnOtherSwipe is set;
     * moves don't scroll, release skips the open/close decision, and intercept claims the events.
     */
    private boolean swipeLocked;
    /**
     * Stays true until a single MOVE step exceeds touchSlop; per step, not total travel.
     */
    private boolean isTap = true;

    /**
     * Raw position of the previous event; each MOVE scrolls by the distance from it.
     */
    private final PointF lastTouch = new PointF();
    /**
     * Raw position at ACTION_DOWN, used to measure the whole gesture's travel against touchSlop.
     */
    private final PointF downTouch = new PointF();
    /**
     * First child, recorded during measure; its long click is disabled while the menu is open.
     */
    private View contentView;
    private VelocityTracker velocityTracker;
    private ValueAnimator openAnimator;
    private ValueAnimator closeAnimator;

    // shared by all instances so that only one of them handles a touch gesture at a time
    private static boolean touchInProgress;

    /**
     * Set by openMenu and cleared by any closeMenu call.
     */
    private static SwipeMenuLayout openMenu;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Clickable views consume ACTION_DOWN, so the MOVE and UP events of the gesture keep
        // arriving at this layout and its children.
        setClickable(true);

        menuWidth = 0;
        maxChildHeight = 0;
        int childCount = getChildCount();
        // Only a height that isn't EXACTLY can leave a MATCH_PARENT child measured against a
        // different height than the final one, so only then is the second pass needed.
        boolean isHeightNotExactly = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        boolean matchParentChildrenExist = false;
        int measuredWidth = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setClickable(true);

            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());

                if (isHeightNotExactly && params.height == LayoutParams.MATCH_PARENT) {
                    matchParentChildrenExist = true;
                }

                // The first child alone sets this layout's width; the rest only add to menuWidth,
                // because they stay outside the visible area until scrolled in.
                if (i > 0) {
                    menuWidth += child.getMeasuredWidth();
                } else {
                    contentView = child;
                    measuredWidth = child.getMeasuredWidth();
                }
            }
        }

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // The menu never widens the layout: width is the content width plus padding, height is the
        // tallest child plus padding.
        setMeasuredDimension(measuredWidth + horizontalPadding,
                maxChildHeight + verticalPadding);
        // Integer math truncates, e.g. menuWidth 127 gives 508 / 10 = 50.
        swipeThreshold = menuWidth * 4 / 10;

        if (matchParentChildrenExist) {
            // Must run after setMeasuredDimension, because it reads getMeasuredHeight as the exact
            // height for those children.
            remeasureMatchParentChildren(childCount, widthMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // left walks right from the left padding, placing the content and, with swipeFromLeft,
        // each menu item after it; right walks left from that same point, placing menu items
        // before the content at negative x. E.g. with swipeFromLeft false, items 80 and 60 wide
        // land at -80..0 and -140..-80.
        int childCount = getChildCount();
        int left = getPaddingLeft();
        int right = getPaddingLeft();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                if (i == 0 || swipeFromLeft) {
                    child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                            getPaddingTop() + child.getMeasuredHeight());
                    left += child.getMeasuredWidth();
                } else {
                    child.layout(right - child.getMeasuredWidth(), getPaddingTop(),
                            right, getPaddingTop() + child.getMeasuredHeight());
                    right -= child.getMeasuredWidth();
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The test is horizontal travel from the down point, not from the previous
                    // event.
                    if (Math.abs(event.getRawX() - downTouch.x) > touchSlop) {
                        // so that underlying touch events aren't affected any longer
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (swipeFromLeft) {
                        // swiped to the left
                        if (getScrollX() > touchSlop && event.getX() < getWidth() - getScrollX()) {
                            if (isTap) {
                                closeMenu();
                            }

                            return true;
                        }
                    } else {
                        // swiped to the right
                        if (-getScrollX() > touchSlop && event.getX() > -getScrollX()) {
                            if (isTap) {
                                closeMenu();
                            }

                            return true;
                        }
                    }

                    // A gesture that travelled past touchSlop keeps its release from reaching the
                    // children as a click.
                    if (moved) {
                        return true;
                    }
                    break;
            }

            // A locked gesture belongs to this layout, so none of it reaches the children.
            if (swipeLocked) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            // Every event, including the DOWN, is fed to the tracker before it is dispatched.
            trackVelocity(event);
            VelocityTracker tracker = velocityTracker;
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The per-gesture flags reset on each DOWN, even when the gesture is then
                    // refused.
                    moved = false;
                    isTap = true;
                    swipeLocked = false;

                    // Another instance is mid-gesture; returning false on DOWN means no later
                    // events of this gesture are delivered here.
                    if (touchInProgress) {
                        return false;
                    }

                    touchInProgress = true;
                    lastTouch.set(event.getRawX(), event.getRawY());
                    downTouch.set(event.getRawX(), event.getRawY());

                    // When any menu is open, another row's menu is closed and this gesture may be
                    // locked; in both cases the parent is told not to intercept, so a scrolling
                    // list can't take the gesture.
                    if (openMenu != null) {
                        if (openMenu != this) {
                            openMenu.closeMenu();
                            swipeLocked = closeOnOtherSwipe;
                        }
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (swipeLocked) {
                        break;
                    }

                    float targetX = event.getRawX();
                    // dx is positive when the finger moves left, and scrollBy then raises scrollX,
                    // so the content follows the finger.
                    float dx = lastTouch.x - targetX;

                    // Once this step moves more than 10 px, or the layout is already scrolled more
                    // than 10 px, the parent stops intercepting and a vertical list can't take
                    // over mid-swipe.
                    if (Math.abs(dx) > 10 || Math.abs(getScrollX()) > 10) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    if (Math.abs(dx) > touchSlop) {
                        isTap = false;
                    }
                    scrollBy((int) dx, 0);

                    // Clamps scrollX to 0..menuWidth, or to -menuWidth..0 for a left-side menu;
                    // e.g. a drag to 260 with menuWidth 240 is set back to 240.
                    if (swipeFromLeft) {
                        if (getScrollX() < 0) {
                            scrollTo(0, 0);
                        }

                        if (getScrollX() > menuWidth) {
                            scrollTo(menuWidth, 0);
                        }
                    } else {
                        if (getScrollX() < -menuWidth) {
                            scrollTo(-menuWidth, 0);
                        }

                        if (getScrollX() > 0) {
                            scrollTo(0, 0);
                        }
                    }

                    lastTouch.set(event.getRawX(), event.getRawY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Unlike isTap, this compares total travel from the down point.
                    if (Math.abs(event.getRawX() - downTouch.x) > touchSlop) {
                        moved = true;
                    }

                    if (!swipeLocked) {
                        // Units of 1000 give pixels per second, capped at the system maximum fling
                        // velocity.
                        tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        float velocityX = tracker.getXVelocity(activePointerId);
                        boolean open;

                        // Above 1000 px/s the direction alone decides: a leftward fling opens a
                        // right-side menu and closes a left-side one, and a rightward fling does
                        // the reverse. Slower releases compare the distance with swipeThreshold,
                        // e.g. 100 px scrolled against 96 opens.
                        if (Math.abs(velocityX) > 1000) {
                            // fast swipe
                            if (velocityX < -1000) {
                                open = swipeFromLeft;
                            } else {
                                open = !swipeFromLeft;
                            }
                        } else {
                            open = Math.abs(getScrollX()) > swipeThreshold;
                        }

                        if (open) {
                            openMenu();
                        } else {
                            closeMenu();
                        }
                    }

                    // Recycled on every release or cancel, locked gestures included; trackVelocity
                    // obtains a new tracker on the next event.
                    recycleVelocityTracker();

                    // Releases the shared lock so any instance can accept the next DOWN.
                    touchInProgress = false;
                    break;
            }
        }

        // Normal dispatch still runs after the bookkeeping above, so onInterceptTouchEvent and the
        // children see every event.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        // A long press on a row scrolled more than touchSlop is dropped.
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }

        return super.performLongClick();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // onMeasure and remeasureMatchParentChildren cast every child's params to
        // MarginLayoutParams, so children need that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the static openMenu so other instances stop treating this detached view as the
        // open one.
        if (this == openMenu) {
            openMenu.closeMenu();
            openMenu = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Re-measures the children with MATCH_PARENT height to the measured height of this layout
     */
    private void remeasureMatchParentChildren(int childCount, int widthMeasureSpec) {
        // getChildMeasureSpec subtracts padding and margins from this exact height, so each such
        // child ends up as tall as the tallest child.
        int menuHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                MeasureSpec.EXACTLY);

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            if (params.height == LayoutParams.MATCH_PARENT) {
                int oldWidth = params.width;
                // The width is pinned to the already measured width for this one call and restored
                // after, so only the height changes.
                params.width = child.getMeasuredWidth();
                measureChildWithMargins(child, widthMeasureSpec, 0, menuHeightMeasureSpec, 0);
                params.width = oldWidth;
            }
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Both values are scaled for the screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        // Defaults hold when the XML omits an attribute, because the loop below visits only
        // attributes that were actually set.
        swipeEnabled = true;
        closeOnOtherSwipe = true;
        swipeFromLeft = true;

        final TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.aw,
                defStyle, 0);
        int index = arr.getIndexCount();

        for (int i = 0; i < index; i++) {
            int attr = arr.getIndex(i);

            if (attr == 2) {
                swipeEnabled = arr.getBoolean(attr, true);
            } else if (attr == 0) {
                closeOnOtherSwipe = arr.getBoolean(attr, true);
            } else if (attr == 1) {
                swipeFromLeft = arr.getBoolean(attr, true);
            }
        }
        arr.recycle();
    }

    private void trackVelocity(MotionEvent event) {
        // Created lazily, so each gesture after a recycle starts with an empty tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void cancelAnimators() {
        // Stops whichever slide is running, so two animators never write scrollX at once.
        if (closeAnimator != null && closeAnimator.isRunning()) {
            closeAnimator.cancel();
        }

        if (openAnimator != null && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Opens menu with a slide animation
     */
    @SuppressWarnings("unused")
    public void openMenu() {
        // This instance becomes the static open menu at once, while the open field turns true only
        // when the animation ends.
        openMenu = this;

        if (contentView != null) {
            contentView.setLongClickable(false);
        }

        cancelAnimators();
        // Animates from wherever the drag left scrollX to the full menu width, which is negative
        // for a left-side menu.
        openAnimator = ValueAnimator.ofInt(getScrollX(), swipeFromLeft ? menuWidth : -menuWidth);
        openAnimator.addUpdateListener(new OpenAnimatorUpdateListener(this));
        openAnimator.setInterpolator(new OvershootInterpolator());
        openAnimator.addListener(new OpenAnimatorListener(this));
        openAnimator.setDuration(300).start();
    }

    /**
     * Closes menu with a slide animation
     */
    @SuppressWarnings("unused")
    public void closeMenu() {
        openMenu = null;

        if (contentView != null) {
            contentView.setLongClickable(true);
        }

        cancelAnimators();
        // Returns to scrollX 0 from any offset, including partway through an open, speeding up
        // toward the end.
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new CloseAnimatorUpdateListener(this));
        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new CloseAnimatorListener(this));
        closeAnimator.setDuration(300).start();
    }

    /**
     * States of current menu: Open or Closed
     *
     * @return true if menu is currently open in any direction
     */
    @SuppressWarnings("unused")
    public boolean isOpen() {
        // Reflects the last finished animation, not the drag: a menu dragged open by hand reads
        // false until the open animation ends.
        return open;
    }

    /**
     * Set by the open and close animator listeners when their animations end; starts false.
     */
    boolean open;

}
