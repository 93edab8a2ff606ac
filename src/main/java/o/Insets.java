/*
 * Runtime-visible annotation for types and fields that carries a class plus an on/off flag, which
 * is on by default.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Insets {
    Class<?> type();
    boolean enabled() default true;
}
