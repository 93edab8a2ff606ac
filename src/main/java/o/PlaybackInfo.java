/*
 * Interface that declares no members.
 */
package o;

public interface PlaybackInfo {
}
