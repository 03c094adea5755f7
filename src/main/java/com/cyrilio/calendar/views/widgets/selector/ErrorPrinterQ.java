/*
 * Stateless RxJava error consumer that prints each received throwable's stack trace; callers share
 * INSTANCE.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class ErrorPrinterQ<T> implements io.reactivex.functions.Consumer<Throwable> {
   public static final ErrorPrinterQ INSTANCE = new ErrorPrinterQ();

   @Override
   public final void accept(Throwable throwable) {
      throwable.printStackTrace();
   }
}
