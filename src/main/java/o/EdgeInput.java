package o;

/**
 * An input at an edge.
 */
public class EdgeInput {
}
