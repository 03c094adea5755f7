/*
 * Stateless RxJava error consumer that prints each received throwable's stack trace; callers share
 * INSTANCE.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class ErrorPrinterU<T> implements io.reactivex.functions.Consumer<Throwable> {
   public static final ErrorPrinterU INSTANCE = new ErrorPrinterU();

   @Override
   public final void accept(Throwable throwable) {
      throwable.printStackTrace();
   }
}
