/*
 * Holds a dotted identifier string unchanged. child appends a dot and the arc: "1.2" with arc "5"
 * gives "1.2.5".
 */
package o;

/**
 * An object identifier in dotted form.
 */
public class Oid {
    private final String identifier;

    public Oid(String identifier) {
        this.identifier = identifier;
    }

    /** The identifier one arc below this one. */
    public Oid child(String arc) {
        return new Oid(this.identifier + "." + arc);
    }

    public String getId() {
        return this.identifier;
    }

    @Override
    public String toString() {
        return this.identifier;
    }
}
