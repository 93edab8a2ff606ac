/*
 * Contract for a string value that can be read as text or unquoted UTF-8, or appended into
 * buffers.
 */
package o;

public interface SerializableString
{
    String getValue();

    byte[] asUnquotedUTF8();

    int appendUnquoted(char[] buffer, int offset);

    int appendUnquotedUTF8(byte[] buffer, int offset);
}
