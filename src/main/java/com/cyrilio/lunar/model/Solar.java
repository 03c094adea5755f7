package com.cyrilio.lunar.model;

/**
 * A Gregorian date with a 1-based month, as built by the native library for query results and by
 * callers that measure the days between two dates.
 */
public class Solar {

	private int year;
	private int month;
	private int day;

	public Solar(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public int getDay() {
		return day;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	@Override
	public String toString() {
		return "Solar{" +
				"year=" + year +
				", month=" + month +
				", day=" + day +
				'}';
	}

}
