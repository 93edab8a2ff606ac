/*
 * Lets an object supply a text label through getLabel.
 */
package o;

public interface Labeled {
    String getLabel();
}
