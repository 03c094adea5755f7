// Stand-in for Android's calendar provider (authority com.android.calendar), a host part Robolectric lacks: the
// calendars, events and reminders tables in memory, and instances/when/<begin>/<end>, which expands the events that
// fall in that range. Recurrence rules go as far as the app writes them: FREQ=DAILY/WEEKLY/MONTHLY/YEARLY with
// INTERVAL, WKST, BYDAY, BYMONTHDAY, UNTIL and COUNT. Deleting an event deletes its reminders.
// Register it with Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY).
package com.cyrilio.calendar.stubs;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Adds no tables of its own beyond the three given to TableProviderStandIn. It only steers
 * instances/when/ URIs to its own expansion and cleans up orphan reminders after an event delete.
 * Every other query, insert and update is handled by the base table provider.
 */
public class CalendarProviderStandIn extends TableProviderStandIn {
    private static final String[] INSTANCE_COLUMNS = {"_id", "event_id", "begin", "end", "title", "allDay"};
    private static final String[] DAYS = {"MO", "TU", "WE", "TH", "FR", "SA", "SU"};

    public CalendarProviderStandIn() {
        String authority = CalendarContract.AUTHORITY;
        addTable(authority, "calendars", "Calendars", "name TEXT, calendar_displayName TEXT, account_name TEXT, account_type TEXT, "
                + "ownerAccount TEXT, visible INTEGER, calendar_color INTEGER, calendar_access_level INTEGER, sync_events INTEGER, "
                + "calendar_timezone TEXT, canOrganizerRespond INTEGER");
        addTable(authority, "events", "Events", "calendar_id INTEGER, title TEXT, description TEXT, eventLocation TEXT, "
                + "dtstart INTEGER, dtend INTEGER, duration TEXT, allDay INTEGER DEFAULT 0, rrule TEXT, eventTimezone TEXT, "
                + "hasAlarm INTEGER DEFAULT 0, hasAttendeeData INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0");
        addTable(authority, "reminders", "Reminders", "event_id INTEGER, minutes INTEGER, method INTEGER");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 4 && path.get(0).equals("instances") && path.get(1).equals("when")) {
            // Selection and sortOrder are not applied to instances queries. Rows come grouped per
            // event, in the events' dtstart order, rather than filtered and sorted as the real
            // provider would do it.
            return instances(Long.parseLong(path.get(2)), Long.parseLong(path.get(3)), projection);
        }
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rows = super.delete(uri, selection, selectionArgs);
        if (rows > 0 && uri.getPathSegments().get(0).equals("events")) {
            db.execSQL("DELETE FROM Reminders WHERE event_id NOT IN (SELECT _id FROM Events)");
        }
        return rows;
    }

    /** One row per occurrence that overlaps [begin, end]; other columns come from the event. */
    private Cursor instances(long begin, long end, String[] projection) {
        // With a null projection, only these six columns come back. The real Instances URI returns
        // all of its columns in that case.
        String[] names = projection != null ? projection : INSTANCE_COLUMNS;
        MatrixCursor out = new MatrixCursor(names);
        long id = 0;
        try (Cursor e = db.query("Events", null, "deleted=0", null, null, null, "dtstart")) {
            while (e.moveToNext()) {
                long start = e.getLong(e.getColumnIndex("dtstart"));
                int dtend = e.getColumnIndex("dtend");
                long length = !e.isNull(dtend) ? e.getLong(dtend) - start : durationMillis(e.getString(e.getColumnIndex("duration")));
                String tz = e.getString(e.getColumnIndex("eventTimezone"));
                ZoneId zone = tz == null ? ZoneOffset.UTC : ZoneId.of(tz);
                for (long b : occurrences(start, length, e.getString(e.getColumnIndex("rrule")), zone, begin, end)) {
                    Object[] row = new Object[names.length];
                    // _id counts up from 1 within each query, so it tells rows apart only inside
                    // one cursor. The real provider's Instances _id is the id of a stored instance
                    // row.
                    id++;
                    for (int i = 0; i < names.length; i++) {
                        row[i] = names[i].equals("_id") ? id : names[i].equals("event_id") ? e.getLong(e.getColumnIndex("_id"))
                                : names[i].equals("begin") ? b : names[i].equals("end") ? b + length : column(e, names[i]);
                    }
                    out.addRow(row);
                }
            }
        }
        return out;
    }

    private static Object column(Cursor e, String name) {
        int column = e.getColumnIndex(name);
        if (column < 0 || e.isNull(column)) {
            return null;
        }
        return e.getType(column) == Cursor.FIELD_TYPE_INTEGER ? (Object) e.getLong(column) : e.getString(column);
    }

    /** "P3600S", "PT1H", "P1D", "P1W" and the like. */
    private static long durationMillis(String duration) {
        long millis = 0;
        long number = 0;
        for (char ch : (duration == null ? "" : duration).toCharArray()) {
            if (Character.isDigit(ch)) {
                number = number * 10 + (ch - '0');
            } else {
                millis += number * (ch == 'W' ? 604800000L : ch == 'D' ? 86400000L : ch == 'H' ? 3600000L
                        : ch == 'M' ? 60000L : ch == 'S' ? 1000L : 0);
                number = 0;
            }
        }
        return millis;
    }

    /** The begin times of the occurrences that overlap [from, to], in order. */
    private static List<Long> occurrences(long dtstart, long length, String rrule, ZoneId zone, long from, long to) {
        List<Long> out = new ArrayList<>();
        Map<String, String> rule = new HashMap<>();
        for (String part : (rrule == null ? "" : rrule).split(";")) {
            if (part.contains("=")) {
                rule.put(part.substring(0, part.indexOf('=')), part.substring(part.indexOf('=') + 1));
            }
        }
        String freq = rule.getOrDefault("FREQ", "");
        int interval = Math.max(1, Integer.parseInt(rule.getOrDefault("INTERVAL", "1")));
        int count = rule.containsKey("COUNT") ? Integer.parseInt(rule.get("COUNT")) : Integer.MAX_VALUE;
        long until = rule.containsKey("UNTIL") ? untilMillis(rule.get("UNTIL"), zone) : Long.MAX_VALUE;
        ZonedDateTime start = Instant.ofEpochMilli(dtstart).atZone(zone);
        int taken = 0;
        for (int period = 0; period < 100000; period++) {
            for (ZonedDateTime c : candidates(freq, rule, start, period * interval)) {
                long t = c.toInstant().toEpochMilli();
                if (t < dtstart) {
                    continue;
                }
                if (t > until || taken >= count || t > to) {
                    return out;
                }
                taken++;
                if (t + length >= from) {
                    out.add(t);
                }
            }
            if (!freq.matches("DAILY|WEEKLY|MONTHLY|YEARLY")) {
                break;
            }
        }
        return out;
    }

    /** The times of period k (k days, weeks, months or years after the start), in order. */
    private static TreeSet<ZonedDateTime> candidates(String freq, Map<String, String> rule, ZonedDateTime start, int k) {
        TreeSet<ZonedDateTime> out = new TreeSet<>();
        LocalDate day = start.toLocalDate();
        switch (freq) {
            case "DAILY":
                out.add(start.plusDays(k));
                break;
            case "WEEKLY": {
                int weekStart = indexOfDay(rule.getOrDefault("WKST", "MO"));
                LocalDate week = day.minusDays((day.getDayOfWeek().ordinal() - weekStart + 7) % 7).plusWeeks(k);
                for (String token : rule.getOrDefault("BYDAY", DAYS[day.getDayOfWeek().ordinal()]).split(",")) {
                    int d = indexOfDay(token.replaceAll("[^A-Z]", ""));
                    if (d >= 0) {
                        out.add(at(start, week.plusDays((d - weekStart + 7) % 7)));
                    }
                }
                break;
            }
            case "MONTHLY": {
                YearMonth month = YearMonth.from(day).plusMonths(k);
                for (String token : rule.getOrDefault("BYMONTHDAY", String.valueOf(day.getDayOfMonth())).split(",")) {
                    int d = Integer.parseInt(token.trim());
                    d = d < 0 ? month.lengthOfMonth() + 1 + d : d;
                    if (d >= 1 && d <= month.lengthOfMonth()) {
                        out.add(at(start, month.atDay(d)));
                    }
                }
                break;
            }
            case "YEARLY":
                if (day.getMonthValue() != 2 || day.getDayOfMonth() != 29 || LocalDate.of(day.getYear() + k, 1, 1).isLeapYear()) {
                    out.add(at(start, day.withYear(day.getYear() + k)));
                }
                break;
            default:
                out.add(start);
        }
        return out;
    }

    private static ZonedDateTime at(ZonedDateTime start, LocalDate date) {
        return ZonedDateTime.of(date, start.toLocalTime(), start.getZone());
    }

    private static int indexOfDay(String token) {
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i].equals(token)) {
                return i;
            }
        }
        return -1;
    }

    /** "20201231T160000Z" (UTC), "20201231T160000" (the event's zone) or "20201231" (to that day's end). */
    private static long untilMillis(String until, ZoneId zone) {
        if (until.length() == 8) {
            return LocalDate.parse(until, DateTimeFormatter.BASIC_ISO_DATE).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1;
        }
        LocalDateTime time = LocalDateTime.parse(until.substring(0, 15), DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss"));
        return time.atZone(until.endsWith("Z") ? ZoneOffset.UTC : zone).toInstant().toEpochMilli();
    }
}
