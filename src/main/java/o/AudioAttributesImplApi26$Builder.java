package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service-interface method as an HTTP POST whose full address is the parameter marked
 * {@link getFocusChangeHandler} (InsightsApi.uploadFile).
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AudioAttributesImplApi26$Builder {
}
