/*
 * Handler callback contract. Each method takes a setKeyboardNavigationCluster context, covers
 * being added, being removed or catching an exception, and may throw. The nested Marker annotation
 * is kept at runtime, goes on types and is inherited by subclasses.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface setLabelFor {
    @Deprecated
    void exceptionCaught(setKeyboardNavigationCluster ctx, Throwable cause) throws Exception;

    void handlerAdded(setKeyboardNavigationCluster ctx) throws Exception;

    void handlerRemoved(setKeyboardNavigationCluster ctx) throws Exception;

    @Documented
    @Inherited
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    public @interface Marker {
    }
}
