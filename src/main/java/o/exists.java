package o;

/** Describes what a serializer writes: the serial name and the kind of primitive (null for a descriptor with elements). */
public class exists {
    public final String serialName;
    public final createDirectory kind;

    public exists(String serialName, createDirectory kind) {
        this.serialName = serialName;
        this.kind = kind;
    }
}
