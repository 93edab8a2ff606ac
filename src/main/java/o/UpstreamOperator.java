/*
 * Base for stream stages that read values of type T from an upstream source and emit values of
 * type R.
 */
package o;

import java.util.Objects;

public abstract class UpstreamOperator<T, R> extends StreamSource<R> {
  protected final StreamSource<T> source;
  
  UpstreamOperator(StreamSource<T> upstream) {
    // A null upstream fails at construction with a NullPointerException saying "source is null".
    this.source = Objects.<StreamSource<T>>requireNonNull(upstream, "source is null");
  }
}
