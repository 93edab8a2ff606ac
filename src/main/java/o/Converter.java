package o;

/**
 * Turns a char array into bytes and reports the name of its conversion type.
 */
public interface Converter
{
    byte[] convert(final char[] p0);
    
    String getType();
}
