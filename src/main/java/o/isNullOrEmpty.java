/*
 * Adds a fixed string, readable through getValue, to a performOptionsItemSelected built with the
 * given flag.
 */
package o;

public class isNullOrEmpty extends performOptionsItemSelected {
    private final String value;

    public isNullOrEmpty(boolean flag, String value) {
        super(flag);
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
