/*
 * Wraps a function that takes a Long; LogsAdapter hands it to every row binding.
 */
package app.logs.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongCallback {
	 public final Function1<Long, Unit> callback;
  
	  public LongCallback(Function1<? super Long, Unit> callback) {
    this.callback =(Function1<Long, Unit>) callback;
  }  
}
