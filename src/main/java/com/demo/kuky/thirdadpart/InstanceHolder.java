/*
 * Companion-style accessor whose getManager calls AdManager.getInstance() on every use. The marker
 * constructor is the public way to create it.
 */
package com.demo.kuky.thirdadpart;

public final class InstanceHolder {
   public final AdManager getManager() {
      return AdManager.getInstance();
   }

   private InstanceHolder() {
   }

   public InstanceHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }
}
