/*
 * Holds a list of EncodedItem objects and an optional EncodedKey, and converts them to and from a
 * byte stream. write emits a length-prefixed block in which each item is its own length-prefixed
 * DER encoding, then a length-prefixed block holding the key's DER encoding. A zero length stands
 * for no items or no key, and read parses the same two blocks in the same order.
 */
package core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class ItemKeyBundle
{
    protected EncodedKey      encodedKey;
    protected Vector          items;

    public ItemKeyBundle(
        Vector           items,
        EncodedKey  encodedKey)
    {
        this.items = items;
        this.encodedKey = encodedKey;
    }

    public static ItemKeyBundle read(
        InputStream s)
        throws IOException
    {
        Vector items = new Vector();
        byte[]      bytes = EncodingUtils.readOpaque(s);

        // An empty first block yields an empty list, so a list that was written out as null or
        // empty comes back as an empty Vector, not null.
        if (bytes.length > 0)
        {
            ByteArrayInputStream  bIn = new ByteArrayInputStream(bytes);

            // The do-while is sound because the block is non-empty here; entries are read until
            // the block's bytes run out, and each parsed item is passed with its raw bytes to
            // checkEncoding before it is kept.
            do
            {
                bytes = EncodingUtils.readEntry(bIn, 1);

                EncodedItem pr = EncodedItem.fromObject(EncodingUtils.parseObject(bytes));

                EncodingUtils.checkEncoding(pr, bytes);
                items.addElement(pr);
            }
            while (bIn.available() > 0);
        }

        EncodedKey encodedKey;

        bytes = EncodingUtils.readOpaque(s);

        if (bytes.length > 0)
        {
            encodedKey = EncodedKey.valueOf(EncodingUtils.parseObject(bytes));

            EncodingUtils.checkEncoding(encodedKey, bytes);
        }
        else
        {
            encodedKey = null;
        }

        return new ItemKeyBundle(items, encodedKey);
    }

    public void write(
        OutputStream s)
        throws IOException
    {
        byte[] bytes;

        if (items != null && !items.isEmpty())
        {
            // every item is written DER-encoded behind its own length prefix
            ByteArrayOutputStream  bOut = new ByteArrayOutputStream();

            for (int i = 0; i != items.size(); i++)
            {
                EncodedItem pr = (EncodedItem)items.elementAt(i);

                EncodingUtils.writeOpaque(pr.getEncoded("DER"),
                    bOut);
            }

            // The items are buffered in bOut first because the block's total length has to be
            // written before its contents.
            EncodingUtils.checkLength(bOut.size());
            EncodingUtils.writeLength(bOut.size(), s);
            StreamUtils.writeBufferTo(bOut, s);
        }
        else
        {
            EncodingUtils.writeLength(0, s);
        }

        // A null key is written as a zero length, which read turns back into null.
        if (encodedKey == null)
        {
            EncodingUtils.writeLength(0, s);
        }
        else
        {
            bytes = encodedKey.getEncoded("DER");
            EncodingUtils.checkLength(bytes.length);
            EncodingUtils.writeLength(bytes.length, s);
            s.write(bytes);
        }
    }
}
