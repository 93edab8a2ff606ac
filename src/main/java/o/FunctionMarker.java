package o;

import kotlin.Function;

/**
 * A function returning R (Kotlin's Function).
 */
public interface FunctionMarker<R> extends Function<R> {
}
