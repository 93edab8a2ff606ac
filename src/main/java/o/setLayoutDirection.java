/*
 * Interface joining five parent interfaces without adding any methods.
 */
package o;

public interface setLayoutDirection extends setConstantSize, getConstantMinimumWidth, growArray, invalidateCache, isConstantSize {
}
