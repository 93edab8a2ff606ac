package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Injection qualifier for parameters, methods and fields; it cannot be placed on types.
 */
@InjectionQualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface Provided {
}
