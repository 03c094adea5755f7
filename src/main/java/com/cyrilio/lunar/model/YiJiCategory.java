/*
 * Groups Cell entries under one name; LunarJNI.getYiJiCategories returns a list of these, and
 * getData exposes the stored list directly.
 */
package com.cyrilio.lunar.model;

import java.util.ArrayList;

public class YiJiCategory {

	private String name;
	private ArrayList<Cell> data;

	public YiJiCategory(String name, ArrayList<Cell> data) {
		this.name = name;
		this.data = data;
	}

	public ArrayList<Cell> getData() {
		return data;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "YiJiCategory{" +
				"name='" + name + '\'' +
				", data=" + data +
				'}';
	}

}
