/*
 * Holds one date record returned by LunarJNI: numeric year, month and day, a leap flag, and text
 * fields such as the GanZhi strings, term, animal and festivals. It implements Parcelable so
 * Android can pass it between components. writeToParcel flattens the fields, and the Parcel
 * constructor, reached through CREATOR, reads them back. Both must list the fields in the same
 * order, because a Parcel carries no field names.
 */
package com.cyrilio.lunar.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Lunar implements Parcelable {

	private int year;
	private int month;
	private int day;
	private String chineseMonth;
	private String chineseDay;
	private String yearGanZhi;
	private String monthGanZhi;
	private String dayGanZhi;
	private String term;
	private String animal;
	/**
	 * Boxed so it can travel through writeValue and readValue; the public constructor always
	 * stores a non-null value, while an unparceled instance gets whatever was written.
	 */
	private Boolean leap;
	private String importantFestival = "";
	private String normalFestival = "";

	public Lunar(int year, int month, int day, boolean leap, String chineseMonth, String chineseDay, String yearGanZhi, String monthGanZhi, String dayGanZhi, String term, String animal,
			String importantFestival, String normalFestival) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.chineseMonth = chineseMonth;
		this.chineseDay = chineseDay;
		this.yearGanZhi = yearGanZhi;
		this.monthGanZhi = monthGanZhi;
		this.dayGanZhi = dayGanZhi;
		this.term = term;
		this.animal = animal;
		this.leap = leap;
		this.importantFestival = importantFestival;
		this.normalFestival = normalFestival;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; moving or adding a field on
	 * one side only shifts every later read onto the wrong data.
	 */
	protected Lunar(Parcel in) {
		year = in.readInt();
		month = in.readInt();
		day = in.readInt();
		chineseMonth = in.readString();
		chineseDay = in.readString();
		yearGanZhi = in.readString();
		monthGanZhi = in.readString();
		dayGanZhi = in.readString();
		term = in.readString();
		animal = in.readString();
		// readValue takes a class loader and returns Object, hence the cast back to Boolean.
		leap = (Boolean) in.readValue(Boolean.class.getClassLoader());
		importantFestival = in.readString();
		normalFestival = in.readString();
	}

	/**
	 * Android looks up this static field by name to rebuild Lunar objects and arrays from a
	 * Parcel.
	 */
	public static final Creator<Lunar> CREATOR = new Creator<Lunar>() {

		@Override
		public Lunar createFromParcel(Parcel in) {
			return new Lunar(in);
		}

		@Override
		public Lunar[] newArray(int size) {
			return new Lunar[size];
		}

	};

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	public String getAnimal() {
		return animal;
	}

	public String getChineseDay() {
		return chineseDay;
	}

	public String getChineseMonth() {
		return chineseMonth;
	}

	public int getDay() {
		return day;
	}

	public String getDayGanZhi() {
		return dayGanZhi;
	}

	public String getImportantFestival() {
		return importantFestival;
	}

	public Boolean getLeap() {
		return leap;
	}

	public int getMonth() {
		return month;
	}

	public String getMonthGanZhi() {
		return monthGanZhi;
	}

	public String getNormalFestival() {
		return normalFestival;
	}

	public String getTerm() {
		return term;
	}

	public int getYear() {
		return year;
	}

	public String getYearGanZhi() {
		return yearGanZhi;
	}

	@Override
	public String toString() {
		return "Lunar{" +
				"year=" + year +
				", month=" + month +
				", day=" + day +
				", chineseMonth='" + chineseMonth + '\'' +
				", chineseDay='" + chineseDay + '\'' +
				", yearGanZhi='" + yearGanZhi + '\'' +
				", monthGanZhi='" + monthGanZhi + '\'' +
				", dayGanZhi='" + dayGanZhi + '\'' +
				", term='" + term + '\'' +
				", animal='" + animal + '\'' +
				", leap=" + leap +
				", importantFestival='" + importantFestival + '\'' +
				", normalFestival='" + normalFestival + '\'' +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(year);
		dest.writeInt(month);
		dest.writeInt(day);
		dest.writeString(chineseMonth);
		dest.writeString(chineseDay);
		dest.writeString(yearGanZhi);
		dest.writeString(monthGanZhi);
		dest.writeString(dayGanZhi);
		dest.writeString(term);
		dest.writeString(animal);
		// writeValue records a type tag before the value, so readValue can restore the Boolean,
		// null included.
		dest.writeValue(leap);
		dest.writeString(importantFestival);
		dest.writeString(normalFestival);
	}

}
