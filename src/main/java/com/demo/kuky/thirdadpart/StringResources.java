/*
 * Three int string constants, inlined into callers at compile time.
 */
package com.demo.kuky.thirdadpart;

public final class StringResources {
   public static final int firstString = 2131624143;
   public static final int secondString = 2131624144;
   public static final int thirdString = 2131624145;
}
