/*
 * Declares no members of its own; its whole contract comes from CacheAccess.
 */
package o;

public interface CacheRecorder extends CacheAccess {
}
