package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a module method that provides a dependency to the injector.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ListViewCompat {
}
