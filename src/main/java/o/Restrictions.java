package o;

/**
 * Connection restrictions.
 */
public interface Restrictions {
}
