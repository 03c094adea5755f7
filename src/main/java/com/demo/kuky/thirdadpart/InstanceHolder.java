package com.demo.kuky.thirdadpart;

public final class InstanceHolder {
   public final AdManager getManager() {
      AdManager instance = AdManager.getInstance();
      if (instance == null) {
         // Checked again under the lock so racing callers don't each install a manager. The lock
         // is this holder, so only callers of the same holder are serialized.
         synchronized(this) {
            AdManager manager = AdManager.getInstance();
            if (manager == null) {
               manager = new AdManager();
               AdManager.setInstance(manager);
            }

            return manager;
         }
      } else {
         return instance;
      }
   }

   private InstanceHolder() {
   }

   public InstanceHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }
}
