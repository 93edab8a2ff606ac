/*
 * Kotlin-compatible function type taking four arguments and returning Out.
 */
package o;

import kotlin.Function;

public interface QuadFunction<In1, In2, In3, In4, Out> extends Function<Out> {
    Out invoke(In1 in1, In2 in2, In3 in3, In4 in4);
}
