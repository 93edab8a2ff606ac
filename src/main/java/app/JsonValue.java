/*
 * Wraps a JSON-like value in a typed holder. Factory.valueOf picks the subtype from the input's
 * runtime class, and each subtype keeps its value in the shared final field. Every subtype except
 * NullValue bases equality and hashing on the wrapped value and requires the same subtype on both
 * sides. A StringValue therefore never equals a NumberValue, even when their texts match.
 * NullValue is one shared instance and keeps identity equality.
 */
package app;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonValue<T> {
    public final T value;
    /**
     * The instance is not needed to convert values, since valueOf is static.
     */
    public static final Factory factory = new Factory((byte) 0);

    private JsonValue(T t) {
        this.value = t;
    }

    @SuppressWarnings("unchecked")
    public JsonValue(Object obj, byte b) {
        this((T) obj);
    }

    // Runs the null check before the argument reaches the super constructor.
    private static <V> V checkValue(V value) {
        Intrinsics.checkNotNull(value, "value");
        return value;
    }

    public static final class BooleanValue extends JsonValue<Boolean> {
        /**
         * No null check here, because Boolean.valueOf boxes a primitive and never returns null.
         */
        public BooleanValue(boolean z) {
            super(Boolean.valueOf(z), (byte) 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Intrinsics.areEqual compares with equals after a null check; an object of any other
            // class is never equal.
            if (!(other instanceof BooleanValue) || !Intrinsics.areEqual(this.value, ((BooleanValue) other).value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.value.hashCode();
        }
    }

    public static final class ListValue extends JsonValue<List<? extends Object>> {
        public ListValue(List<? extends Object> list) {
            super(checkValue(list), (byte) 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListValue) || !Intrinsics.areEqual(this.value, ((ListValue) other).value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.value.hashCode();
        }
    }

    public static final class MapValue extends JsonValue<Map<String, ? extends Object>> {
        public MapValue(Map<String, ? extends Object> map) {
            super(checkValue(map), (byte) 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MapValue) || !Intrinsics.areEqual(this.value, ((MapValue) other).value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.value.hashCode();
        }
    }

    public static final class NullValue extends JsonValue<EmptyResult> {

        /**
         * Shared instance: with no equals override, comparison is by identity, and the private
         * constructor keeps this the only NullValue.
         */
        public static final NullValue INSTANCE = new NullValue();

        private NullValue() {
            super(EmptyResult.INSTANCE, (byte) 0);
        }
    }

    public static final class NumberValue extends JsonValue<Number> {
        public NumberValue(Number number) {
            super(checkValue(number), (byte) 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Number equality depends on type, so Integer 1 and Long 1 give NumberValues with
            // equal hash codes that are still unequal.
            if (!(other instanceof NumberValue) || !Intrinsics.areEqual(this.value, ((NumberValue) other).value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.value.hashCode();
        }
    }

    public static final class StringValue extends JsonValue<String> {
        public StringValue(String str) {
            super(checkValue(str), (byte) 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StringValue) || !Intrinsics.areEqual((Object) this.value, (Object) ((StringValue) other).value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.value.hashCode();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        public static JsonValue<?> valueOf(Object obj) {
            // A null input throws here, so no subtype is ever built around null.
            Intrinsics.checkNotNull(obj, "value");
            // Checks run in this order, so Map and List are never turned into strings, and
            // BigDecimal is caught before the general Number branch it would also match.
            if (obj instanceof Map) {
                return new MapValue((Map) obj);
            }
            if (obj instanceof List) {
                return new ListValue((List) obj);
            }
            if (obj instanceof Boolean) {
                return new BooleanValue(((Boolean) obj).booleanValue());
            }
            if (obj instanceof BigDecimal) {
                // BigDecimal values go through Numbers.normalize before wrapping; other Number
                // types are kept as given.
                return new NumberValue(Numbers.normalize((BigDecimal) obj));
            }
            if (obj instanceof Number) {
                return new NumberValue((Number) obj);
            }
            // Anything else, such as a Character or a custom object, is stored as its toString()
            // text.
            return new StringValue(obj.toString());
        }
    }
}
