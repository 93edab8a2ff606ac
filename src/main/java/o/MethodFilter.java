/*
 * Single-method predicate over reflected methods; returning true keeps the method.
 */
package o;

import java.lang.reflect.Method;

public interface MethodFilter {
    boolean accept(Method method);
}
