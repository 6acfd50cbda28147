package app.logs.viewmodel;

import u.k;
import u.o.b.l;

/**
 * Holds a single callback that takes a Long. The cast only narrows the wildcard type.
 */
public final class LongCallback {
	 public final l<Long, k> callback;
  
	  public LongCallback(l<? super Long, k> callback) {
    this.callback =(l<Long, k>) callback;
  }  
}
