/*
 * Stands for a single value of its kind: every instance equals every other, and all of them share
 * one hash code.
 */
package o;

public final class compositeColors extends getTempDouble3Array {
    public static final compositeColors InstrumentAction = new compositeColors();

    @Deprecated
    public compositeColors() {
    }

    public int hashCode() {
        return compositeColors.class.hashCode();
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof compositeColors);
    }
}
