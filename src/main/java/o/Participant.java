/*
 * Subtype of Entity that declares no members of its own.
 */
package o;

public interface Participant extends Entity {
}
