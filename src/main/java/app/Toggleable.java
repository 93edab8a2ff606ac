package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Runtime marker for methods, constructors and fields that can be switched on or off.
 */
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Toggleable
{
    // Defaults to true, so a bare @Toggleable marks its target as enabled. Runtime retention lets
    // the value be read through reflection.
    boolean enabled() default true;
}
