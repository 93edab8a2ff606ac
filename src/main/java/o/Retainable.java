/*
 * Adds retain, which returns a Retainable, to Releasable, and re-declares release as returning a
 * boolean.
 */
package o;

public interface Retainable extends Releasable {

    Retainable retain();

    @Override
    boolean release();
}
