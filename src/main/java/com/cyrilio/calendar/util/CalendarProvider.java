/*
 * Wraps the Android CalendarContract provider to insert, update and delete events with their
 * reminders, to create a local calendar, and to query event instances by local day. Writes go to
 * the calendar found by getCalendarId, which takes the first calendar row, so insertEvent returns
 * -1 until some calendar exists; createLocalCalendar can add one. The query methods first check
 * READ_CALENDAR through hasCalendarPermission and return empty results without it. parseRRule
 * turns a recurrence-rule string into an RRuleEntity via parseParams, and describeRRule renders
 * that entity as Chinese text anchored to a given date.
 */
package com.cyrilio.calendar.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;

import com.cyrilio.calendar.entity.CalendarInstance;
import com.cyrilio.calendar.entity.RRuleEntity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 读取系统日历、添加新日历、编辑日历、删除日历
 */
@SuppressWarnings({"unused", "MagicConstant", "ConstantConditions"})
public final class CalendarProvider {

    // Single shared instance; the class keeps no fields, so every caller can use this one object.
    public static final CalendarProvider instance = new CalendarProvider();

    private CalendarProvider() {
    }

    /**
     * 解析 rrule 规则
     *
     * @param rRule 有效的 rrule 字符串，为空时返回 null
     */
    @Nullable
    private HashMap<String, String> parseParams(@NotNull String rRule) {
        // Stays null for an empty rule, and parseRRule treats a null map as no rule and returns
        // null.
        HashMap<String, String> params = null;

        if (rRule.length() != 0) {
            if (rRule.contains(";")) {
                params = new HashMap<>();
                // For example "FREQ=WEEKLY;BYDAY=MO,WE" splits into "FREQ=WEEKLY" and
                // "BYDAY=MO,WE", giving FREQ→WEEKLY and BYDAY→MO,WE; a repeated key keeps its last
                // value because put overwrites.
                List<String> r = StringsKt.split(rRule, new String[]{";"}, false, 0);
                for (String i : r) {
                    // Each part is split on "=", with piece 0 as the key and piece 1 as the value;
                    // any text after a second "=" is not kept.
                    params.put(StringsKt.split(i, new String[]{"="}, false, 0).get(0),
                            StringsKt.split(i, new String[]{"="}, false, 0).get(1));
                }
            } else {
                // A rule with a single key, such as "FREQ=DAILY", becomes a one-entry map.
                params = MapsKt.hashMapOf(new Pair<>(StringsKt.split(rRule, new String[]{"="}, false, 0).get(0),
                        StringsKt.split(rRule, new String[]{"="}, false, 0).get(1)));
            }
        }

        return params;
    }

    @SuppressWarnings({"ConstantConditions", "NestedAssignment", "DuplicatedCode"})
    public final int getCalendarId(@NotNull Context context) {
        // Returned as -1 when the query gives a null cursor or no rows; insertEvent treats any
        // negative id as no calendar.
        int calId = -1;
        final Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;

        // Queries every calendar with no selection or sort order, so which row comes first is up
        // to the provider.
        final Cursor calendarsCursor = context.getContentResolver().query(calendarUri, null, null, null, null, null);
        if (calendarsCursor != null) {
            try {
                if (calendarsCursor.getCount() > 0) {
                    calendarsCursor.moveToFirst();
                    // Only the first row's _ID is read, even when several calendars exist.
                    calId = calendarsCursor.getInt(calendarsCursor.getColumnIndex(CalendarContract.Calendars._ID));
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the column throws.
                calendarsCursor.close();
            }
        }

        return calId;
    }

    public final long insertEvent(
            @NotNull Context context, @NotNull String title,
            @NotNull String desc, long startTime,
            @NotNull String location, @NotNull ArrayList<Long> remindGaps,
            boolean hasAlarm, @NotNull String recurrenceRule) {
        // Events always go to the first calendar row; when none exists, nothing is written and -1
        // is returned.
        final int calendarId = getCalendarId(context);
        if (calendarId < 0) {
            return -1L;
        }

        // 事件信息
        ContentValues eventValues = new ContentValues();
        // 所属日历 Id
        eventValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // 事件开始时间
        eventValues.put(CalendarContract.Events.DTSTART, startTime);
        eventValues.put(CalendarContract.Events.TITLE, title);
        eventValues.put(CalendarContract.Events.DESCRIPTION, desc);
        eventValues.put(CalendarContract.Events.EVENT_LOCATION, location);
        eventValues.put(CalendarContract.EventsEntity.HAS_ALARM, hasAlarm ? 1 : 0);
        // The event zone is the device default, so the UTC millis in DTSTART are shown in local
        // time by calendar apps.
        final TimeZone timeZone = TimeZone.getDefault();
        eventValues.put(CalendarContract.EventsEntity.EVENT_TIMEZONE, timeZone.getID());
        eventValues.put(CalendarContract.EventsEntity.HAS_ATTENDEE_DATA, true);
        // 事件 rrule 规则字符串，为空时为非重复事件
        if (recurrenceRule.length() > 0) {
            eventValues.put(CalendarContract.Events.RRULE, recurrenceRule);
        }
        // Every event gets a fixed one-hour length, 3600 seconds in duration form, whether or not
        // it recurs.
        eventValues.put(CalendarContract.EventsEntity.DURATION, "P3600S");

        ContentResolver cr = context.getContentResolver();
        // 向系统日历数据库中插入事件
        Uri newEvent = cr.insert(CalendarContract.Events.CONTENT_URI, eventValues);
        // The new event id is taken from the last path segment of the URI returned by insert.
        long eventId = ContentUris.parseId(newEvent);

        // 新增事件提醒
        if (hasAlarm && !remindGaps.isEmpty()) {
            // Each gap is the number of minutes before the start; for example [10, 60] adds two
            // alert reminders, at 10 and at 60 minutes before.
            for (long gap : remindGaps) {
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Reminders.EVENT_ID, eventId);
                values.put(CalendarContract.Reminders.MINUTES, gap);
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                Uri uri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);

                // 提醒写入失败时返回 -1
                if (uri == null) {
                    // Stops at the first reminder insert that returns null; the event and any
                    // earlier reminders stay written.
                    return -1L;
                }
            }
        }

        return eventId;
    }

    // Writes only the fields that carry a value: an empty title, desc or location and an otherTime
    // of 0 or less leave those columns unchanged. HAS_ALARM and RRULE are written on every call,
    // so an empty recurrenceRule replaces the stored rule with an empty string.
    public final void updateEvent(
            @NotNull Context context, long eventId,
            @NotNull String title, @NotNull String desc,
            long otherTime, @NotNull String location,
            @NotNull ArrayList<Long> remindGaps, boolean hasAlarm,
            @NotNull String recurrenceRule) {
        ContentValues values = new ContentValues();
        // Stored here as the string "1" or "0", where insertEvent stores the int 1 or 0.
        values.put(CalendarContract.EventsEntity.HAS_ALARM, hasAlarm ? "1" : "0");

        if (title.length() > 0) {
            values.put(CalendarContract.Events.TITLE, title);
        }
        if (desc.length() > 0) {
            values.put(CalendarContract.Events.DESCRIPTION, desc);
        }
        // otherTime is the new start in epoch millis.
        if (otherTime > 0) {
            values.put(CalendarContract.Events.DTSTART, otherTime);
        }
        if (location.length() > 0) {
            values.put(CalendarContract.Events.EVENT_LOCATION, location);
        }
        // Written even when empty, unlike insertEvent, which leaves RRULE out for an empty rule.
        values.put(CalendarContract.Events.RRULE, recurrenceRule);

        Uri eUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        // The event id in the URI selects the row, so no selection is passed.
        context.getContentResolver().update(eUri, values, null, null);

        // 更新提醒事件
        Uri rUri = CalendarContract.Reminders.CONTENT_URI;
        // All reminders of the event are deleted and then rebuilt from remindGaps, so the stored
        // set ends up equal to the list; with hasAlarm false or an empty list the event is left
        // with no reminders. The insert results below are not checked, unlike in insertEvent.
        context.getContentResolver().delete(rUri, "event_id=?", new String[]{String.valueOf(eventId)});

        if (hasAlarm && !remindGaps.isEmpty()) {
            for (long gap : remindGaps) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminderValues.put(CalendarContract.Reminders.MINUTES, gap);
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                context.getContentResolver().insert(rUri, reminderValues);
            }
        }
    }

    // Returns true only when the provider reports at least one deleted row, so an unknown id gives
    // false.
    public final boolean deleteEvent(@NotNull Context context, long eventId) {
        Uri eUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        int rows = context.getContentResolver().delete(eUri, null, null);
        return rows > 0;
    }

    public final boolean createLocalCalendar(@NotNull Context context, @NotNull String display) {
        // The same account string is used for ACCOUNT_NAME, OWNER_ACCOUNT and the URI query
        // parameter below, and the sync-adapter insert needs these to agree.
        final String account = display + "@google.com";
        final ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, display);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, display);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        // ARGB int with full alpha and only the blue channel set.
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xff0000ff);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // This calendar's zone is a fixed zone id, not the device default that insertEvent uses
        // for events.
        final TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, account);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        // Adding to Calendars is done as a sync adapter: CALLER_IS_SYNCADAPTER set to true plus
        // the matching account name and local account type as query parameters.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);

        // Success needs a non-null URI with a non-negative id and getCalendarId then returning an
        // id above 0; that check reads the first calendar row, which need not be the calendar just
        // added.
        return result != null && ContentUris.parseId(result) >= 0 && getCalendarId(context) > 0;
    }

    /**
     * 查询从指定日期起的若干天中，哪些日期有事件
     *
     * @param days 日期个数
     */
    @SuppressWarnings({"DuplicatedCode", "UseCompatLoadingForDrawables"})
    public final boolean[] getEventDays(@NotNull Context context, int year, int month, int start, int days) {
        // Slot i stands for local day start+i, and every slot begins as false.
        final boolean[] booleans = new boolean[days];
        for (int i = 0; i < days; i++) {
            booleans[i] = false;
        }

        // Day bounds are built in the device's zone, so each slot is a local calendar day. Instance
        // BEGIN values are UTC millis and are compared against these bounds.
        final DateTime s = new DateTime(year, month, start, 0, 0, 0, 0, DateTimeZone.forTimeZone(TimeZone.getDefault()));
        // The queried window runs to the end of day start+days. For example, start 1 with days 3
        // queries from the 1st 00:00 to the 4th 23:59:59.999 local time.
        final DateTime e = s.plusDays(days)
                .withTime(23, 59, 59, 999);
        // Without read calendar permission nothing is queried, and every slot stays false.
        if (hasCalendarPermission(context)) {
            // The instances/when URI takes begin and end millis as two path segments and returns
            // expanded instances in that range, with each occurrence of a recurring event as its
            // own row.
            final Uri INSTANCE_URI = Uri.parse("content://com.android.calendar/instances/when");
            final Uri.Builder builder = INSTANCE_URI.buildUpon();
            ContentUris.appendId(builder, s.getMillis());
            ContentUris.appendId(builder, e.getMillis());
            // Only BEGIN is fetched, since only start times are tested.
            final Cursor c = context.getContentResolver().query(builder.build(), new String[]{CalendarContract.Instances.BEGIN}, null, null, null);
            if (c != null) {
                try {
                    while (c.moveToNext()) {
                        final long begin = c.getLong(c.getColumnIndex(CalendarContract.Instances.BEGIN));
                        // Each instance is checked against every day slot. For example, with start
                        // 1 and days 3, an instance beginning at 09:00 local on the 2nd sets slot
                        // 1. One beginning on the window's last day, the 4th, matches no slot and
                        // is ignored.
                        for (int i = 0; i < days; i++) {
                            final DateTime day = s.plusDays(i);
                            final long date1 = day.getMillis();
                            final long date2 = day.withTime(23, 59, 59, 999).getMillis();
                            if ((date1 <= begin) && (date2 >= begin)) {
                                booleans[i] = true;
                            }
                        }
                    }
                } finally {
                    c.close();
                }
            }
        }
        return booleans;
    }

    /**
     * 查询日历中所有未删除事件的 Id
     */
    public final ArrayList<Long> getEventIds(@NotNull Context context) {
        // Stays empty without permission or when the query returns a null cursor.
        final ArrayList<Long> list = new ArrayList<>();
        if (hasCalendarPermission(context)) {
            final Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{CalendarContract.Events._ID, CalendarContract.Events.DELETED}, null, null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // Rows marked deleted but still present in the table have a non-zero
                        // DELETED value and are skipped.
                        final int delete = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.DELETED));
                        if (delete == 0) {
                            list.add(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID)));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        return list;
    }

    private boolean hasCalendarPermission(@NotNull Context context) {
        // Only READ_CALENDAR is checked; WRITE_CALENDAR is not tested here.
        final boolean readCal = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;

        // Queries need the read calendar permission; the write permission alone is not enough.
        return readCal;
    }

    /**
     * 根据 (year, month, day) 读取该日期存在的事件
     */
    @SuppressWarnings("UseCompatLoadingForDrawables")
    public final ArrayList<CalendarInstance> getInstances(@NotNull Context context, int year, int month, int day) {
        final ArrayList<CalendarInstance> list = new ArrayList<>();
        // The day's window runs from 00:00 to 23:59:59.999 in the device zone; month is 1 to 12,
        // as Joda-Time counts it.
        final DateTime start = new DateTime(year, month, day, 0, 0, 0, 0, DateTimeZone.forTimeZone(TimeZone.getDefault()));
        final DateTime endDate = start.withTime(23, 59, 59, 999);
        if (hasCalendarPermission(context)) {
            final Uri INSTANCE_URI = Uri.parse("content://com.android.calendar/instances/when");
            final Uri.Builder builder = INSTANCE_URI.buildUpon();
            ContentUris.appendId(builder, start.getMillis());
            ContentUris.appendId(builder, endDate.getMillis());

            // ALL_DAY is fetched but never read below.
            final Cursor c = context.getContentResolver().query(builder.build(), new String[]{
                    CalendarContract.Instances.EVENT_ID,
                    CalendarContract.Instances.BEGIN,
                    CalendarContract.Instances.TITLE,
                    CalendarContract.Instances.ALL_DAY
            }, null, null, null);

            if (c != null) {
                try {
                    while (c.moveToNext()) {
                        // 事件 Id
                        final long event_id = c.getLong(c.getColumnIndex(CalendarContract.Instances.EVENT_ID));
                        // 事件标题
                        final String title = c.getString(c.getColumnIndex(CalendarContract.Instances.TITLE));
                        // 事件开始时间
                        final long begin = c.getLong(c.getColumnIndex(CalendarContract.Instances.BEGIN));

                        // Only instances whose BEGIN falls inside this local day are kept. One that
                        // started on an earlier day and runs into this day is left out.
                        if ((start.getMillis() <= begin) && (endDate.getMillis() >= begin)) {
                            // Each kept row becomes a CalendarInstance of event id, title and
                            // start millis, so several occurrences of one recurring event on this
                            // day give several entries.
                            list.add(new CalendarInstance(event_id, title, begin));
                        }
                    }
                } finally {
                    c.close();
                }
            }
        }
        return list;
    }

    /**
     * 根据 rrule 判断事件重复规则
     */
    @Nullable
    public final RRuleEntity parseRRule(@NotNull String rRule) {
        Map<String, String> maps;
        RRuleEntity ruleEntity = null;

        // Only FREQ, INTERVAL, BYMONTHDAY, BYDAY, COUNT and UNTIL are read, and other keys are
        // ignored. A missing key leaves its default: freqType -1, interval 0, empty lists, count
        // 0, until "".
        if ((maps = parseParams(rRule)) != null) {
            //  0: 年    1: 月    2: 周    3: 日
            int freqType;

            if (maps.keySet().contains("FREQ")) {
                final String freq = maps.get("FREQ");
                // Maps FREQ to codes 0 to 3; any other value, such as HOURLY, gives -1, which
                // describeRRule renders as not repeating.
                switch (freq == null ? "" : freq) {
                    case "YEARLY":
                        freqType = 0;
                        break;
                    case "MONTHLY":
                        freqType = 1;
                        break;
                    case "WEEKLY":
                        freqType = 2;
                        break;
                    case "DAILY":
                        freqType = 3;
                        break;
                    default:
                        freqType = -1;
                        break;
                }
            } else {
                freqType = -1;
            }

            int interval = 0;
            if (maps.containsKey("INTERVAL")) {
                // Integer.parseInt throws NumberFormatException on a non-numeric value, and
                // nothing in this method catches it; the same holds for BYMONTHDAY and COUNT.
                interval = Integer.parseInt(maps.get("INTERVAL"));
            }

            // 按月提醒时有值
            ArrayList<Integer> byMonthDay = new ArrayList<>();
            if (maps.containsKey("BYMONTHDAY")) {
                String day = maps.get("BYMONTHDAY");
                if (day.contains(",")) {
                    // For example "1,15" yields [1, 15].
                    for (String s : StringsKt.split(day, new String[]{","}, false, 0)) {
                        byMonthDay.add(Integer.parseInt(s));
                    }
                } else {
                    byMonthDay.add(Integer.parseInt(day));
                }
            }

            // 按周提醒时有值
            ArrayList<String> byWeekDay = new ArrayList<>();
            if (maps.containsKey("BYDAY")) {
                String day = maps.get("BYDAY");
                if (day.contains(",")) {
                    // Day codes are kept as raw strings, so "MO" stays "MO" and a form with a
                    // number prefix is stored unchanged.
                    for (String s : StringsKt.split(day, new String[]{","}, false, 0)) {
                        byWeekDay.add(s);
                    }
                } else {
                    byWeekDay.add(day);
                }
            }

            // 重复次数
            int count = 0;
            if (maps.containsKey("COUNT")) {
                String s = maps.get("COUNT");
                count = Integer.parseInt(s);
            }

            // 重复结束时间
            String until = "";
            if (maps.containsKey("UNTIL")) {
                // UNTIL is kept as the raw rule text, with no date parsing.
                until = maps.get("UNTIL");
            }

            ruleEntity = new RRuleEntity(
                    freqType, interval,
                    byMonthDay, byWeekDay,
                    count, until
            );
        }

        return ruleEntity;
    }

    /**
     * 将 rrule 转为重复规则的文字描述
     *
     * @param dateInMillis 需要显示提醒规则的日期
     */
    @NotNull
    public final String describeRRule(@NotNull String rRule, long dateInMillis) {
        // Yields an empty string when parseRRule returns null, that is, for an empty rule.
        final RRuleEntity ruleEntity = parseRRule(rRule);
        // Year, month and day are read in the device's zone, matching the local days used by the queries above.
        final DateTime dateTime = new DateTime(dateInMillis, DateTimeZone.forTimeZone(TimeZone.getDefault()));
        String describe = "";

        if (ruleEntity != null) {
            final int year = dateTime.getYear();
            final int month = dateTime.getMonthOfYear();
            final int day = dateTime.getDayOfMonth();
            final int interval = ruleEntity.getInterval();
            final ArrayList<Integer> byMonthDay = ruleEntity.getByMonthDay();
            final ArrayList<String> byWeekDay = ruleEntity.getByWeekDay();

            // Every described rule starts with the anchor date; for month 3 and day 8 the prefix
            // reads "自<year>年3月8日，".
            StringBuilder stringBuilder = new StringBuilder("自" + year + "年" + month + "月" + day + "日，");

            switch (ruleEntity.getFreqType()) {
                case 0:
                    // Yearly rules ignore interval and the BY lists and repeat on the anchor
                    // date's month and day.
                    stringBuilder.append("每年" + month + "月" + day + "日提醒");
                    break;
                case 1:
                    // A missing interval (0) prints "每月" and 2 prints "每2个月，"; 1 prints "每1个月，",
                    // unlike the weekly and daily cases.
                    stringBuilder.append((interval == 0) ? "每月" : ("每" + interval + "个月，"));
                    if (byMonthDay != null && !byMonthDay.isEmpty()) {
                        stringBuilder.append("第");
                        // Days are joined with "、" except after the last, so [1, 15] adds
                        // "第1、15天提醒".
                        for (int i = 0, byMonthDaySize = byMonthDay.size(); i < byMonthDaySize; i++) {
                            int num = byMonthDay.get(i);
                            stringBuilder.append(String.valueOf(num));
                            stringBuilder.append((i == byMonthDay.size() - 1) ? "" : "、");
                        }
                        stringBuilder.append("天提醒");
                    }
                    break;
                case 2:
                    // Interval 0 or 1 prints plain "每周", and 2 prints "每2周".
                    stringBuilder.append('每').append((interval <= 1) ? "" : String.valueOf(interval)).append('周');
                    if (byWeekDay != null && !byWeekDay.isEmpty()) {
                        for (int i = 0; i < byWeekDay.size(); i++) {
                            String weData = byWeekDay.get(i);

                            final String weekName;
                            // Codes other than MO, TU, WE, TH, FR and SU all fall to the default,
                            // so SA and any unknown code print 周六.
                            switch (weData) {
                                case "MO":
                                    weekName = "周一";
                                    break;
                                case "TU":
                                    weekName = "周二";
                                    break;
                                case "WE":
                                    weekName = "周三";
                                    break;
                                case "TH":
                                    weekName = "周四";
                                    break;
                                case "FR":
                                    weekName = "周五";
                                    break;
                                case "SU":
                                    weekName = "周日";
                                    break;
                                default:
                                    weekName = "周六";
                                    break;
                            }
                            stringBuilder.append(weekName).append((i == byWeekDay.size() - 1) ? "" : "、");
                        }
                        stringBuilder.append("提醒");
                    }

                    break;
                case 3:
                    // The daily case follows the same interval rule as weekly; interval 3 prints
                    // "每3天提醒".
                    stringBuilder.append('每').append((interval <= 1) ? "" : String.valueOf(interval)).append("天提醒");
                    break;
                case -1:
                    // Clearing drops the date prefix, so an unknown frequency gives just "不重复".
                    StringsKt.clear(stringBuilder);
                    stringBuilder.append("不重复");
                    break;
                default:
                    break;
            }

            // Trims leading and trailing whitespace from the built text.
            describe = StringsKt.trim(stringBuilder).toString();
        }

        return describe;
    }

}
