/*
 * An immutable pair of an int and a float with value equality.
 */
package o;

public final class IntFloatPair {
    public final int first;
    public final float second;
    
    public IntFloatPair(final int first, final float second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final IntFloatPair intFloatPair = (IntFloatPair)o;
            // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, which
            // == does not.
            if (this.first != intFloatPair.first || Float.compare(intFloatPair.second, this.second) != 0) {
                b = false;
            }
            return b;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // floatToIntBits maps every NaN to one bit pattern, which keeps this hash consistent with
        // equals; e.g. (1, 0.0f) gives 528 * 31 + 0 = 16368.
        return (this.first + 527) * 31 + Float.floatToIntBits(this.second);
    }
}
