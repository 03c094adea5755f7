package com.cyrilio.calendar.util;

import com.google.a.c.a_2;
import com.cyrilio.calendar.entity.HolidayDate;

import java.util.List;

/**
 * Subclassing fixes the type argument in the class signature. loadHolidays hands its b() result to
 * the parser.
 */
public final class HolidayListTypeToken extends a_2<List<? extends HolidayDate>> {
    HolidayListTypeToken() {
    }
}
