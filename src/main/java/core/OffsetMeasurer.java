/*
 * Capability that maps one int argument to an int offset.
 */
package core;

public interface OffsetMeasurer extends Capability {
    int measureOffset(int i);
}
