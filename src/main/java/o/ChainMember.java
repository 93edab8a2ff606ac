package o;

/**
 * A member of a chain.
 */
public interface ChainMember {
}
