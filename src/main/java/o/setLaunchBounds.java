/*
 * Package-private single-method callback that takes a makeTaskLaunchBehind and an
 * ActivityCompat$Api21Impl.
 */
package o;

interface setLaunchBounds {
    void apply(makeTaskLaunchBehind activity, ActivityCompat$Api21Impl impl);
}
