/*
 * Declares no members, so implementing it adds only the type.
 */
package core;

public interface Marker {
}
