/*
 * Abstract base whose subclasses each pass one byte marker to this constructor.
 */
package app;

/**
 * The kind of a descriptor.
 */
public abstract class DescriptorKind {
    public DescriptorKind(byte marker) {
    }
}
