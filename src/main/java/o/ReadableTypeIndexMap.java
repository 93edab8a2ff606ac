/*
 * Builds a table from each React Native ReadableType ordinal to a fixed number from 1 to 6, for
 * switch statements to use. Each slot is set in its own try, so a constant missing from the
 * runtime enum raises NoSuchFieldError there, and only that slot stays 0.
 */
package o;

import com.facebook.react.bridge.ReadableType;

class ReadableTypeIndexMap {

    static final int[] indexes;

    static {
        int[] iArr = new int[ReadableType.values().length];
        indexes = iArr;
        try {
            iArr[ReadableType.Null.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexes[ReadableType.Boolean.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexes[ReadableType.Number.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexes[ReadableType.String.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexes[ReadableType.Map.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexes[ReadableType.Array.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
