package o;

/** A serializer: writes a value through an encoder and reads it back through a decoder, under a descriptor. */
public interface BR<T> {

    T deserialize(queryForString decoder);

    exists getDescriptor();

    void serialize(getRawType encoder, T value);
}
