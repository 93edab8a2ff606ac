/*
 * Implementations choose the encoding, and getType names the one in use.
 */
package o;

/**
 * Turns a char array into bytes and reports the name of its conversion type.
 */
public interface CharToByteConverter
{
    byte[] convert(final char[] p0);
    
    String getType();
}
