/*
 * Holds a name, a feature string and a list of Cell entries; LunarJNI.getAlmanacData returns lists
 * of these.
 */
package com.cyrilio.lunar.model;

import java.util.ArrayList;

public class Almanac implements ModernTextModel {

	private String name;
	private String feature;
	private ArrayList<Cell> data;

	public Almanac(String name, String feature, ArrayList<Cell> data) {
		this.name = name;
		this.feature = feature;
		this.data = data;
	}

	/**
	 * Returns the stored list itself, so changes made by callers show in this object.
	 */
	public ArrayList<Cell> getData() {
		return data;
	}

	public String getFeature() {
		return feature;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "Almanac{" +
				"name='" + name + '\'' +
				", feature='" + feature + '\'' +
				", data=" + data +
				'}';
	}

}
