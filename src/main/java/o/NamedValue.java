/*
 * Declares an annotation that carries one string value and is retained at runtime, so it can be
 * read through reflection.
 */
package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedValue {
   String value();
}
