/*
 * Tests whether an integer value meets the condition tied to a name.
 */
package o;

public interface ConstraintChecker {

    boolean isSatisfied(String name, int value);
}
