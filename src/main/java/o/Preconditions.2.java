package o;

import java.util.Objects;

public final class Preconditions {
    static final class ObjectEquivalence implements BiCondition<Object, Object> {
        @Override
        public boolean test(Object o, Object o2) {
            return Objects.equals(o, o2);
        }
    }
    static {
        new ObjectEquivalence();
    }
    /**
     * Zero fails as well as negatives. A passing value is returned unchanged, so callers can check
     * inline.
     */
    public static int requirePositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
        return i;
    }
}
