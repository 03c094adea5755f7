/*
 * Holds one entry of the list LunarJNI.getHours returns: name, nature, chongSha and godSites
 * strings plus a list of Cell entries.
 */
package com.cyrilio.lunar.model;

import java.util.ArrayList;
import java.util.List;

public class Hour {

	private String name;
	private String nature;
	private String chongSha;
	private String godSites;
	/**
	 * Declared as List although the constructor accepts only ArrayList; getGods hands back this
	 * same list, not a copy.
	 */
	private List<Cell> gods;

	public Hour(String name, String nature, String chongSha, String godSites, ArrayList<Cell> gods) {
		this.name = name;
		this.nature = nature;
		this.chongSha = chongSha;
		this.godSites = godSites;
		this.gods = gods;
	}

	public String getChongSha() {
		return chongSha;
	}

	public String getGodSites() {
		return godSites;
	}

	public List<Cell> getGods() {
		return gods;
	}

	public String getName() {
		return name;
	}

	public String getNature() {
		return nature;
	}

	@Override
	public String toString() {
		return "Hour{" +
				"name='" + name + '\'' +
				", nature='" + nature + '\'' +
				", chongSha='" + chongSha + '\'' +
				", godSites='" + godSites + '\'' +
				", gods=" + gods +
				'}';
	}

}
