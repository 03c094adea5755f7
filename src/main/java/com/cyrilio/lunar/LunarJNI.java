/*
 * Gives static Java entry points that each pass their arguments to a matching private native
 * method in lunar-lib and return the model objects it builds. The library loads once, when the
 * class initialises, and getHours alone checks and splits its input before the native call.
 */
package com.cyrilio.lunar;

import com.cyrilio.lunar.model.Almanac;
import com.cyrilio.lunar.model.Hour;
import com.cyrilio.lunar.model.Lunar;
import com.cyrilio.lunar.model.YiJiCategory;
import com.cyrilio.lunar.model.YiJiQueryData;

import java.util.ArrayList;

public class LunarJNI {

	static {
		// If the library cannot be loaded, class initialisation fails here and none of the methods
		// can run.
		System.loadLibrary("lunar-lib");
	}

	public static Lunar getLunar(int year, int month, int day) {
		return getLunarFromJNI(year, month, day);
	}

	public static ArrayList<YiJiCategory> getYiJiCategories() {
		return getYiJiCategoriesFromJNI();
	}

	public static ArrayList<Lunar> getLunarList(int year, int month, int day, int offset) {
		return getLunarListFromJNI(year, month, day, offset);
	}

	public static ArrayList<Hour> getHours(String dayGanZhi) {
		// A null argument throws here, and any length but 2 skips native code and returns an empty
		// list.
		if (dayGanZhi.length() == 2) {
			// Splits by char index, so "AB" passes "A" and "B".
			String tianGan = dayGanZhi.substring(0, 1);
			String diZhi = dayGanZhi.substring(1, 2);
			ArrayList<Hour> hours = getHoursFromJNI(tianGan, diZhi);
			return hours;
		} else {
			return new ArrayList<Hour>();
		}
	}

	public static ArrayList<YiJiQueryData> queryYiJiData(String feature, int yearA, int monthA, int dayA, int offsetA, boolean almanac) {
		ArrayList<YiJiQueryData> queryDataList = queryYiJiDataFromJNI(feature, yearA, monthA, dayA, offsetA, almanac);
		return queryDataList;
	}

	public static ArrayList<Almanac> getAlmanacData(int year, int month, int day) {
		return getAlmanacDataFromJNI(year, month, day);
	}

	private static native ArrayList<Lunar> getLunarListFromJNI(int year, int month, int day, int offset);

	private static native Lunar getLunarFromJNI(int year, int month, int day);

	private static native ArrayList<YiJiCategory> getYiJiCategoriesFromJNI();

	private static native ArrayList<Hour> getHoursFromJNI(String tianGan, String diZhi);

	private static native ArrayList<YiJiQueryData> queryYiJiDataFromJNI(String feature, int yearA, int monthA, int dayA, int offsetA, boolean almanac);

	private static native ArrayList<Almanac> getAlmanacDataFromJNI(int year, int month, int day);

}
