/*
 * Static guards that return normally, or return the checked value, when a condition holds and
 * throw otherwise, plus a pass-through and a null-aware equality predicate.
 */
package o;

import android.text.TextUtils;

import java.util.Objects;

import io.reactivex.functions.BiPredicate;
import kotlin.jvm.internal.Intrinsics;

import org.checkerframework.dataflow.qual.Pure;

/**
 * Argument checks throw IllegalArgumentException, state checks IllegalStateException, and
 * requireNonNull NullPointerException.
 *
 * It also holds Kotlin's null check (kotlin.jvm.internal.Intrinsics.checkNotNull) in the form that
 * returns the value, which the project's files call by Checks.checkNotNull and the like; those check
 * classes extend it.
 */
public class Preconditions {
    @Pure
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    @Pure
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    @Pure
    public static int checkIndex(int index, int start, int end) {
        // The range is half-open: start is allowed and end is not, so checkIndex(5, 0, 5) throws.
        if (index < start || index >= end) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    @Pure
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    @Pure
    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    @Pure
    public static <T> T requireStateNonNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    @Pure
    public static <T> T requireStateNonNull(T reference, Object message) {
        if (reference == null) {
            throw new IllegalStateException(String.valueOf(message));
        }
        return reference;
    }

    @Pure
    public static <T> T requireNonNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    @Pure
    public static String checkNotEmpty(String str) {
        // TextUtils.isEmpty is true for null and for "", so both throw.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
        return str;
    }

    @Pure
    public static <T> T passThrough(T reference) {
        // Returns the argument unchanged, null included.
        return reference;
    }

    static final class ObjectEquivalence implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object o, Object o2) {
            // Objects.equals counts two nulls as equal and otherwise defers to o.equals(o2).
            return Objects.equals(o, o2);
        }
    }
    static {
        // Builds one ObjectEquivalence when the class loads and keeps no reference to it.
        new ObjectEquivalence();
    }
    public static int requirePositive(int i, String str) {
        // Zero fails as well as negatives; requirePositive(0, "count") throws with the message
        // "count > 0 required but it was 0".
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
        return i;
    }

    // Null throws NullPointerException; else the value.
    public static <T> T checkNotNull(T value) {
        Intrinsics.checkNotNull(value);
        return value;
    }
}
