/*
 * Two int id constants. As static final primitives they are inlined into callers at compile time.
 */
package com.demo.kuky.thirdadpart;

public final class IdResources {
   public static final int primaryId = 2131230834;
   public static final int secondaryId = 2131230835;
}
