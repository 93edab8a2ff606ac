package o;

/**
 * Marker of commands.
 */
public interface BaseCommand {
}
