/*
 * Enumerates the top-level ASN.1 objects decoded in sequence from a byte array. The constructor
 * reads one object ahead, and each nextElement returns that object and reads the next, so
 * hasMoreElements only checks whether a read-ahead object is held.
 */
package app;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ParsingException;

class Asn1ObjectEnumeration
    implements Enumeration
{
    private ASN1InputStream parser;
    private Object next;

    public Asn1ObjectEnumeration(byte[] encoding)
    {
        this.parser = new ASN1InputStream(encoding, true);
        this.next = this.readObject();
    }

    private Object readObject()
    {
        try
        {
            return this.parser.readObject();
        }
        catch (IOException e)
        {
            // Read failures surface as an unchecked parsing exception because Enumeration methods
            // cannot throw IOException.
            throw new ASN1ParsingException("malformed ASN.1: " + e, e);
        }
    }

    public boolean hasMoreElements()
    {
        return (this.next != null);
    }

    public Object nextElement()
    {
        Object    o = this.next;
        if (o == null)
        {
            throw new NoSuchElementException();
        }

        this.next = this.readObject();

        return o;
    }
}
