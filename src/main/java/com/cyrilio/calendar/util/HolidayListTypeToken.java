package com.cyrilio.calendar.util;

import com.google.gson.reflect.TypeToken;
import com.cyrilio.calendar.entity.HolidayDate;

import java.util.List;

/**
 * Subclassing fixes the type argument in the class signature. loadHolidays hands its getType() result to
 * the parser.
 */
public final class HolidayListTypeToken extends TypeToken<List<? extends HolidayDate>> {
    HolidayListTypeToken() {
    }
}
