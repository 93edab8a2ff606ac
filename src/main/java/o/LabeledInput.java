/*
 * Interface for an input that takes a label, a hint and an InputValue through setters.
 */
package o;

public interface LabeledInput {
    void setLabel(String label);

    void setValue(InputValue value);

    void setHint(String hint);
}
