package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names a native module for JavaScript.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface getStateTransition {
    String values();
}
