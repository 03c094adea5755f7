/*
 * Two-value enum marking whether an action may be done or not.
 */
package com.cyrilio.calendar.views.activity;

public enum ActionPermission {
    CAN_DO,
    NOT_DO
}
