package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service-interface method as an HTTP POST to the path in {@code $values}, relative to the
 * service's base address (so.plotline.insights.Network.InsightsApi, com.garmeza.analytics.network.IApi).
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AudioAttributesImplApi21$Builder {
    String $values() default "";
}
