/*
 * Turns a getTempDouble3Array tree into a T for the given type.
 */
package o;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface compositeComponent<T> {
    T deserialize(getTempDouble3Array json, Type type, circularInterpolate context) throws JsonParseException;
}
