/*
 * Stateless RxJava error consumer that prints each received throwable's stack trace; callers share
 * INSTANCE.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class ErrorPrinterO<T> implements io.reactivex.functions.Consumer<Throwable> {
   public static final ErrorPrinterO INSTANCE = new ErrorPrinterO();

   @Override
   public final void accept(Throwable throwable) {
      throwable.printStackTrace();
   }
}
