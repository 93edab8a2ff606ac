package o;

/** Builds the descriptor of a value written as one primitive. */
public final class isFile {

    private isFile() {
    }

    public static exists $values(String serialName, createDirectory kind) {
        return new exists(serialName, kind);
    }
}
