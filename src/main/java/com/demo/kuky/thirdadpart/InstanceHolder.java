package com.demo.kuky.thirdadpart;

public final class InstanceHolder {
   public final AdManager getManager() {
      return AdManager.getInstance();
   }

   private InstanceHolder() {
   }

   public InstanceHolder(b.f.b.e marker) {
      this();
   }
}
