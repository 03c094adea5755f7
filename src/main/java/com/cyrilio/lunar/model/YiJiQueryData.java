/*
 * Holds one result of LunarJNI.queryYiJiData: an offset, a Solar and a Lunar record, and a list of
 * feature strings.
 */
package com.cyrilio.lunar.model;

import java.util.ArrayList;

public class YiJiQueryData {

	private ArrayList<String> features;
	private Solar solar;
	private Lunar lunar;
	private int offset;

	/**
	 * The argument order differs from the field order: offset comes first and features last.
	 */
	public YiJiQueryData(int offset, Solar solar, Lunar lunar, ArrayList<String> features) {
		this.solar = solar;
		this.lunar = lunar;
		this.offset = offset;
		this.features = features;
	}

	public ArrayList<String> getFeatures() {
		return features;
	}

	public Lunar getLunar() {
		return lunar;
	}

	public int getOffset() {
		return offset;
	}

	public Solar getSolar() {
		return solar;
	}

	@Override
	public String toString() {
		return "YiJiQuery{" +
				"solar=" + solar +
				", lunar=" + lunar +
				", offset=" + offset +
				", features=" + features +
				'}';
	}

}
