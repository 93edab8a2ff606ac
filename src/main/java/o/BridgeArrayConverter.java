/*
 * toObjectArray reads each slot by its ReadableType, converts maps with MapUtil.fromReadableMap
 * and recurses into arrays. toWritableArray goes the other way, using Arguments.createArray and
 * MapUtil.toWritableMap. The two are not exact inverses: an Integer written with pushInt reads
 * back as a Double.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;

import java.util.Map;

/**
 * Converts between bridge arrays and plain Object arrays, recursing into nested arrays.
 */
public class BridgeArrayConverter {
  public static Object[] toObjectArray(ReadableArray readableArray) {
    Object[] objArr = new Object[readableArray.size()];
    for (int i = 0; i < readableArray.size(); i++) {
      ReadableType type = readableArray.getType(i);
      // Maps the type through the ordinal table. Any type with no entry there maps to 0, which
      // matches no branch and leaves the slot null.
      int typeIndex = ReadableTypeIndexMap.indexes[type.ordinal()];
      if (typeIndex == 1) {
        objArr[i] = null;
      } else if (typeIndex == 2) {
        objArr[i] = readableArray.getBoolean(i);
      } else if (typeIndex == 3) {
        // Every number comes back as a Double, even whole numbers.
        objArr[i] = readableArray.getDouble(i);
      } else if (typeIndex == 4) {
        objArr[i] = readableArray.getString(i);
      } else if (typeIndex == 5) {
        objArr[i] = MapUtil.fromReadableMap(readableArray.getMap(i));
      } else if (typeIndex == 6) {
        // Nested arrays recurse with no depth limit, one stack frame per level.
        objArr[i] = toObjectArray(readableArray.getArray(i));
      }
    }
    return objArr;
  }

  public static WritableArray toWritableArray(Object[] objArr) {
    // Each call creates its own bridge array, and nested arrays get theirs through the recursive
    // call.
    WritableArray writableArrayCreateArray = Arguments.createArray();
    for (int i = 0; i < objArr.length; i++) {
      // These checks are not else-chained. A value matching none of them is silently skipped,
      // which shortens the output compared with the input.
      Object obj = objArr[i];
      // A null element fails every instanceof test and the obj != null guard, so it produces
      // exactly one pushNull.
      if (obj == null) {
        writableArrayCreateArray.pushNull();
      }
      if (obj instanceof Boolean) {
        writableArrayCreateArray.pushBoolean(((Boolean) obj).booleanValue());
      }
      if (obj instanceof Double) {
        writableArrayCreateArray.pushDouble(((Double) obj).doubleValue());
      }
      // Example: the input {1, 2L, "a"} becomes [1, "a"], because a Long is neither a Double nor
      // an Integer.
      if (obj instanceof Integer) {
        writableArrayCreateArray.pushInt(((Integer) obj).intValue());
      }
      if (obj instanceof String) {
        writableArrayCreateArray.pushString((String) obj);
      }
      // Any Map implementation matches; converting its entries is left entirely to
      // MapUtil.toWritableMap.
      if (obj instanceof Map) {
        writableArrayCreateArray.pushMap(MapUtil.toWritableMap((Map) obj));
      }
      // The cast throws ClassCastException for primitive arrays such as int[].
      if (obj != null && obj.getClass().isArray()) {
        // Array covariance lets an element such as a String[] pass as an Object[], so it recurses
        // like any other nested array.
        writableArrayCreateArray.pushArray(toWritableArray((Object[]) obj));
      }
    }
    return writableArrayCreateArray;
  }
}
