package o;

/** Writes serialized values. */
public interface getRawType {

    /** Writes a string. */
    void $values(String value);

    /** Writes an enum constant's index among the descriptor's elements. */
    void $values(exists descriptor, int index);
}
