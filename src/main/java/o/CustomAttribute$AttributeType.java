/*
 * Declares one accessor, getValue, that returns a long.
 */
package o;

public interface CustomAttribute$AttributeType {
    long getValue();
}
