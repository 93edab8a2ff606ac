package o;

/** Writes serialized values. */
public interface getRawType {

    /** Writes a string. */
    void $values(String value);
}
