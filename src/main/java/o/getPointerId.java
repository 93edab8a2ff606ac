package o;

/**
 * A factory of one provided dependency; valueOf gives the instance.
 */
public interface getPointerId {
    Object valueOf();
}
