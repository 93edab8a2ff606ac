/*
 * Reads unknown protobuf fields from a FieldReader into a builder B, and leaves to subclasses, as
 * abstract hooks, how the finished set T is stored, merged, sized and written. parseMessage drives
 * parseField in a loop. parseField splits each tag into field number and wire type and calls the
 * matching add hook, recursing through parseMessage for groups. Group builders come from
 * newBuilder and are turned into T with build.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Writer;

import java.io.IOException;

abstract class FieldParser<T, B>
{

    FieldParser()
    {
    }

    final boolean parseField(B builder, FieldReader fieldreader)
        throws IOException
    {
        // tag is reused: it first holds the raw tag, then its wire type, then the expected
        // end-group tag.
        int tag = fieldreader.getTag();
        int fieldNumber = WireFormat.getTagFieldNumber(tag);
        tag = WireFormat.getTagWireType(tag);
        // Wire types follow the protobuf encoding: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
        // start group, 4 end group, 5 fixed 32-bit; any other value throws.
        if (tag != 0)
        {
            if (tag != 1)
            {
                if (tag != 2)
                {
                    if (tag != 3)
                    {
                        if (tag != 4)
                        {
                            if (tag != 5)
                            {
                                throw InvalidProtocolBufferException.invalidWireType();
                            } else
                            {
                                addFixed32(builder, fieldNumber, fieldreader.readFixed32());
                                return true;
                            }
                        } else
                        {
                            // An end-group tag returns false, which stops the enclosing
                            // parseMessage loop.
                            return false;
                        }
                    } else
                    {
                        B group = newBuilder();
                        // The group must close with an end tag for the same field: field 3 opens
                        // with tag 27 and must close with tag 28, otherwise invalidEndTag is
                        // thrown.
                        tag = WireFormat.makeTag(fieldNumber, 4);
                        parseMessage(group, fieldreader);
                        if (tag != fieldreader.getTag())
                            throw InvalidProtocolBufferException.invalidEndTag();
                        addGroup(builder, fieldNumber, build(group));
                        return true;
                    }
                } else
                {
                    addLengthDelimited(builder, fieldNumber, fieldreader.readBytes());
                    return true;
                }
            } else
            {
                addFixed64(builder, fieldNumber, fieldreader.readFixed64());
                return true;
            }
        } else
        {
            addVarint(builder, fieldNumber, fieldreader.readInt64());
            return true;
        }
    }

    /**
     * Calls getFieldNumber before each field and stops when it reports Integer.MAX_VALUE, or when
     * parseField returns false at an end-group tag.
     */
    final void parseMessage(B builder, FieldReader fieldreader)
        throws IOException
    {
        while (fieldreader.getFieldNumber() != 0x7fffffff && parseField(builder, fieldreader));
    }

    abstract B getBuilderFromMessage(Object message);

    abstract T merge(T destination, T source);

    abstract void addVarint(B builder, int fieldNumber, long value);

    abstract void addLengthDelimited(B builder, int fieldNumber, ByteString value);

    abstract void writeTo(T fields, Writer writer)
        throws IOException;

    abstract int getSerializedSize(T fields);

    abstract void addFixed32(B builder, int fieldNumber, int value);

    abstract B newBuilder();

    abstract T getFromMessage(Object message);

    abstract void addGroup(B builder, int fieldNumber, T group);

    abstract T build(B builder);

    abstract void makeImmutable(Object message);

    abstract void writeAsMessageSetTo(T fields, Writer writer)
        throws IOException;

    abstract void setBuilderToMessage(Object message, B builder);

    abstract boolean shouldDiscardUnknownFields();

    abstract int getSerializedSizeAsMessageSet(T fields);

    abstract void addFixed64(B builder, int fieldNumber, long value);

    abstract void setToMessage(Object message, T fields);
}
