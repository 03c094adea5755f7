/*
 * Two layout id constants. activityLayout is the content view of the privacy settings activity.
 */
package com.demo.kuky.thirdadpart;

public final class LayoutResources {
   public static final int activityLayout = 2131492892;
   public static final int secondaryLayout = 2131492928;
}
