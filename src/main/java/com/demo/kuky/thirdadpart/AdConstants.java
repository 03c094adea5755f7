/*
 * Final class with an empty body; it declares no fields or methods.
 */
package com.demo.kuky.thirdadpart;

public final class AdConstants {}
