/*
 * Pairs a position string and integer max with a list of AdUnit entries.
 */
package com.demo.kuky.thirdadpart.entities

data class AdEntity(
	val position: String = "",
	val max: Int = 0,
	val units: List<AdUnit>
)
