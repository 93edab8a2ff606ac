/*
 * Marker interface extending BaseCommand, with no members of its own.
 */
package o;

public interface Command extends BaseCommand {
}
