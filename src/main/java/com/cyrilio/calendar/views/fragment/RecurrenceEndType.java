/*
 * Chooses whether repetition stops at an end time or never stops.
 */
package com.cyrilio.calendar.views.fragment;

  public enum RecurrenceEndType {
    /**
     * 按结束时间停止重复日程
     * */
    RECURRENCE_STOP,

    /**
     * 永远重复日程
     * */
    NEVER_STOP;
  }
