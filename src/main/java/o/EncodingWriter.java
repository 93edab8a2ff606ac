/*
 * Writes tag-length-value encodings to an OutputStream as identifier bytes, a short-form or
 * long-form length, then the contents. Each primitive encodes itself by calling back into this
 * writer's write methods, and writeElements, writePrimitives and writeIndefinite drive that for
 * arrays. The static size helpers give the byte counts these write methods produce, and create
 * picks the writer variant from an encoding name.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public class EncodingWriter
{
    private OutputStream out;

    EncodingWriter(OutputStream out)
    {
        this.out = out;
    }

    /**
     * Total bytes for one element are the contents, one identifier byte if tagged, and the length
     * field, e.g. tagged with 300 content bytes gives 300 + 1 + 3 = 304. A tag needing the
     * multi-byte form is still counted as one byte here.
     */
    static int encodedLength(boolean withTag, int contentsLength)
    {
        return contentsLength + (withTag ? 1 : 0) + lengthFieldSize(contentsLength);
    }

    public static EncodingWriter create(OutputStream out)
    {
        return new EncodingWriter(out);
    }

    /**
     * Matching is exact and case-sensitive, so any other name, such as lowercase der, gives the
     * base writer, and a null name throws NullPointerException.
     */
    public static EncodingWriter create(OutputStream out, String encoding)
    {
        if (encoding.equals("DER"))
        {
            return new DerEncodingWriter(out);
        }
        if (encoding.equals("DL"))
        {
            return new DlEncodingWriter(out);
        }

        return new EncodingWriter(out);
    }

    /**
     * Matches writeLength: a length under 128 takes one byte, otherwise one count byte plus one
     * per significant byte, e.g. 200 gives 2 and 300 (0x012C) gives 3.
     */
    static int lengthFieldSize(int length)
    {
        if (length < 128)
        {
            return 1;
        }

        int size = 2;

        while ((length >>>= 8) != 0)
        {
            size++;
        }

        return size;
    }

    /**
     * Matches writeIdentifier's multi-byte form: one lead byte plus one per 7-bit group, e.g. 31
     * gives 2 and 200 gives 3.
     */
    static int tagSize(int tagNum)
    {
        if (tagNum < 0x1f)
        {
            return 1;
        }

        int size = 2;

        while ((tagNum >>>= 7) != 0)
        {
            size++;
        }

        return size;
    }

    DerEncodingWriter toDerWriter()
    {
        return new DerEncodingWriter(out);
    }

    final void writeLength(int length)
        throws IOException
    {
        if (length < 128)
        {
            writeByte(length);
        }
        else
        {
            // Long form: count byte with the high bit set, then the length big-endian.
            byte[] stack = new byte[5];

            // Bytes fill from the end so they come out most significant first, and five slots fit
            // the count byte plus the four bytes of an int. For 300, slots 4 and 3 get 0x2C and
            // 0x01, size is 2, slot 2 gets 0x82, and 82 01 2C is written.
            int pos = stack.length;

            do
            {
                stack[--pos] = (byte)length;
                length >>>= 8;
            }
            while (length != 0);

            int size = (stack.length - pos);

            stack[--pos] = (byte)(size | 0x80);

            write(stack, pos, stack.length - pos);
        }
    }

    final void writeIdentifier(boolean withTag, int tagClass, int tagNo)
        throws IOException
    {
        if (withTag)
        {
            // Numbers below 31 share one byte with the class bits.
            if (tagNo < 31)
            {
                writeByte(tagClass | tagNo);
            }
            else
            {
                // High tag number form: tag number in base 128, continuation bit on all but the last byte.
                byte[] stack = new byte[6];

                // For 200 the last slot gets 0x48 (200 & 0x7f), then 200 >>> 7 = 1 puts 0x81
                // before it, and the lead byte 0x1f | tagClass goes first, giving three bytes.
                int pos = stack.length - 1;

                stack[pos] = (byte)(tagNo & 0x7f);

                while (tagNo > 127)
                {
                    tagNo >>>= 7;
                    stack[--pos] = (byte)(tagNo & 0x7F | 0x80);
                }

                stack[--pos] = (byte)(0x1f | tagClass);

                write(stack, pos, stack.length - pos);
            }
        }
    }

    final void writeEncoded(boolean withTag, int tag, byte[] contents)
        throws IOException
    {
        writeTag(withTag, tag);
        writeLength(contents.length);
        write(contents, 0, contents.length);
    }

    final void write(byte[] bytes, int offset, int length)
        throws IOException
    {
        out.write(bytes, offset, length);
    }

    /**
     * A null object fails with IOException before encode is reached, and the object is always
     * written with its tag.
     */
    public final void writeObject(EncodablePrimitive obj)
        throws IOException
    {
        if (obj != null)
        {
            writePrimitive(obj, true);
        }
        else
                 {
                     throw new IOException("null object detected");
                 }
    }

    final void writeEncodedByte(boolean withTag, int tag, byte contents)
        throws IOException
    {
        writeTag(withTag, tag);
        writeLength(1);
        writeByte(contents);
    }

    DlEncodingWriter toDlWriter()
    {
        return new DlEncodingWriter(out);
    }

    final void writeByte(int b)
        throws IOException
    {
        // OutputStream.write(int) keeps only the low eight bits, so callers can pass values such
        // as size | 0x80 without masking.
        out.write(b);
    }

    /**
     * Same as writeObject, but the Encodable is first converted with toPrimitive.
     */
    public final void writeEncodable(Encodable obj)
        throws IOException
    {
        if (obj != null)
        {
            writePrimitive(obj.toPrimitive(), true);
        }
        else
                 {
                     throw new IOException("null object detected");
                 }
    }

    /**
     * The length counts the extra tagNo byte written before the contents, so a contentsLength of 4
     * gives a length of 5.
     */
    final void writeEncodedWithPrefix(boolean withTag, int tagClass, byte tagNo, byte[] contentsOctets, int contentsOffset, int contentsLength)
        throws IOException
    {
        writeTag(withTag, tagClass);
        writeLength(contentsLength + 1);
        writeByte(tagNo);
        write(contentsOctets, contentsOffset, contentsLength);
    }

    /**
     * Same as the prefix form, except the extra byte follows the contents.
     */
    final void writeEncodedWithSuffix(boolean withTag, int tagClass, byte[] contentsOctets, int contentsOffset, int contentsLength, byte tagNo)
        throws IOException
    {
        writeTag(withTag, tagClass);
        writeLength(contentsLength + 1);
        write(contentsOctets, contentsOffset, contentsLength);
        writeByte(tagNo);
    }

    final void writeIndefinite(boolean withTag, int tag, Encodable[] elements)
        throws IOException
    {
        // Indefinite length: 0x80 marker, the elements, then two zero bytes.
        writeTag(withTag, tag);
        writeByte(0x80);
        writeElements(elements);
        writeByte(0x00);
        writeByte(0x00);
    }

    /**
     * Writes each primitive tagged, in array order, and a null entry throws NullPointerException.
     */
    void writePrimitives(EncodablePrimitive[] primitives)
        throws IOException
    {
        for (int i = 0; i != primitives.length; i++)
        {
            primitives[i].encode(this, true);
        }
    }

    /**
     * Non-final, so subclasses can change how each primitive is written.
     */
    void writePrimitive(EncodablePrimitive obj, boolean withTag)
        throws IOException
    {
        obj.encode(this, withTag);
    }

    /**
     * The tag is one already-composed identifier byte, and when withTag is false only the length
     * and contents follow.
     */
    final void writeTag(boolean withTag, int tag)
        throws IOException
    {
        if (withTag)
        {
            writeByte(tag);
        }
    }

    final void writeEncodedRange(boolean withTag, int tag, byte[] contentsOctets, int contentsOffset, int contentsLength)
        throws IOException
    {
        writeTag(withTag, tag);
        writeLength(contentsLength);
        write(contentsOctets, contentsOffset, contentsLength);
    }

    /**
     * Unlike writePrimitives, each element is converted with toPrimitive before it is encoded.
     */
    void writeElements(Encodable[] elements)
        throws IOException
    {
        for (int i = 0; i != elements.length; i++)
        {
            elements[i].toPrimitive().encode(this, true);
        }
    }
}
