/*
 * Pairs a copied run of bytes with the data source they came from.
 */
package o;

public class SourcedBytes implements DataSource
{
    private byte[] data;
    private DataSource source;
    
    public SourcedBytes(final DataSource source, final byte[] array) {
        this(source, array, 0, array.length);
    }
    
    public SourcedBytes(final DataSource source, final byte[] src, final int srcPos, final int length) {
        this.data = new byte[length];
        this.source = source;
        // Because of this copy, later writes to src do not change data, and a range past the end
        // of src throws.
        System.arraycopy(src, srcPos, this.data, 0, length);
    }
    
    public byte[] getData() {
        return this.data;
    }
    
    public DataSource getSource() {
        return this.source;
    }
}
