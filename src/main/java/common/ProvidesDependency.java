package common;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a module method that provides a dependency (Dagger's Provides under the name the modules use).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ProvidesDependency {
}
