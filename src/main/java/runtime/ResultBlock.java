package runtime;

import kotlin.jvm.functions.Function0;

/**
 * A block of no arguments that gives a result (Kotlin's Function0).
 */
public interface ResultBlock<R> extends Function0<R> {
}
