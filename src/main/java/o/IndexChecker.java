/*
 * Declares one check, isValid, that implementers answer with true or false.
 */
package o;

public interface IndexChecker {
    public boolean isValid();
}
