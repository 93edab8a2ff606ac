/*
 * Builds a T from a StringQuery and exposes an associated Descriptor.
 */
package app;

public interface Deserializer<T> {
    T deserialize(StringQuery queries);
    Descriptor getDescriptor();
}
