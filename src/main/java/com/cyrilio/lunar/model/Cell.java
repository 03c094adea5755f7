/*
 * Holds a name, a feature and an optional nature string; Almanac, Hour and YiJiCategory keep lists
 * of it.
 */
package com.cyrilio.lunar.model;

public class Cell implements ModernTextModel {

	private String name;
	private String feature;
	/**
	 * Stays empty when the two-argument constructor is used, so on that path getNature returns ""
	 * rather than null.
	 */
	private String nature = "";

	public Cell(String name, String feature) {
		this.name = name;
		this.feature = feature;
	}

	public Cell(String name, String feature, String nature) {
		this.name = name;
		this.feature = feature;
		this.nature = nature;
	}

	public String getFeature() {
		return feature;
	}

	public String getName() {
		return name;
	}

	public String getNature() {
		return nature;
	}

	@Override
	public String toString() {
		return "Cell{" +
				"name='" + name + '\'' +
				", feature='" + feature + '\'' +
				", nature='" + nature + '\'' +
				'}';
	}

}
