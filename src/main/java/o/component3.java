/*
 * Exposes one value that can be read as a double, boolean, long, int or String.
 */
package o;

public interface component3 {
    double $values() throws IllegalArgumentException;

    boolean values() throws IllegalArgumentException;

    long valueOf() throws IllegalArgumentException;

    int InstrumentAction();

    String Instrument();
}
