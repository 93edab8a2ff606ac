/*
 * Wraps a value with a defined flag, which separates an explicitly given value, even null, from no
 * value at all. Both fields are final, equality and hashing cover both, and the companion builds
 * defined inputs with of and undefined ones with empty.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Input<V>
{
    public static final Companion Companion = new Companion((byte) 0);
    public final boolean defined;
    public final V value;
    
    public Input(final V value, final boolean defined) {
        this.value = value;
        this.defined = defined;
    }
    
    @Override
    public final boolean equals(Object o) {
        // Identical references match at once; otherwise the values (null-aware) and the flags must
        // both match, so of(null) differs from empty().
        if (this != o) {
            if (!(o instanceof Input)) {
                return false;
            }
            final Input input = (Input)o;
            if (!Intrinsics.areEqual(this.value, input.value) || this.defined != input.defined) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final V value = this.value;
        // Example: a value hashing to 5 with defined true gives 5 * 31 + 1231 = 1386, since
        // Boolean.hashCode(true) is 1231.
        return (value == null ? 0 : value.hashCode()) * 31 + Boolean.hashCode(this.defined);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("Input(value = ").append(this.value).append(", defined = ").append(this.defined).append(')').toString();
    }
    
    public static final <V> Input<V> of(final V value) {
        return Companion.of(value);
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        public static <V> Input<V> empty() {
            return new Input<>(null, false);
        }
        
        public static <V> Input<V> of(final V v) {
            return new Input<>(v, true);
        }
        
        // A null value yields an undefined input
        public static <V> Input<V> ofNullable(final V v) {
            Input<V> input;
            if (v != null) {
                input = of(v);
            }
            else {
                input = null;
            }
            // Input is null here only when v was null, so the fallback returns an undefined empty
            // input.
            if (input == null) {
                input = empty();
            }
            return input;
        }
        
        /**
         * The byte argument is ignored; it only gives this public constructor a different
         * signature from the private one.
         */
        public Companion(final byte b) {
            this();
        }
    }
}
