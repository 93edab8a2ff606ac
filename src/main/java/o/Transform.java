package o;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument (Kotlin's Function1).
 */
public interface Transform<P, R> extends Function1<P, R> {
}
