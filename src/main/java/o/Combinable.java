package o;

/**
 * A part that can be combined with others.
 */
public interface Combinable {
}
