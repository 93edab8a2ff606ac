/*
 * Method annotation kept at runtime so reflection can read it, with one required string and two
 * optional members defaulting to empty and false.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface getVolumeControlStream {
    String $values();

    String Instrument() default "";

    boolean valueOf() default false;
}
