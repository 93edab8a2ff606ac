package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a constructor, field or method whose dependencies the injector supplies.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ListPopupWindowCompat$Api19Impl {
}
