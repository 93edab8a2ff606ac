/*
 * Key parameters made of an integer version followed by nested InnerKeyParams, read by fromObject
 * and written by getEncoded in that same order. fromObject accepts an existing instance, a
 * DataInputStream, a byte array or any other InputStream. Byte arrays and plain streams are routed
 * into the DataInputStream path.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class VersionedKeyParams extends KeyParams {
    private final int version;
    private final InnerKeyParams reordered;

    public VersionedKeyParams(int version, InnerKeyParams reordered) {
        super(false);
        this.version = version;
        this.reordered = reordered;
    }

    public static VersionedKeyParams fromObject(Object obj) throws IOException {
        if (obj instanceof VersionedKeyParams) {
            return (VersionedKeyParams) obj;
        }
        // DataInputStream is tested before the general InputStream branch, so a caller's stream is
        // read in place. It consumes only the four-byte version from readInt and whatever
        // InnerKeyParams reads, instead of being drained to the end.
        if (obj instanceof DataInputStream) {
            return new VersionedKeyParams(((DataInputStream) obj).readInt(), InnerKeyParams.fromObject(obj));
        }
        if (obj instanceof byte[]) {
            DataInputStream dataInputStream = null;
            VersionedKeyParams elements;
            try {
                dataInputStream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                elements = fromObject(dataInputStream);
            } catch (Throwable th) {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
                throw th;
            }
            dataInputStream.close();
            return elements;
        } else if (obj instanceof InputStream) {
            return fromObject(StreamUtils.readAll((InputStream) obj));
        } else {
            // Null also reaches this branch and produces "cannot parse null".
            StringBuilder sb = new StringBuilder();
            sb.append("cannot parse ");
            sb.append(obj);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public int getVersion() {
        return this.version;
    }

    public InnerKeyParams getReordered() {
        return this.reordered;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a plain
        // VersionedKeyParams.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VersionedKeyParams other = (VersionedKeyParams) obj;
        if (this.version != other.version) {
            return false;
        }
        return this.reordered.equals(other.reordered);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (this.version * 31) + this.reordered.hashCode();
    }

    @Override
    public byte[] getEncoded() throws IOException {
        return ByteComposer.create().appendInt(this.version).appendBytes(this.reordered.getEncoded()).build();
    }
}
