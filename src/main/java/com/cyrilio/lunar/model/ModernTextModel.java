/*
 * Empty marker type that Almanac and Cell both implement, giving them a common supertype.
 */
package com.cyrilio.lunar.model;

public interface ModernTextModel {

}
