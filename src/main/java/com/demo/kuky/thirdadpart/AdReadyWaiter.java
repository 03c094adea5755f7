/*
 * Blocking Kotlin lambda that polls readyFlag every 200 ms. Once the flag is true, it posts
 * InterstitialShowRunnable to the activity's UI thread, which reads manager and placementId from
 * this object.
 */
package com.demo.kuky.thirdadpart;

import android.app.Activity;

final class AdReadyWaiter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   final AdManager manager;
   final kotlin.jvm.internal.Ref.BooleanRef readyFlag;
   final Activity activity;
   final String placementId;

   @Override
   public Object invoke() {
      this.waitAndShow();
      return kotlin.Unit.INSTANCE;
   }

   public final void waitAndShow() {
      try {
         do {
            // It sleeps before the first check, so showing always waits at least 200 ms. There is
            // no timeout, and since the thread sleeps it must not be the UI thread.
            Thread.sleep(200L);
         } while (!this.readyFlag.element);

         this.activity.runOnUiThread((Runnable)(new InterstitialShowRunnable(this)));
      } catch (Throwable thrown) {
         // Any throwable, including an interrupt during sleep, leaves invoke unchanged and
         // unchecked.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   AdReadyWaiter(AdManager manager, kotlin.jvm.internal.Ref.BooleanRef readyFlag, Activity activity, String placementId) {
      super(0);
      this.manager = manager;
      this.readyFlag = readyFlag;
      this.activity = activity;
      this.placementId = placementId;
   }
}
