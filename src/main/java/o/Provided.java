/*
 * Injection qualifier for parameters, methods and fields that tells apart bindings which share the
 * same type.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface Provided {
}
