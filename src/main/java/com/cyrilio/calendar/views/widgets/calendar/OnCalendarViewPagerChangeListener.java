package com.cyrilio.calendar.views.widgets.calendar;

import android.support.v4.view.ViewPager;

/**
 * 日历控件左右滑动监听器
 */
public interface OnCalendarViewPagerChangeListener extends ViewPager.OnPageChangeListener {

}
