package app;

import kotlin.Function;

/**
 * A function returning R (Kotlin's Function).
 */
public interface ResultFunction<R> extends Function<R> {
}
