package common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names a native module for JavaScript.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleName {
    String value();
}
