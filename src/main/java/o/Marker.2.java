/*
 * Empty interface that declares no methods and only tags the types implementing it.
 */
package o;

public interface Marker {
}
