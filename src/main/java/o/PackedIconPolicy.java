/*
 * Wraps a data converter whose two settings come from two ints read from the first byte array
 * given; each conversion can optionally reset the converter first.
 */
package o;

import java.util.List;

public final class PackedIconPolicy
extends ShareActionProvider$ShareActivityChooserModelPolicy {
    private final DataConverter converter;

    public PackedIconPolicy(List<byte[]> list) {
        // Only the first list element is read, so an empty list fails here.
        ByteReader reader = new ByteReader(list.get(0));
        int n = reader.readInt();
        int n2 = reader.readInt();
        this.converter = new DataConverter(n, n2);
    }

    @Override
    protected ConversionResult valueOf(byte[] byArray, int n, boolean bl) {
        if (bl) {
            this.converter.reset();
        }
        return new ConvertedData(this.converter.convert(byArray, n));
    }
}
