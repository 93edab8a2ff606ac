/*
 * Converts values of type T to and from EncodedValue in both directions.
 */
package o;

public interface ValueConverter<T>
{
    T decode(EncodedValue<?> p0);
    
    EncodedValue<?> encode(T p0);
}
